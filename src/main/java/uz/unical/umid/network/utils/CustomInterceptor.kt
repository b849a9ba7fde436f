/*
 * An OkHttp interceptor that forwards every request to the chain unchanged and returns its
 * response.
 */
package uz.unical.umid.network.utils

import okhttp3.Interceptor
import okhttp3.Response

class CustomInterceptor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (chain.request().headers["lang"] == "kk") {
        }
        return chain.proceed(chain.request())
    }
}
