package uz.unical.umid.datastore.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import uz.unical.umid.datastore.Safety
import uz.unical.umid.datastore.data.serializer.SafetySerializer

/**
 * Keep one delegate for this file, since DataStore allows one active instance per file.
 */
private val Context.protoDataStore: DataStore<Safety> by dataStore(
    fileName = "safety.pb",
    serializer = SafetySerializer,
)
