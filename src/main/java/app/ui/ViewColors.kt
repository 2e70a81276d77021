package app.ui

import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import com.google.android.material.color.MaterialColors

/** The colour the view's theme gives the attribute [attr] (e.g. `colorSurfaceInverse`). */
@ColorInt
fun View.resolveColor(@AttrRes attr: Int): Int = MaterialColors.getColor(this, attr)

/** Calls [handler] with the new focus state whenever this view gains or loses focus. */
fun View.setOnFocusChangeHandler(handler: (Boolean) -> Unit) {
    setOnFocusChangeListener { _, hasFocus -> handler(hasFocus) }
}
