/*
 * Stops requests that lack a usable Authorization header. Unless the URL ends with a no-auth
 * endpoint, a header shorter than 20 characters gets a built 304 response with message No token
 * and an empty JSON object body, and no network call is made.
 */
package uz.unical.umid.network.utils

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class SafeNetworkCallInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url.toString()
        val token = chain.request().headers["Authorization"]
        // For example, a URL ending in /login is forwarded even when it has no Authorization
        // header at all.
        for (noAuthUrl in Endpoints.noAuthNeededEndpoints) {
            if (url.endsWith(noAuthUrl)) {
                return chain.proceed(chain.request())
            }
        }
        // a missing or too short token is answered locally without hitting the server
        if ((token?.length ?: 0) < 20) {
            return Response.Builder()
                .code(304)
                .body(
                    "{}".toResponseBody(
                        "application/jsom".toMediaType()
                    )
                )
                .protocol(Protocol.HTTP_2)
                .message("No token")
                .request(chain.request()).build()
        }
        return chain.proceed(chain.request())
    }

}
