/*
 * Shows a remote image in an ImageView, with an initials avatar drawn first. loadFromServer paints
 * the createImage bitmap at once, then asks Coil to load BASE_URL plus the relative url into the
 * view. The avatar stays as placeholder and fallback.
 */
package uz.unical.umid.domain.utils.ktx

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import coil.Coil
import coil.request.ImageRequest

import uz.unical.umid.core.R
import uz.unical.umid.core.utils.Config

fun ImageView.loadFromServer(
    url: String?,
    placeHolder: Int? = null,
    error: Int? = null,
    firstName: String? = null,
    lastName: String? = null,
    color: Int = R.color.black
) {
    // Before layout the view's width and height are 0; createImage then falls back to a 200×200
    // bitmap.
    this.setImageBitmap(
        context.createImage(
            width = this.width,
            height = this.height,
            color = color,
            firstName = firstName,
            lastName = lastName
        )
    )
    if (url == null) return
    try {
        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(Config.BASE_URL + url)
            .target(this)
            .apply {
                crossfade(true)
                // With no resource given, the placeholder and error images are the drawable just
                // set, so the initials stay visible while loading and after a failed load.
                if (placeHolder != null) placeholder(placeHolder) else placeholder(this@loadFromServer.drawable)
                if (error != null) error(error) else error(this@loadFromServer.drawable)
            }
            .build()
        imageLoader.enqueue(request)
    } catch (e: Exception) {
        loggerE(e)
    }
}


fun Context.createImage(
    width: Int = 200,
    height: Int = 200,
    color: Int = R.color.black,
    firstName: String?,
    lastName: String?
): Bitmap {
    // Zero sizes are replaced by 200 so Bitmap.createBitmap gets valid dimensions.
    val imageLogoSize = if (width == 0) 200 else width
    val imageLogoHeight = if (height == 0) 200 else height

    val logoBitmap = Bitmap.createBitmap(imageLogoSize, imageLogoHeight, Bitmap.Config.ARGB_8888)
    val logoCanvas = Canvas(logoBitmap)
    val logoPaint = Paint()
    logoPaint.color = ContextCompat.getColor(this, color)
    logoCanvas.drawRect(
        0F, 0F,
        imageLogoSize.toFloat(),
        imageLogoHeight.toFloat(), logoPaint
    )
    val paint = Paint()
    // Color here is the package's own Color object, not android.graphics.Color.
    paint.color = Color.white
    // Text size is a third of the width: a 300 px image uses 100 px letters.
    paint.textSize = imageLogoSize.toFloat() / 3
    paint.typeface = ResourcesCompat.getFont(this, R.font.google_sans_bold)
    paint.textScaleX = 1f

    // Blank names become a single space so first() never throws on an empty string; if both are
    // blank, a plain coloured square is drawn.
    val jobFirstName = if (firstName.isNullOrBlank()) " " else firstName
    val jobLastName = if (lastName.isNullOrBlank()) " " else lastName

    // Initials: first letter of the first name and of the last name
    val stringForJobCircle = jobFirstName.first().uppercase() +
            jobLastName.first().uppercase()

    val targetLogoRect = Rect()
    paint.isAntiAlias = true
    paint.getTextBounds(
        stringForJobCircle,
        0,
        stringForJobCircle.length,
        targetLogoRect
    )
    // Centres the text by its measured bounds: x is half the image minus half the text width, and
    // the baseline is half the height plus half the text height.
    logoCanvas.drawText(
        stringForJobCircle,
        imageLogoSize.toFloat() / 2f - targetLogoRect.width() / 2,
        imageLogoHeight.toFloat() / 2f + targetLogoRect.height() / 2,
        paint
    )

    return logoBitmap

}
