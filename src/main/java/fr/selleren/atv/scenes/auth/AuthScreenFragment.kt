package fr.selleren.atv.scenes.auth

import android.text.method.PasswordTransformationMethod
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import auth.callbacks.AuthBindingInflater
import auth.callbacks.AuthClickListener
import fr.selleren.atv.scenes.auth.SubmitClickListener as MultiClickListener
import kotlinx.coroutines.flow.MutableStateFlow
import com.zalsavia.ipflix.R
import app.ui.BindingFragment
import app.di.inject
import app.data.AuthApi as ScreenModel
import app.ui.binding.AuthScreenBinding

class AuthScreenFragment : BindingFragment<AuthScreenBinding>(AuthBindingInflater) {
	val loading = MutableStateFlow(false)
	
	val viewModel: ScreenModel by inject()
	
    override fun onBindingCreated(binding: AuthScreenBinding): Unit = with(binding) {
        with(this@AuthScreenFragment){
	        includedBottom.editText.hint = getString(R.string.email_address)
	        includedTop.editText.hint = getString(R.string.password)
        	includedBottom.editText.imeOptions = EditorInfo.IME_ACTION_NEXT
	        includedTop.editText.transformationMethod = PasswordTransformationMethod()
	        includedTop.editText.imeOptions = EditorInfo.IME_ACTION_DONE
	        val inputSearchColorStateList = ContextCompat.getColorStateList(
	            requireContext(),
	            R.color.search_field_bg
	        )!!
	        includedBottom.inputLayout.boxBackgroundColorStateList = inputSearchColorStateList
	        val inputSearchColorStateList2 = ContextCompat.getColorStateList(
	            requireContext(),
	            R.color.search_field_bg
	        )!!
	        includedTop.inputLayout.boxBackgroundColorStateList = inputSearchColorStateList2
	        
	
	        google.setOnClickListener(AuthClickListener(this@AuthScreenFragment, 0))
	        apple.setOnClickListener(AuthClickListener(this@AuthScreenFragment, 1))
	        dialog.setOnClickListener(AuthClickListener(this@AuthScreenFragment, 2))
	        submit.setOnClickListener(
	            MultiClickListener(0, this@AuthScreenFragment, binding)
	        )
        }
    }

}
