/*
 * Adapts FragmentAuthBinding.inflate to a three-argument function value, passing the inflater,
 * parent and attach flag through unchanged.
 */
package auth.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.selleren.atv.databinding.FragmentAuthBinding

object AuthBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentAuthBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentAuthBinding {
        return FragmentAuthBinding.inflate(p1, p2, p3)
    }
}
