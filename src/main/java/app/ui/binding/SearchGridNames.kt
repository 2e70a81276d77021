/*
 * The names the Movies and Series tabs (FocusModule) give the views of `fragment_root_tv`.
 */
package app.ui.binding

import com.google.android.material.textview.MaterialTextView
import fr.selleren.atv.ui.views.VerticalGrid

/** The categories (`@id/groups`). */
val SearchGridBaseBinding.groups: VerticalGrid get() = secondGrid

/** The title over the grid (`@id/gridTitle`). */
val SearchGridBaseBinding.gridTitle: MaterialTextView get() = titleView
