package uz.unical.umid.datastore.data

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

import uz.unical.umid.datastore.UserSettings
import uz.unical.umid.datastore.data.serializer.UserSettingSerializer

/**
 * The delegate keeps a single DataStore for this file, whichever Context reads it.
 */
private val Context.protoDataStore: DataStore<UserSettings> by dataStore(
    fileName = "user_settings.pb",
    serializer = UserSettingSerializer
)
