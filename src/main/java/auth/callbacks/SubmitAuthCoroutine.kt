package auth.callbacks

import app.access.Credentials
import app.actions.FragmentTask
import app.core.Logger
import app.ui.ViewHelpers
import fr.selleren.atv.databinding.FragmentAuthBinding
import fr.selleren.atv.scenes.auth.AuthScreenFragment

suspend fun submitAuth(fragment: AuthScreenFragment, binding: FragmentAuthBinding) {
    fragment.loading.value = true
    val vm = fragment.viewModel.value
    val creds = Credentials(
        binding.includedBottom.inputField.text!!.toString(),
        binding.includedTop.inputField.text!!.toString()
    )
    val result = vm.login(creds)
    fragment.loading.value = false
    result.onSuccess {
        ViewHelpers.runOnMain {
            authScreenJob(fragment)
        }
    }.onFailure {
        com.bumptech.glide.e_2.B0(Logger, null, null, it)
        ViewHelpers.postResult(FragmentTask(5, fragment, result))
    }
}
