/*
 * Inflates the settings fragment layout and wraps it in a binding that holds the root constraint
 * layout and the info text view. It first checks that the info, left and right children exist. If
 * any of them is missing, it throws a NullPointerException that names the missing ID's resource.
 * Only the info view is kept in the binding.
 */
package app.settings.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.ConstraintTextBinding
import com.zalsavia.ipflix.R
import com.google.android.material.textview.MaterialTextView

internal class FragmentSettingsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ConstraintTextBinding {

    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, booleanValue: Boolean): ConstraintTextBinding {

        // The view is inflated without being attached, so it can be added below only when the
        // caller asks for it. In that case group must not be null, or the !! throws.
        val view = inflater.inflate(R.layout.fragment_settings, group, false)

        if (booleanValue) {

            group!!.addView(view)
        }

        val infoId = R.id.info

        val info = ViewBindings.findChildViewById<MaterialTextView>(view, infoId) ?: let {

            val resourceName = view.resources.getResourceName(infoId)
            val prefix = "Missing required view with ID: "
            val message = prefix + resourceName

            throw NullPointerException(message)
        }

        val leftId = R.id.left

        ViewBindings.findChildViewById<LinearLayoutCompat>(view, leftId) ?: let {

            val resourceName = view.resources.getResourceName(leftId)
            val prefix = "Missing required view with ID: "
            val message = prefix + resourceName

            throw NullPointerException(message)
        }

        val rightId = R.id.right

        ViewBindings.findChildViewById<FrameLayout>(view, rightId) ?: let {

            val resourceName = view.resources.getResourceName(rightId)
            val prefix = "Missing required view with ID: "
            val message = prefix + resourceName

            throw NullPointerException(message)
        }

        // The cast assumes the layout's root is a ConstraintLayout; any other root type throws a
        // ClassCastException.
        return ConstraintTextBinding(view as ConstraintLayout, info)
    }
}
