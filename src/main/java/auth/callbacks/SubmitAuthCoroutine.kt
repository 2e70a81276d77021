/*
 * Logs in with credentials read from the auth screen's two input fields and raises the loading
 * flag for the duration of the call. On success it pops back to the home route on the main thread.
 * On failure it logs the error and posts FragmentTask 5 with the result.
 */
package auth.callbacks

import app.data.EmailCredentials as Credentials
import app.actions.FragmentTask
import app.logging.Logger
import app.livetv.LiveViewHelpers as ViewHelpers
import fr.selleren.atv.databinding.FragmentAuthBinding
import fr.selleren.atv.scenes.auth.AuthScreenFragment

suspend fun submitAuth(fragment: AuthScreenFragment, binding: FragmentAuthBinding) {
    fragment.loading.value = true
    val vm = fragment.viewModel
    // The bottom field's text goes first into Credentials and the top field's second, and each !!
    // throws before login if a field's text is null.
    val creds = Credentials(
        binding.includedBottom.inputField.text!!.toString(),
        binding.includedTop.inputField.text!!.toString()
    )
    val result = vm.login(creds)
    // loading is cleared before either outcome is handled, so it also drops after a failed login.
    fragment.loading.value = false
    result.onSuccess {
        ViewHelpers.runOnMain {
            authScreenJob(fragment)
        }
    }.onFailure {
        Logger.error(throwable = it)
        ViewHelpers.postResult(FragmentTask(5, fragment, result))
    }
}
