/*
 * Hilt module that provides the Main, IO and Default coroutine dispatchers as app-wide singletons,
 * each tagged with its own qualifier so an injection site picks one by annotation.
 */
package uz.unical.umid.core.utils

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
class CommonModule {

    /**
     * Each provider returns the shared kotlinx dispatcher object, so the singleton scope caches
     * that same instance.
     */
    @Singleton
    @Provides
    @MainDispatcher
    fun dispatcherMain(): CoroutineDispatcher {
        return Dispatchers.Main
    }

    @Singleton
    @Provides
    @IODispatcher
    fun dispatcherIO(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    @Singleton
    @Provides
    @DefaultDispatcher
    fun dispatcherDefault(): CoroutineDispatcher {
        return Dispatchers.Default
    }
}
