/*
 * The pieces of the cloud sign-in screen (AuthScreenFragment): the e-mail + password submit (its
 * layout, fragment_auth, is bound by fr.selleren.atv.databinding.FragmentAuthBinding). A successful
 * sign-in returns to the root screen; a failed one is shown in a toast.
 */
package fr.selleren.atv.scenes.auth

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.data.Account
import app.data.EmailCredentials
import app.tv.toast.LoadingAction
import app.ui.binding.SocialButtonsBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The submit button: signs in with the e-mail (bottom field) and password (top field). */
class SubmitClickListener(val action: Int, val fragment: AuthScreenFragment, val binding: SocialButtonsBase) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val credentials = EmailCredentials(
            binding.includedBottom.editText.text?.toString().orEmpty(),
            binding.includedTop.editText.text?.toString().orEmpty(),
        )
        fragment.lifecycleScope.launch(Dispatchers.Default) {
            fragment.loading.value = true
            val result = fragment.viewModel.signInWithEmail(credentials)
            fragment.loading.value = false
            fragment.onSignInResult(result)
        }
    }
}

/** Back to the root screen after a sign-in, or the error in a toast. */
suspend fun AuthScreenFragment.onSignInResult(result: Result<Account>) = withContext(Dispatchers.Main) {
    result.onSuccess {
        findNavController().popBackStack<LoadingAction>(inclusive = false)
    }.onFailure { error ->
        android.util.Log.e("AuthScreenFragment", "sign-in", error)
        Toast.makeText(requireContext(), error.message ?: error.toString(), Toast.LENGTH_LONG).show()
    }
}

/** The box colours of a text field, which the layout only offers as a setter. */
var com.google.android.material.textfield.TextInputLayout.boxBackgroundColorStateList: android.content.res.ColorStateList
    get() = android.content.res.ColorStateList.valueOf(boxBackgroundColor)
    set(value) = setBoxBackgroundColorStateList(value)
