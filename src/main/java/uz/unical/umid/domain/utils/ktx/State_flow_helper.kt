package uz.unical.umid.domain.utils.ktx

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

// Emits the value, then after a short delay replaces it with the reset value
@Suppress("UNCHECKED_CAST")
suspend fun <T> MutableStateFlow<T>.set(value: T, reset: T? = null) {
    this.value = value
    // The 100 ms pause lets collectors observe the value before the reset replaces it.
    delay(100)
    this.value = reset as T
}
