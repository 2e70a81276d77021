/*
 * The pieces of the cloud sign-in screen (AuthScreenFragment): its layout (fragment_auth) and the
 * e-mail + password submit. A successful sign-in returns to the root screen; a failed one is shown
 * in a toast.
 */
package fr.selleren.atv.scenes.auth

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.data.Account
import app.data.EmailCredentials
import app.tv.toast.LoadingAction
import app.ui.binding.SocialButtonsBase
import app.ui.binding.TextFieldBinding
import com.zalsavia.ipflix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Inflates fragment_auth into its binding. */
val AuthScreenInflater: (LayoutInflater, ViewGroup?, Boolean) -> SocialButtonsBase = { inflater, parent, attach ->
    val view = inflater.inflate(R.layout.fragment_auth, parent, false)
    if (attach) parent!!.addView(view)
    AuthScreenViewBinding(view)
}

/**
 * fragment_auth's binding built on its views. SocialSignInBinding cannot be built: the app's binding
 * mapper does not find its two included simple_input fields (it matches their tags against hidden
 * strings), so they are bound here on their own, the first as the bottom (e-mail) field.
 */
class AuthScreenViewBinding private constructor(root: View, fields: ViewGroup) : SocialButtonsBase(
    null, root, root.findViewById(R.id.apple), root.findViewById(R.id.dialog), root.findViewById(R.id.google),
    TextFieldBinding(fields.getChildAt(1)), root.findViewById(R.id.submit), TextFieldBinding(fields.getChildAt(0)),
) {
    constructor(root: View) : this(root, (root as ViewGroup).getChildAt(0) as ViewGroup)

    override fun executeBindings() {}

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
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
