/*
 * The image styles of the VOD details' backdrop (app.vod.details.PosterImageUpdater) and the
 * ViewHelpers.loadImage it calls with one: the image as it is, or blurred (app.ui.BlurTransformation).
 */
@file:JvmName("ViewHelpers")
@file:JvmMultifileClass

package app.ui

import android.graphics.Bitmap
import androidx.appcompat.widget.AppCompatImageView
import coil.load
import coil.size.Size
import coil.transform.Transformation

/** How an image is shown: as it is (the left icon), or blurred (the right icon). */
enum class MultiActionLambda {
    LEFT_ICON_STYLE,
    RIGHT_ICON_STYLE,
}

/** Loads [url] into [view] in [style]. */
fun loadImage(view: AppCompatImageView, url: String?, style: MultiActionLambda) {
    view.load(url) { if (style == MultiActionLambda.RIGHT_ICON_STYLE) transformations(BlurredImage()) }
}

/** The app's blur (BlurTransformation) as an image-loader transformation. */
private class BlurredImage : Transformation {
    private val blur = BlurTransformation()

    override val cacheKey: String get() = blur.cacheKey

    override suspend fun transform(input: Bitmap, size: Size): Bitmap = blur.blur(input)
}
