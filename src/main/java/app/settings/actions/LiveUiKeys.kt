package app.settings.actions

import android.content.Context
import android.view.KeyEvent
import kotlin.jvm.internal.Ref
import app.prefs.AppConfig
import app.websocket.stomp.KeyPress
import app.websocket.stomp.PaneType
import com.zalsavia.ipflix.R
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/** The delays offered for the auto-hide of the live TV interface. */
val LongIntervals: Set<Duration> = linkedSetOf(Duration.ZERO, 2.seconds, 5.seconds, 10.seconds, 15.seconds, 30.seconds)

/** The delays offered between two channel changes (zapping). */
val ShortIntervals: Set<Duration> = linkedSetOf(500.milliseconds, 1.seconds, 2.seconds, 3.seconds, 4.seconds, 5.seconds)

/** The name of a live TV action a remote key can be bound to. */
fun getLocalizedName(context: Context, action: PaneType): String = when (action) {
    PaneType.TopPane -> context.getString(R.string.show_top_pane)
    PaneType.BottomPane -> context.getString(R.string.show_bottom_pane)
    PaneType.Explorer -> context.getString(R.string.show_channel_explorer)
    PaneType.Grid -> context.getString(R.string.show_channel_grid)
    PaneType.ChannelPlus -> context.getString(R.string.channel_plus)
    PaneType.ChannelMinus -> context.getString(R.string.channel_minus)
    PaneType.Details -> context.getString(R.string.channel_details)
    PaneType.HorizontalExplorer -> context.getString(R.string.show_channel_explorer) + " (Horizontal)"
}

/**
 * Asks for the remote key to bind to [action]: the first key pressed (short, or long) other than
 * Back is saved as its binding, taken from any action it was bound to (the first commit's
 * ToggleCategory), and the page reloads; Back closes without a change.
 */
fun LiveUiPage.editKeyBinding(action: PaneType, preferences: AppConfig) {
    val context = context ?: return
    val dialog = ActionDialog(context) { key ->
        launchJob(ToggleCategory(lazyOf(preferences), java.util.AbstractMap.SimpleEntry(action, key), key, null))
    }
    dialog.setTitle(getLocalizedName(context, action))
    dialog.setMessage("Press the key to bind")
    dialog.setOnShowListener(DialogButtonHider(dialog))
    dialog.setOnKeyListener(KeyDismissListener(dialog, Ref.ObjectRef<KeyPress?>()))
    dialog.show()
}
