package app.ui

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BlurTransformation() {

    private val radius = 25
    private val downsampleFactor: Float = 0.25f

    val cacheKey: String = BlurTransformation::class.java.name + "-" + radius

    suspend fun blur(bitmap: Bitmap): Bitmap = withContext(Dispatchers.Default) {
        BitmapBlur(
            bitmap,
            downsampleFactor,
            radius
        )()
    } ?: bitmap

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlurTransformation) return false
        if (radius != other.radius) return false

        return true
    }

    override fun hashCode(): Int {
        return radius
    }
}
