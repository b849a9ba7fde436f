/*
 * Logging shortcuts for each level that prefix the receiver's simple class name and join the
 * arguments with spaces. For example, loggerD("a", 1) inside class Foo logs "Foo a 1" under the
 * tag TAXI_DEBUG.
 */
package uz.unical.umid.domain.utils.ktx

fun Any.loggerD(vararg message: Any?) {
    android.util.Log.d("TAXI_DEBUG", "${this::class.simpleName} ${message.joinToString(" ")}")
}

fun Any.loggerE(vararg message: Any?) {
    android.util.Log.e("TAXI_ERROR", "${this::class.simpleName} ${message.joinToString(" ")}")
}

fun Any.loggerW(vararg message: Any?) {
    android.util.Log.w("TAXI_WARNING", "${this::class.simpleName} ${message.joinToString(" ")}")
}

fun Any.loggerI(vararg message: Any?) {
    android.util.Log.i("TAXI_INFO", "${this::class.simpleName} ${message.joinToString(" ")}")
}

/**
 * Logs at info level, but under its own TAXI_SERVICE tag.
 */
fun Any.loggerS(vararg message: Any?) {
    android.util.Log.i("TAXI_SERVICE", "${this::class.simpleName} ${message.joinToString(" ")}")
}
