/*
 * Inflates the header action layout directly and wraps its root MaterialButton in the binding.
 */
package app.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ButtonRootBinding as VodHeaderActionBinding
import com.zalsavia.ipflix.R
import com.google.android.material.button.MaterialButton

object VodHeaderActionInflater : (LayoutInflater, ViewGroup?, Boolean) -> VodHeaderActionBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): VodHeaderActionBinding {
        // Inflation never attaches here, so the layout root is returned instead of the parent;
        // attaching is done below.
        val view: View? = inflater.inflate(R.layout.vod_header_action, parent, false)
        if (attachToRoot) {
            // parent must be non-null when attachToRoot is true, or this throws.
            parent!!.addView(view)
        }
        // A null root throws NullPointerException with "rootView"; a root that is not a
        // MaterialButton fails the cast.
        if (view != null) {
            return VodHeaderActionBinding(view as MaterialButton)
        } else {
            throw NullPointerException("rootView")
        }
    }
}
