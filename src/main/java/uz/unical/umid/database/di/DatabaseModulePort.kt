/*
 * Tells Hilt which plug class to supply when code asks for AddressDBPort, NotificationDBPort,
 * OrderDBPort or RateDBPort. The class is abstract and uses @Binds, so no code runs here. Hilt
 * builds each plug itself through its injectable constructor. The Address and Notification plugs
 * get their DAOs from DatabaseModule. @Singleton means every port resolves to one shared plug
 * instance for the whole application.
 */
package uz.unical.umid.database.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import uz.unical.umid.database.local_data_sources.plugs.AddressDBPlug
import uz.unical.umid.database.local_data_sources.plugs.NotificationDBPlug
import uz.unical.umid.database.local_data_sources.plugs.OrderDBPlug
import uz.unical.umid.database.local_data_sources.plugs.RateDBPlug
import uz.unical.umid.database.local_data_sources.ports.AddressDBPort
import uz.unical.umid.database.local_data_sources.ports.NotificationDBPort
import uz.unical.umid.database.local_data_sources.ports.OrderDBPort
import uz.unical.umid.database.local_data_sources.ports.RateDBPort

@Module
@InstallIn(SingletonComponent::class)
abstract class DatabaseModulePort {

    @Binds
    @Singleton
    abstract fun addressDBPort(
        addressDBPlug: AddressDBPlug
    ): AddressDBPort

    @Binds
    @Singleton
    abstract fun notificationDBPort(
        notificationDBPlug: NotificationDBPlug
    ): NotificationDBPort

    @Binds
    @Singleton
    abstract fun orderDBPort(
        orderDBPlug: OrderDBPlug
    ): OrderDBPort

    @Binds
    @Singleton
    abstract fun rateDBPort(
        rateDBPlug: RateDBPlug
    ): RateDBPort
}
