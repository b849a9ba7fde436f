package uz.unical.umid.main.ui.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to the [Observer] interface.
 * @param function The function called with every changed value.
 */
internal class MainScreenObserver<T> (private val function: Function1<T?, Unit>) : Observer<T?>, FunctionAdapter {
    /**
     * Getter for [function].
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash follow the wrapped function, so two adapters around the same function
     * count as one observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = this.getFunctionDelegate().hashCode()

    /**
     * Passes the changed value to [function].
     * @param t The changed value.
     */
    override fun onChanged(t: T?) {
        // A null value is passed through to function unchanged.
        function.invoke(t)
    }
}
