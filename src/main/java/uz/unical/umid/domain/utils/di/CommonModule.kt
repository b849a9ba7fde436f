/*
 * Hilt module in the singleton component, so the whole app shares one ConnectivityLiveData and one
 * SharedPreferences instance, both built from the application context.
 */
package uz.unical.umid.domain.utils.di

import android.content.Context
import android.content.SharedPreferences

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import uz.unical.umid.domain.data.networkState.ConnectivityLiveData

@Module
@InstallIn(SingletonComponent::class)
object CommonModule {

    @Provides
    @Singleton
    fun provideNetworkObserver(
        @ApplicationContext context: Context
    ): ConnectivityLiveData {
        return ConnectivityLiveData(context)
    }

    @Provides
    @Singleton
    fun provideSharedPreferences(
        @ApplicationContext context: Context
    ): SharedPreferences {
        // Private preferences file named "application"; every injection of SharedPreferences reads
        // and writes this same file.
        return context.getSharedPreferences("application", Context.MODE_PRIVATE)
    }
}
