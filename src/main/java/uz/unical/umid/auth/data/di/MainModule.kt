/*
 * Module in the app-wide component supplying the Play in-app update manager and an Executor; both
 * are singletons, so every injection point shares one instance.
 */
package uz.unical.umid.auth.data.di

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.Executor
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class MainModule {

    /**
     * Built from the application context, so the manager holds no activity.
     */
    @Provides
    @Singleton
    fun providesInAppUpdateManager(@ApplicationContext context: Context): AppUpdateManager =
        AppUpdateManagerFactory.create(context)

    /**
     * The update callbacks touch the UI, so they run on the main thread.
     */
    @Provides
    @Singleton
    fun providesPlayServiceExecutor(): Executor {
        val handler = Handler(Looper.getMainLooper())
        // Each task is posted to the main thread's queue and runs later, never inline in the
        // caller.
        return Executor { handler.post(it) }
    }
}
