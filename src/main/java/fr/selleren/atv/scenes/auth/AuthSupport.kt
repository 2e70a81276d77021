/*
 * The pieces of the cloud sign-in screen (AuthScreenFragment): the e-mail + password submit (its
 * layout, fragment_auth, is bound by fr.selleren.atv.databinding.FragmentAuthBinding), done by the
 * first commit's auth.callbacks.submitAuth.
 */
package fr.selleren.atv.scenes.auth

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.binding.SocialButtonsBase
import auth.callbacks.submitAuth
import fr.selleren.atv.databinding.FragmentAuthBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The submit button: signs in with the e-mail (bottom field) and password (top field), as auth.callbacks.submitAuth does. */
class SubmitClickListener(val action: Int, val fragment: AuthScreenFragment, val binding: SocialButtonsBase) :
    View.OnClickListener {
    override fun onClick(view: View) {
        fragment.lifecycleScope.launch(Dispatchers.Default) {
            submitAuth(fragment, binding as FragmentAuthBinding)
        }
    }
}

/** The box colours of a text field, which the layout only offers as a setter. */
var com.google.android.material.textfield.TextInputLayout.boxBackgroundColorStateList: android.content.res.ColorStateList
    get() = android.content.res.ColorStateList.valueOf(boxBackgroundColor)
    set(value) = setBoxBackgroundColorStateList(value)
