package uz.unical.umid.datastore.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import uz.unical.umid.datastore.UserProfile
import uz.unical.umid.datastore.data.serializer.UserProfileSerializer

/**
 * File-private, so this protoDataStore name does not clash with the safety store's.
 */
private val Context.protoDataStore: DataStore<UserProfile> by dataStore(
    fileName = "user_profile.pb",
    serializer = UserProfileSerializer,
)
