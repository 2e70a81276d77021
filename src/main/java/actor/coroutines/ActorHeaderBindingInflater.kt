/*
 * Inflates the actor header layout through data binding. The parent and attach flag pass straight
 * to DataBindingUtil, so attaching follows the caller's flag and the result is a
 * CastMemberBaseBinding.
 */
package actor.coroutines

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.CastMemberBaseBinding
import app.ui.binding.CastMemberBinding
import com.zalsavia.ipflix.R

val ActorHeaderBindingInflater: (inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean) -> CastMemberBaseBinding =
        { inflater, parent, attachToParent ->
            val binder = app.ui.inflateBinding<CastMemberBaseBinding>(
                /* inflater = */ inflater,
                /* layoutId = */ R.layout.actor_header,
                /* parent = */ parent,
                /* attachToParent = */ attachToParent,
                /* bind = */ ::CastMemberBinding,
            )
            binder
        }
