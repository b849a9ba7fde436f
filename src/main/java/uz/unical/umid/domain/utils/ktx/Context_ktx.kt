/*
 * Context and Uri helpers for copying shared content into app storage, picking a working
 * directory, resolving resources and giving a short vibration across API levels.
 */
package uz.unical.umid.domain.utils.ktx

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.OpenableColumns

import androidx.core.content.ContextCompat

import java.io.File
import java.io.FileOutputStream

fun Uri.toContent(context: Context): File? {
    val returnCursor = context.contentResolver.query(this, null, null, null, null)
    returnCursor?.moveToFirst()
    val nameIndex = returnCursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME) ?: -1
    // File(...).name strips any path parts from the display name, and empty, "." or ".." fall back
    // to CONTENT_NAME, so the copy always lands directly in filesDir.
    val name = File(returnCursor?.getString(nameIndex) ?: "CONTENT_NAME").name
        .takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "CONTENT_NAME"
    returnCursor?.close()
    // An existing file with the same name is overwritten by the copy.
    val file = File(context.filesDir, name)
    // Returns null when the resolver cannot open the Uri, before any file is written.
    val inputStream = context.contentResolver.openInputStream(this) ?: return null
    inputStream.use {
        FileOutputStream(file).use { outputStream -> inputStream.copyTo(outputStream) }
    }
    return file
}

fun Context.getOutputDirectory(): File {
    val mediaDir = cacheDir
    // Uses cacheDir when it exists, otherwise filesDir.
    return if (mediaDir != null && mediaDir.exists())
        mediaDir else applicationContext.filesDir
}

fun Context.findColor(resId: Int): Int {
    return ContextCompat.getColor(this, resId)
}

fun Context.findDrawable(resId: Int): Drawable? {
    return ContextCompat.getDrawable(this, resId)
}

fun Context.vibrate(milliseconds: Long = 60L) {
    @Suppress("DEPRECATION")
    val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager =
            this.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibratorManager.defaultVibrator
    } else{
         this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    // From API 26 a one-shot effect at default amplitude is used; older releases take the plain
    // duration, 60 ms by default.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(
            VibrationEffect
                .createOneShot(
                    milliseconds, VibrationEffect.DEFAULT_AMPLITUDE
                )
        )
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(milliseconds)
    }
}
