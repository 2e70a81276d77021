package app.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowManager
import android.os.Build
import android.util.TypedValue
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.di.eagerInject
import com.zalsavia.ipflix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("LeakingThis")
abstract class BindingDialogFragment<B : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B
) : DialogFragment(), ScaleAware {

    open val callback: suspend (Any?) -> Unit = {}
    val resourceHelper: DensityImpl = DensityImpl.of(eagerInject<Context>())

    /** The screen metrics, as [resourceHelper]. */
    val dimensions: DensityImpl get() = resourceHelper

    override val density: Float get() = resourceHelper.density

    override val fontScale: Float get() = resourceHelper.fontScale

    /** The theme background at 75 % opacity, with the window behind blurred where supported. */
    open val dialogStyle: BackdropProperties
        get() = BackdropProperties(
            ColorUtils.setAlphaComponent(
                TypedValue().let {
                    if (requireContext().theme.resolveAttribute(android.R.attr.colorBackground, it, true)) it.data else Color.BLACK
                }, (0.75f * 255).toInt()
            ), true
        )

    var binding: B? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch(Dispatchers.Main) {
            onLoad(this)
        }
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launchRestartableJobs(this)
            }
        }
    }

    override fun onDestroyView() {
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
        // Back dismisses the dialog; subclasses may disable the callback to let back through.
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = dismiss()
        }
        dialog.onBackPressedDispatcher.addCallback(this, backCallback)
        onDialogCreated(binding, dialog)
        onDialogCreated(binding, backCallback)

        with(dialog.window!!) {
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setBackgroundDrawable(ColorDrawable(dialogStyle.backgroundColor))
            requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(binding.root)
            setGravity(Gravity.END)
            setLayout(MATCH_PARENT, MATCH_PARENT)
            if (dialogStyle.blurBehind && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                attributes = attributes.apply { blurBehindRadius = resourceHelper.toRoundedPx(app.movie.Dimension(25f)) }
            }
        }

        return dialog
    }

    protected open fun onDialogCreated(binding: B, dialog: ComponentDialog) {
    }

    protected open fun onDialogCreated(binding: B, backCallback: OnBackPressedCallback) {
    }

    /** Runs once, when the dialog fragment is created. */
    open suspend fun onLoad(scope: CoroutineScope) {
    }

    /** Runs each time the dialog starts, in [scope] which ends when it stops. */
    open suspend fun launchRestartableJobs(scope: CoroutineScope) {
    }
}
