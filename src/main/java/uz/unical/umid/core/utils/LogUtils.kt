package uz.unical.umid.core.utils

import android.util.Log

/**
 * Reports failures the app swallows (only to Logcat: no crash reporter is wired in).
 */
class LogUtils private constructor() {

    fun send(message: String) {
        Log.e(TAG, message)
    }

    fun send(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    companion object {
        private const val TAG = "LogUtils"
        private val logUtils by lazy { LogUtils() }

        @JvmStatic
        fun getInstance(): LogUtils = logUtils
    }
}
