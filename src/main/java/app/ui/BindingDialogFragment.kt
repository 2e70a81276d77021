package app.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.common.ScaleAware
import app.compat.setNavigatorProposedFpsFull
import app.di.eagerInject
import app.theme.resolve
import com.zalsavia.ipflix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("LeakingThis")
abstract class BindingDialogFragment(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
) : DialogFragment(), ScaleAware {

    open val callback: suspend (Any?) -> Unit = {}
    val resourceHelper = storageHelperProxy(eagerInject<Context>())
    open val dialogStyle = DialogStyle(
        scaleAlpha(
            ContextThemeWrapper(eagerInject<Context>(), R.style.Theme_NexTvANDROIDTV).resolve(
                android.R.attr.colorBackground,
                Color.BLACK
            ), 0.75f
        ), true
    )

    var binding: ViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch(Dispatchers.Main) {
            onLoad()
        }
    }

    final override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = layoutInflater
        val binding = bindingInflater(inflater, null, false)
        binding.root.setTag(R.id.nav_controller_view_tag, findNavController())
        binding.root.setTag(R.id.fragment_container_view_tag, this)
        this.binding = binding

        val dialog = ComponentDialog(requireContext(), R.style.FullScreenDialog)
        onDialogCreated(binding, dialog)

        with(dialog.window!!) {
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setBackgroundDrawable(ColorDrawable(dialogStyle.color))
            requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(binding.root)
            setGravity(Gravity.END)
            setLayout(MATCH_PARENT, MATCH_PARENT)
            if (dialogStyle.isBlurMode && isKitKat) {
                addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                setNavigatorProposedFpsFull()
            }
        }

        return dialog
    }

    protected open fun onDialogCreated(binding: ViewBinding, dialog: ComponentDialog) {
    }

    open suspend fun CoroutineScope.onLoad() {
    }
}
