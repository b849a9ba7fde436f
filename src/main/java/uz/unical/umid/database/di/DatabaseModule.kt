/*
 * Hilt module in the singleton component that opens one MainDB and hands out its DAOs. Each DAO
 * provider takes the MainDB from mainDB(), so every DAO comes from the same database instance.
 * Every provider is @Singleton, so each DAO is also created once and shared.
 */
package uz.unical.umid.database.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import uz.unical.umid.database.db.MainDB
import uz.unical.umid.database.db.dao.DaoAddress
import uz.unical.umid.database.db.dao.DaoNotification
import uz.unical.umid.database.db.dao.DaoOrder
import uz.unical.umid.database.db.dao.DaoRate

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    /**
     * The application context is used because it lives as long as this singleton.
     */
    @Provides
    @Singleton
    fun mainDB(@ApplicationContext context: Context): MainDB = MainDB.getInstance(context)

    @Provides
    @Singleton
    fun provideDaoAddress(mainDB: MainDB): DaoAddress = mainDB.daoAddress()

    @Provides
    @Singleton
    fun provideDaoOrder(mainDB: MainDB): DaoOrder = mainDB.daoOrder()

    @Provides
    @Singleton
    fun provideDaoRate(mainDB: MainDB): DaoRate = mainDB.daoRate()

    @Provides
    @Singleton
    fun provideDaoNotification(mainDB: MainDB): DaoNotification = mainDB.daoNotification()
}
