/*
 * Downloads each non-null image path from Config.BASE_URL into filesDir, one file at a time,
 * sending a bearer token. Each file is named after the last path segment of its URL, so two paths
 * with the same file name share one file. Files that already exist are skipped. Errors stay inside
 * each item: a failed download deletes its file and the loop goes on.
 */
package uz.unical.umid.main.ui.main.view_models

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.headersContentLength

import uz.unical.umid.core.utils.Config
import uz.unical.umid.network.utils.Constants

internal suspend fun MainViewModel.downloadImages(
    list: List<String?>,
    filesDir: File
) {
    list.forEach {
        it?.let {
            // For "img/a/photo.png" this gives filesDir/photo.png.
            val file = File(filesDir, it.substringAfterLast('/'))
            try {
                if (!filesDir.exists()) filesDir.mkdirs()
                if (file.exists()) {
                    // This acts like continue: it skips only this item, not the whole loop.
                    return@forEach
                }
                // The empty file is created before the request, so the catch and the non-2xx
                // branch delete it.
                file.createNewFile()
                // A new client, with connect and read timeouts given in milliseconds, is built for
                // each image.
                val client =
                    OkHttpClient().newBuilder()
                        .connectTimeout(Constants.NETWORK_TIMEOUT, TimeUnit.MILLISECONDS)
                        .readTimeout(Constants.NETWORK_TIMEOUT, TimeUnit.MILLISECONDS)
                        .build()

                val request = Request.Builder()
                    .addHeader("Authorization", "Bearer ${Constants.TOKEN}")
                    .url(Config.BASE_URL + it)
                    .build()

                // execute blocks the calling thread until the response arrives, and use closes the
                // response afterwards.
                client.newCall(request).execute().use { response ->
                val body = response.body
                val code = response.code
                // Only 2xx responses that have a body are written; any other response deletes the
                // placeholder file.
                if (code in 200..299 && body != null) {
                    file.outputStream().use { outputStream ->
                        val inputStream = body.byteStream()
                        // The body is copied in 8 KiB chunks until read returns -1 at end of
                        // stream.
                        val buffer = ByteArray(8 * 1024)
                        response.headersContentLength()
                        while (true) {
                            val read = inputStream.read(buffer)
                            if (read < 0) {
                                break
                            }

                            outputStream.write(buffer, 0, read)
                        }
                        outputStream.flush()
                    }
                } else {
                    file.delete()
                }
                response.body?.close()
                }
            } catch (e: Exception) {
                file.delete()
                e.printStackTrace()
            }
        }
    }
}
