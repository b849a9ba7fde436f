/*
 * Keeps the local user profile in the datastore in step with the server. updateProfile checks both
 * names locally, sends them through the user port, and then stores the names the server returns.
 * updateProfileAvatar compresses the picked image to a file, uploads it, and stores the returned
 * URL as the avatar. Both are cold flows, so nothing runs until they are collected, and an
 * exception is turned into an error state.
 */
package uz.unical.umid.extra.data.repositories

import android.content.Context
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import uz.unical.umid.core.R
import uz.unical.umid.core.data.UIState
import uz.unical.umid.core.data.networking.base.ErrorReason
import uz.unical.umid.datastore.local_data_source.ports.DatastorePort
import uz.unical.umid.domain.data.model.extra.settings.UIUserProfile
import uz.unical.umid.domain.utils.ImageOptimizer
import uz.unical.umid.domain.utils.ktx.emitValidation
import uz.unical.umid.domain.utils.ktx.error
import uz.unical.umid.domain.utils.ktx.getOutputDirectory
import uz.unical.umid.network.data.extra.profile.request.RequestUserUpdate
import uz.unical.umid.network.network_data_source.ports.UploadPort
import uz.unical.umid.network.network_data_source.ports.UserPort

class ProfileRepository @Inject constructor(
    private val datastorePort: DatastorePort,
    internal val userPort: UserPort,
    private val uploadPort: UploadPort,
    @ApplicationContext private val context: Context
) {

    fun getUIUserProfile(): Flow<UIUserProfile> = datastorePort.userProfile

    /**
     * This setter and the two below store null as an empty string, so the datastore never receives
     * null.
     */
    suspend fun setFirstName(firstName: String?) {
        datastorePort.setFirstName(firstName.orEmpty())
    }

    suspend fun setLastName(lastName: String?) {
        datastorePort.setLastName(lastName.orEmpty())
    }

    suspend fun setAvatar(avatar: String?) {
        datastorePort.setAvatar(avatar.orEmpty())
    }

    /**
     * The checks run in order and only the first failure is emitted. Blank checks come before
     * length checks, so firstName "Al" with a blank lastName reports last_name_is_required.
     */
    fun updateProfile(firstName: String?, lastName: String?): Flow<UIState<Unit>> = flow {
        if (firstName.isNullOrBlank())
            return@flow emitValidation(ErrorReason(R.string.first_name_is_required, "firstName"))
        if (lastName.isNullOrBlank())
            return@flow emitValidation(ErrorReason(R.string.last_name_is_required, "lastName"))
        // Length counts characters, so "Bob" passes and "Bo" fails.
        if ((firstName?.length ?: 0) < 3)
            return@flow emitValidation(ErrorReason(R.string.error_min_length, "firstName"))
        if ((lastName?.length ?: 0) < 3)
            return@flow emitValidation(ErrorReason(R.string.error_min_length, "lastName"))
        try {
            // The names saved locally come from the response rather than from the arguments, so
            // the stored profile matches what the server accepted.
            userPort.userUpdate(RequestUserUpdate(firstName, lastName)).apply {
                setFirstName(data.firstName)
                setLastName(data.lastName)
            }
            emit(UIState.Success())
        } catch (e: Exception) {
            emit(error(e))
        }
    }

    fun updateProfileAvatar(uri: Uri): Flow<UIState<String>> = flow {
        try {
            emit(UIState.Loading())
            // If compression returns null, the assertion throws, and the catch below emits that as
            // an error state.
            val imagePath = compressImage(uri)!!
            // A failed upload keeps the saved avatar and is reported through the catch as an error state.
            val url = uploadFile(imagePath) ?: throw IllegalStateException("upload failed")
            setAvatar(url)
            emit(UIState.Success())
        } catch (e: Exception) {
            emit(error(e))
        }
    }

    /**
     * Without customFile, each call writes a new file in the output directory, named with the
     * current milliseconds followed by the photo string resource.
     */
    private fun compressImage(uri: Uri, customFile: File? = null) =
        ImageOptimizer.optimize(
            context = context,
            fileUri = uri,
            file = customFile ?: File(
                context.getOutputDirectory(),
                "" + System.currentTimeMillis() + context.getString(R.string.photo)
            ),
        )


    // Returns null when there is no path or the upload fails.
    private suspend fun uploadFile(imagePath: String?): String? {
        try {
            if (imagePath.isNullOrBlank()) return null
            return uploadPort.uploadUsePhoto(imagePath).data.image
        } catch (e: Exception) {
            return null
        }
    }

}
