package app.settings.binding

import android.view.KeyEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.settings.actions.InputItem
import app.settings.actions.NavItem
import app.settings.actions.OptionListBuilder
import app.settings.actions.PickerItem
import app.settings.actions.SliderItem
import app.settings.actions.ToggleItem
import app.ui.InputDialogFragment
import com.renvavo.nextvproject.RTX.UI.SplashRTX
import com.zalsavia.ipflix.R

/**
 * The click, key and focus listeners of the settings rows. Pages sit in the `right` pane of the
 * settings host; a row that opens another page (or an option list) replaces that pane in the
 * fragment manager of the page that shows the row, keeping the previous page on the back stack.
 */
object SettingsItemListeners {

    /** Opens the page of a [NavItem] in the right pane; remembers its title (the DNS name of a rebrand entry). */
    @JvmStatic
    fun openPage(item: NavItem): View.OnClickListener = View.OnClickListener { v ->
        val fragmentManager = FragmentManager.findFragment<Fragment>(v).parentFragmentManager
        SplashRTX._sdgbfsljsbdf = item.name
        @Suppress("UNCHECKED_CAST")
        val page = (item.destination as () -> Any?).invoke() as Fragment
        fragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .setCustomAnimations(
                R.anim.slide_in_from_right,
                R.anim.slide_out_to_left,
                R.anim.slide_in_from_left,
                R.anim.slide_out_to_right,
            )
            .addToBackStack(null)
            .replace(R.id.right, page, null)
            .commit()
    }

    /** Flips a [ToggleItem]. */
    @JvmStatic
    fun toggle(item: ToggleItem): View.OnClickListener = View.OnClickListener {
        item.onChange.invoke(!item.checked)
    }

    /** Opens the text input dialog of an [InputItem]; the entered text goes to its submit action. */
    @JvmStatic
    fun editInput(item: InputItem): View.OnClickListener = View.OnClickListener { v ->
        val fragment = FragmentManager.findFragment<Fragment>(v)
        val dialog = InputDialogFragment()
        dialog.arguments = bundleOf("title" to item.name, "value" to item.value)
        dialog.onDismissListener = { text -> item.onSubmit.invoke(text) }
        dialog.show(fragment.childFragmentManager, "Input dialog for ${item.name}")
    }

    /** Lists the options of a [PickerItem] in the right pane; picking one goes back and applies it. */
    @JvmStatic
    fun pickOption(item: PickerItem): View.OnClickListener = View.OnClickListener { v ->
        val fragmentManager = FragmentManager.findFragment<Fragment>(v).parentFragmentManager
        val listBuilder = OptionListBuilder()
        listBuilder.value = item
        listBuilder.labelFunction = { option ->
            fragmentManager.popBackStack()
            item.onChange.invoke(option)
        }
        fragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .addToBackStack(null)
            .replace(R.id.right, listBuilder, null)
            .commit()
    }

    /** Left and right on the remote move a [SliderItem] down or up. */
    @JvmStatic
    fun sliderKeys(item: SliderItem): View.OnKeyListener = View.OnKeyListener { _, keyCode, event ->
        if (event.action != KeyEvent.ACTION_DOWN) return@OnKeyListener false
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> { item.onLeft.invoke(); true }
            KeyEvent.KEYCODE_DPAD_RIGHT -> { item.onRight.invoke(); true }
            else -> false
        }
    }

    /** Marks [target] selected while [view] has the focus (the text scrolls when too long). */
    @JvmStatic
    fun selectOnFocus(view: View, target: View) {
        view.setOnFocusChangeListener { _, hasFocus -> target.isSelected = hasFocus }
    }
}
