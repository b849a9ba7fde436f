/*
 * Adapts a plain function to a LiveData Observer, passing each value straight through.
 */
package uz.unical.umid.main.ui.main.screens

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ArrivingCarObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashing use only the wrapped function, so any Observer that is also a
     * FunctionAdapter with an equal delegate counts as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate)
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
