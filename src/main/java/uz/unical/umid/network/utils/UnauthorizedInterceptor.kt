/*
 * Forwards each request and returns its response. A 401 reply also sends true to
 * Constants.unauthorizedListener.
 */
package uz.unical.umid.network.utils

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response

class UnauthorizedInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401) {
            // A launched coroutine lets send wait on the full one-slot channel without blocking
            // this call.
            CoroutineScope(Dispatchers.Main).launch {
                Constants.unauthorizedListener.send(true)
            }
        }
        return response
    }

}
