/*
 * Tells Hilt to satisfy every request for DatastorePort with the single DatastorePlug instance.
 * Dagger must therefore be able to construct DatastorePlug on its own.
 */
package uz.unical.umid.datastore.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import uz.unical.umid.datastore.local_data_source.plugs.DatastorePlug
import uz.unical.umid.datastore.local_data_source.ports.DatastorePort

@Module
@InstallIn(SingletonComponent::class)
abstract class DataStoreModulePort {

    @Binds
    @Singleton
    abstract fun provideDataStorePort(
        storage: DatastorePlug
    ): DatastorePort
}
