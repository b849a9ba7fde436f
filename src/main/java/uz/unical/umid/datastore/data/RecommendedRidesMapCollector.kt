/*
 * Forwards exactly one Boolean downstream for each value it receives.
 */
package uz.unical.umid.datastore.data

import kotlinx.coroutines.flow.FlowCollector

import uz.unical.umid.datastore.UserSettings

/**
 * Maps each [UserSettings] to its recommendedRides flag.
 */
class RecommendedRidesMapCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is unchecked, so each value must be a UserSettings or this cast throws
        // ClassCastException.
        collector.emit(value = (value as UserSettings).recommendedRides)
    }
}
