/*
 * Inflates the actor fragment layout into a GridRootBinding without generated binding code. The
 * view is inflated detached and attached only on request. Each required child ID is then looked
 * up, and the first match becomes the grid.
 */
package actor.coroutines

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.VerticalGridView
import app.ui.binding.GridRootBinding
import com.zalsavia.ipflix.R

val ActorFragmentBindingInflater: (inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean) -> GridRootBinding =
        { inflater, parent, attachToParent ->
            val view = inflater.inflate(
                /* resource = */ R.layout.fragment_actor,
                /* root = */ parent,
                /* attachToRoot = */ false,
            )
            if (attachToParent) {
                // Inflating with attachToRoot false and adding the view here keeps the returned
                // view as the layout root. A null parent with attachToParent true throws at this
                // line.
                parent!!.addView(view)
            }

            val viewBindings = buildList<Int> {
                add(R.id.grid)
            }

            val indices = buildList {
                for (id in viewBindings) {
                    val index = view.findViewById<View>(id)
                    if (index == null) {
                        val idResName = view.getResources().getResourceName(id)
                        // A missing child fails right away, with the resource name of the missing
                        // ID, instead of returning a binding that holds a null view.
                        throw NullPointerException("Missing required view with ID: ".plus(idResName))
                    }
                    add(index)
                }
            }

            GridRootBinding(
                /* rootView = */ view as ConstraintLayout,
                /* grid = */ indices[0] as VerticalGridView,
            )
        }
