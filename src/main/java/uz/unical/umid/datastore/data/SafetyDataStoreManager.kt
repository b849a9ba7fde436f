/*
 * Persists one protobuf Safety record, holding a city and police, ambulance and service numbers,
 * in a DataStore file and exposes it as flows. Each setter runs its own updateData transaction
 * that copies the current record through its builder and either sets one field or clears it, with
 * null meaning clear. Readers map the store's data flow to a UISafety or to one string. An
 * IOException while reading is logged and replaced by empty strings, while any other exception is
 * rethrown to the collector.
 */
package uz.unical.umid.datastore.data

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import uz.unical.umid.datastore.Safety
import uz.unical.umid.datastore.data.serializer.SafetySerializer
import uz.unical.umid.domain.data.model.main.UISafety
import uz.unical.umid.domain.utils.ktx.loggerE

/**
 * The top-level delegate keeps one DataStore per process for safety.pb; because it is private to
 * this file, it does not clash with the same-named extension in the profile manager.
 */
private val Context.protoDataStore: DataStore<Safety> by dataStore(
    fileName = "safety.pb",
    serializer = SafetySerializer,
)

class SafetyDataStoreManager @Inject constructor(
    application: Application,
) {

    private val safety: DataStore<Safety> = application.protoDataStore

    // These are four separate transactions, not one: a collector of the data flow can see the
    // record with only some fields updated, and if a later call fails, the earlier fields stay
    // written.
    suspend fun setSafety(uiSafety: UISafety) {
        setCity(uiSafety.city)
        setPoliceNumber(uiSafety.policeNumber)
        setAmbulanceNumber(uiSafety.ambulanceNumber)
        setServiceNumber(uiSafety.serviceNumber)
    }

    // For example, setCity(null) yields a record whose city field is cleared while the three
    // numbers keep their values.
    suspend fun setCity(city: String?) = safety.updateData {
        city
            ?.let { cit -> it.toBuilder().setCity(cit).build() }
            ?: it.toBuilder().clearCity().build()
    }

    suspend fun setPoliceNumber(policeNumber: String?) = safety.updateData {
        policeNumber
            ?.let { policeNum -> it.toBuilder().setPoliceNumber(policeNum).build() }
            ?: it.toBuilder().clearPoliceNumber().build()
    }

    suspend fun setAmbulanceNumber(ambulanceNumber: String?) = safety.updateData {
        ambulanceNumber
            ?.let { ambulanceNum -> it.toBuilder().setAmbulanceNumber(ambulanceNum).build() }
            ?: it.toBuilder().clearAmbulanceNumber().build()
    }

    suspend fun setServiceNumber(serviceNumber: String?) = safety.updateData {
        serviceNumber
            ?.let { serviceNum -> it.toBuilder().setServiceNumber(serviceNum).build() }
            ?: it.toBuilder().clearServiceNumber().build()
    }

    fun getData() = safety.data.map {
        UISafety(
            city = it.city,
            policeNumber = it.policeNumber,
            ambulanceNumber = it.ambulanceNumber,
            serviceNumber = it.serviceNumber,
        )
    }.catch {
        // After the fallback is emitted the flow completes, so a read error ends the stream
        // instead of waiting for later updates.
        if (it is IOException) {
            loggerE(
                it.localizedMessage,
            ).also { emit(UISafety("", "", "", "")) }
        } else throw it
    }

    fun getCity() = safety.data.map { it.city }.catch {
        if (it is IOException) loggerE(
            it.localizedMessage,
        ).also { emit("") } else throw it
    }

    fun getPoliceNumber() = safety.data.map { it.policeNumber }.catch {
        if (it is IOException) loggerE(
            it.localizedMessage,
        ).also { emit("") } else throw it
    }

    fun getAmbulanceNumber(): Flow<String> =
        safety.data.map { it.ambulanceNumber }.catch {
            if (it is IOException) loggerE(
                it.localizedMessage,
            ).also { emit("") } else throw it
        }

    fun getServiceNumber() = safety.data.map { it.serviceNumber }.catch {
        if (it is IOException) loggerE(
            it.localizedMessage,
        ).also { emit("") } else throw it
    }
}
