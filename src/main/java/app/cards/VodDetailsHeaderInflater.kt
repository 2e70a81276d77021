/*
 * Builds a VodDetailsHeaderBinding by hand from the vod_details_header layout, and serves as the
 * inflater function that the presenter passes to its ItemBinder. It inflates the root detached,
 * attaches it only if asked, then looks up each required child view in a fixed order. Each lookup
 * is nested inside the success of the one before it. A local id tracks which view is being sought,
 * so when any lookup returns null the code falls through to one throw that names that view's
 * resource.
 */
package app.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.HorizontalGridView
import com.zalsavia.ipflix.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.VodDetailsHeaderBinding
import fr.selleren.atv.ui.views.HorizontalGrid
import androidx.viewbinding.ViewBindings as ViewLookup

/**
 * a VOD Details Header view binding inflater
 */
object VodDetailsHeaderInflater : (LayoutInflater, ViewGroup, Boolean) -> VodDetailsHeaderBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): VodDetailsHeaderBinding {
        // Inflating with attachToRoot false returns the layout root rather than the parent, and
        // the binding needs that root as its root view, so attaching is done separately.
        val root = inflater.inflate(R.layout.vod_details_header, parent, false)
        if (attach) parent.addView(root)
        // id of the required view looked up last, reported when it is missing
        var missingId = R.id.actions
        val actions = ViewLookup.findChildViewById<HorizontalGridView>(root, R.id.actions) as HorizontalGridView?
        if (actions != null) {
            // Each id is assigned just before its lookup, so on failure missingId names the first
            // view that was not found; if actions and headerItems resolve but logo does not, the
            // error names the logo resource.
            missingId = R.id.headerItems
            val headerItems = ViewLookup.findChildViewById(root, R.id.headerItems) as HorizontalGrid?
            if (headerItems != null) {
                missingId = R.id.logo
                val logo = ViewLookup.findChildViewById(root, R.id.logo) as AppCompatImageView?
                if (logo != null) {
                    missingId = R.id.providerName
                    val providerName = ViewLookup.findChildViewById(root, R.id.providerName) as MaterialTextView?
                    if (providerName != null) {
                        missingId = R.id.synopsis
                        val synopsis = ViewLookup.findChildViewById(root, R.id.synopsis) as MaterialTextView?
                        if (synopsis != null) {
                            missingId = R.id.synopsisCard
                            val synopsisCard = ViewLookup.findChildViewById(root, R.id.synopsisCard) as MaterialCardView?
                            if (synopsisCard != null) {
                                missingId = R.id.title
                                val title = ViewLookup.findChildViewById<MaterialTextView>(root, R.id.title) as MaterialTextView?
                                if (title != null) {
                                    // Reached only when all seven views were found; the root is
                                    // cast to ConstraintLayout, so a layout whose root is another
                                    // type fails here with a ClassCastException.
                                    return VodDetailsHeaderBinding(
                                        root as ConstraintLayout,
                                        actions,
                                        headerItems,
                                        logo,
                                        providerName,
                                        synopsis,
                                        synopsisCard,
                                        title,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every null lookup ends here; getResourceName turns the id into its package:type/name
        // form for the exception message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
