/*
 * Uploads a user photo as a multipart PUT and gets the updated profile back.
 */
package uz.unical.umid.network.services.extra

import okhttp3.MultipartBody

import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.Part

import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.network.data.extra.profile.response.ResponseUserUpdate

interface UploadService {

    @Multipart
    @PUT("user/uploadPhoto")
    suspend fun uploadUsePhoto(@Part file: MultipartBody.Part): BaseResponse<ResponseUserUpdate>
}
