/*
 * Encrypts a string with Blowfish in CBC mode, taking the IV from the input's own last eight
 * characters, and returns the ciphertext as Base64 without line breaks.
 */
package uz.unical.umid.network.utils

import android.os.Build
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object BlowFish {
    fun encrypt(input: String, secretKey: String): String {
        try {
            // The IV must be eight bytes, so those last characters must each encode to one UTF-8
            // byte.
            val ivParameterSpec = IvParameterSpec(input.takeLast(8).toByteArray(Charsets.UTF_8))
            val secretKeySpec =
                SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), "BLOWFISH")
            // Without padding, the input's UTF-8 length must be a multiple of eight or the cipher
            // throws.
            val cipher = Cipher.getInstance("BLOWFISH/CBC/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)
            var encrypted = cipher.update(input.toByteArray(Charsets.UTF_8))
            encrypted += cipher.doFinal()

            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getEncoder().encodeToString(encrypted)
            } else
                android.util.Base64.encodeToString(encrypted, android.util.Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
