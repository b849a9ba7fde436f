/*
 * Turns a local file path into a multipart photo upload, sends it through UploadService and
 * returns the service's response unchanged.
 */
package uz.unical.umid.network.network_data_source.plugs

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.network.data.extra.profile.response.ResponseUserUpdate
import uz.unical.umid.network.network_data_source.ports.UploadPort
import uz.unical.umid.network.services.extra.UploadService

class UploadPlug @Inject constructor(
    private val uploadService: UploadService
) : UploadPort {
    override suspend fun uploadUsePhoto(path: String): BaseResponse<ResponseUserUpdate> {
        val file = File(path)
        // The media type is always image/jpeg, whatever the file holds, and the file is read only
        // when the body is written, so a missing path fails during the upload rather than here.
        val reqFile = file.asRequestBody("image/jpeg".toMediaType())
        // The form field is named photo, and the full path string, not just the file name, is sent
        // as the part's filename.
        val body = MultipartBody.Part.createFormData("photo", path, reqFile)
        return uploadService.uploadUsePhoto(body)
    }

}
