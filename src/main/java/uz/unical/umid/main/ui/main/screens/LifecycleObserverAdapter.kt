/*
 * Adapts a lambda into a LiveData Observer that forwards each value to it. Two adapters wrapping
 * the same function count as equal and share a hash code.
 */
package uz.unical.umid.main.ui.main.screens

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equality also requires the other object to be a FunctionAdapter, then compares the wrapped
     * functions.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
