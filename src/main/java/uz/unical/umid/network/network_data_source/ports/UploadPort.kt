/*
 * Contract for uploading a profile photo from a local file path, returning a ResponseUserUpdate
 * wrapped in BaseResponse.
 */
package uz.unical.umid.network.network_data_source.ports

import uz.unical.umid.core.data.networking.base.BaseResponse
import uz.unical.umid.network.data.extra.profile.response.ResponseUserUpdate

interface UploadPort {
    suspend fun uploadUsePhoto(path: String): BaseResponse<ResponseUserUpdate>
}
