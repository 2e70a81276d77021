/*
 * TitledFragment is a page that holds a title and subtitle, seeded from its arguments. While
 * loaded, it copies each value into the parent MainScreen's own title and subtitle flows. The
 * query and secondaryText getters read these flows, and their setters go through lambda objects.
 */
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

    /**
     * visible starts false and is exposed only through getVisible.
     */
    private val visible = MutableStateFlow(false)
    override val progress: MutableStateFlow<Int> = MutableStateFlow(0)
    val title = MutableStateFlow<String?>("")
    val subtitle = MutableStateFlow<String?>("")

    /** Shows [title]'s text in the page (SetPrimaryTextLambda); collectTitle sets it. */
    var query: String?
        get() = title.value
        set(value) {
            SetPrimaryTextLambda(this, value, null).invokeSuspend(Unit)
        }

    /** Shows [subtitle]'s text in the page (SetSecondaryTextLambda); collectSubtitle sets it. */
    var secondaryText: String?
        get() = subtitle.value
        set(value) {
            SetSecondaryTextLambda(this, value, null).invokeSuspend(Unit)
        }

    override fun getVisible() = visible
    /**
     * This page never handles going back itself.
     */
    override val canGoBack: Boolean
        get() = false

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)

        // Missing arguments or keys set null; the initial "" only lasts until arguments are given.
        title.value = args?.getString("title")
        subtitle.value = args?.getString("subtitle")
    }

    override suspend fun onLoad(scope: CoroutineScope) {
        scope.launch(Dispatchers.Default) { collectTitle() }
        scope.launch(Dispatchers.Default) { collectSubtitle() }

        scope.launch(Dispatchers.Main) {
            // When the parent is not a MainScreen, updates are dropped.
            subtitle.collect {
                (parentFragment as? MainScreen)?.subtitle?.value = it
            }
        }

        scope.launch(Dispatchers.Main) {
            title.collect {
                (parentFragment as? MainScreen)?.title?.value = it
            }
        }
    }

    /**
     * Nothing needs resetting here.
     */
    override fun onReset() {

    }
}
