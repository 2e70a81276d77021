/*
 * The pieces of the cloud sign-in screen (AuthScreenFragment): its layout (fragment_auth), the
 * Google / Apple / companion-app buttons and the e-mail + password submit. A successful sign-in
 * returns to the root screen; a failed one is shown in a toast.
 */
package fr.selleren.atv.scenes.auth

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.auth.AuthCallback
import app.data.Account
import app.data.AuthProvider
import app.data.EmailCredentials
import app.tv.toast.LoadingAction
import app.ui.binding.SocialButtonsBase
import app.ui.binding.SocialSignInBinding
import com.zalsavia.ipflix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Inflates fragment_auth into its binding. */
val AuthScreenInflater: (LayoutInflater, ViewGroup?, Boolean) -> SocialButtonsBase = { inflater, parent, attach ->
    val view = inflater.inflate(R.layout.fragment_auth, parent, false)
    if (attach) parent!!.addView(view)
    SocialSignInBinding(view)
}

/**
 * The provider buttons of the sign-in screen: [action] 0 signs in with Google, 1 with Apple, any
 * other value tells the user to use the companion app.
 */
class SignInClickListener(val fragment: AuthScreenFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val provider = when (action) {
            0 -> AuthProvider.Google
            1 -> AuthProvider.Apple
            else -> {
                AlertDialog.Builder(fragment.requireContext())
                    .setTitle(R.string.information)
                    .setMessage(R.string.go_to_companion)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
                return
            }
        }
        fragment.lifecycleScope.launch(Dispatchers.Default) {
            fragment.loading.value = true
            val result = fragment.viewModel.signInWithProvider(provider, object : AuthCallback {})
            fragment.loading.value = false
            fragment.onSignInResult(result)
        }
    }
}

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
