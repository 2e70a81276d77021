package fr.selleren.atv.ui.views

import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import com.google.android.material.color.MaterialColors
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** The colour the view's theme gives [attr]. */
@ColorInt
internal fun View.getColorFromAttr(@AttrRes attr: Int): Int = MaterialColors.getColor(this, attr)

/** How far one D-pad press seeks in a stream this long: 1 % of it, at least 10 seconds. */
internal fun Duration.seekStep(): Duration = (this / 100).coerceAtLeast(10.seconds)
