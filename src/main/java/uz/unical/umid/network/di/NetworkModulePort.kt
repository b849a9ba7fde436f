/*
 * Registers, in the app-wide Hilt singleton component, which plug class supplies each network port
 * interface, so code that asks for a port receives the matching plug. Each abstract method is a
 * @Binds declaration: Hilt reads its parameter type as the implementation and its return type as
 * the interface, and generates the wiring without a method body. With @Singleton on every binding,
 * one instance of each plug is created and shared for the life of that component.
 */
package uz.unical.umid.network.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import uz.unical.umid.network.network_data_source.plugs.AddressPlug
import uz.unical.umid.network.network_data_source.plugs.AuthPlug
import uz.unical.umid.network.network_data_source.plugs.BalancePlug
import uz.unical.umid.network.network_data_source.plugs.ChatPlug
import uz.unical.umid.network.network_data_source.plugs.OrderPlug
import uz.unical.umid.network.network_data_source.plugs.PaymentPlug
import uz.unical.umid.network.network_data_source.plugs.SettingPlug
import uz.unical.umid.network.network_data_source.plugs.SocketPlug
import uz.unical.umid.network.network_data_source.plugs.UploadPlug
import uz.unical.umid.network.network_data_source.plugs.UserPlug
import uz.unical.umid.network.network_data_source.ports.AddressPort
import uz.unical.umid.network.network_data_source.ports.AuthPort
import uz.unical.umid.network.network_data_source.ports.BalancePort
import uz.unical.umid.network.network_data_source.ports.ChatPort
import uz.unical.umid.network.network_data_source.ports.OrderPort
import uz.unical.umid.network.network_data_source.ports.PaymentPort
import uz.unical.umid.network.network_data_source.ports.SettingPort
import uz.unical.umid.network.network_data_source.ports.SocketPort
import uz.unical.umid.network.network_data_source.ports.UploadPort
import uz.unical.umid.network.network_data_source.ports.UserPort

@Module
@InstallIn(SingletonComponent::class)
abstract class NetworkModulePort {

    @Binds
    @Singleton
    abstract fun userPort(userPlug: UserPlug): UserPort

    @Binds
    @Singleton
    abstract fun authPort(authPlug: AuthPlug): AuthPort

    @Binds
    @Singleton
    abstract fun orderPort(orderPlug: OrderPlug): OrderPort

    @Binds
    @Singleton
    abstract fun balancePort(balancePlug: BalancePlug): BalancePort

    @Binds
    @Singleton
    abstract fun addressPort(addressPlug: AddressPlug): AddressPort

    @Binds
    @Singleton
    abstract fun paymentPort(paymentPlug: PaymentPlug): PaymentPort

    @Binds
    @Singleton
    abstract fun uploadPort(uploadPlug: UploadPlug): UploadPort

    /**
     * Annotation order makes no difference; this binding is scoped the same as the others.
     */
    @Singleton
    @Binds
    abstract fun settingPort(settingPlug: SettingPlug): SettingPort

    @Binds
    @Singleton
    abstract fun socketPort(socketPlug: SocketPlug): SocketPort

    @Binds
    @Singleton
    abstract fun chatPort(chatPlug: ChatPlug): ChatPort
}
