/*
 * Lets Hilt build the three datastore managers, each from the Application alone. Every provider is
 * scoped to the singleton component, so all classes that inject a given manager share one instance
 * for the life of the app.
 */
package uz.unical.umid.datastore.di

import android.app.Application

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import uz.unical.umid.datastore.data.DataStoreManager
import uz.unical.umid.datastore.data.UserProfileDataStoreManager
import uz.unical.umid.datastore.data.UserSettingsDataStoreManager

@Module
@InstallIn(SingletonComponent::class)
class DataStoreModule {

    @Singleton
    @Provides
    fun dataStoreManager(
        application: Application
    ): DataStoreManager =
        DataStoreManager(application)

    @Singleton
    @Provides
    fun userSettingsDataStoreManager(
        application: Application
    ): UserSettingsDataStoreManager =
        UserSettingsDataStoreManager(application)

    @Singleton
    @Provides
    fun userProfileDataStoreManager(
        application: Application
    ): UserProfileDataStoreManager =
        UserProfileDataStoreManager(application)
}
