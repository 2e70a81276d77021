package app.home

import android.os.Bundle
import app.ui.binding.TitleBlockBaseBinding
import app.ui.BindingFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TitledFragment : BindingFragment<TitleBlockBaseBinding>(
    RootPlaceholderInflater), Titled {

    private val visible = MutableStateFlow(false)
    override val progress: MutableStateFlow<Int> = MutableStateFlow(0)
    private val title = MutableStateFlow<String?>("")
    private val subtitle = MutableStateFlow<String?>("")

    override fun getVisible() = visible
    override val canGoBack: Boolean
        get() = false

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)

        title.value = args?.getString("title")
        subtitle.value = args?.getString("subtitle")
    }

    override suspend fun onLoad(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main) {
            subtitle.collect {
                (parentFragment as? MainScreen)?.subtitle?.value = it
                binding?.subtitleText?.text = it
            }
        }

        scope.launch(Dispatchers.Main) {
            title.collect {
                (parentFragment as? MainScreen)?.title?.value = it
                binding?.titleText?.text = it
            }
        }
    }

    override fun onReset() {

    }
}
