/*
 * Names that the sign-in's submit (submitAuth) reads under other names than the built classes have.
 */
package auth.callbacks

import app.data.Account
import app.data.AuthApi
import app.data.EmailCredentials
import app.ui.binding.TextFieldBaseBinding
import com.google.android.material.textfield.TextInputEditText

/** An e-mail sign-in, under the name the submit calls. */
suspend fun AuthApi.login(credentials: EmailCredentials): Result<Account> = signInWithEmail(credentials)

/** A text field's editor, under the name the submit reads. */
val TextFieldBaseBinding.inputField: TextInputEditText
    get() = editText
