/*
 * Routes a ComponentDialog's content views, view lookup, title, menu and lifecycle through a
 * DialogDelegate, so views are created and found in the delegate's decor. The theme is resolved
 * once for the superclass constructor and again in init. There the delegate is created, given that
 * theme and sent onCreate(null), so it is ready before any subclass code runs. Key events go
 * through a dispatcher holder, which can reach the default handling through superDispatchKeyEvent.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import com.zalsavia.ipflix.R

abstract class AppDialog(
    context: Context,
    themeResId: Int
) : ComponentDialog(context, resolveDialogTheme(context, themeResId)),
    KeyDispatcherOwner {
    /**
     * Built during construction with this dialog and passed, with the window's decor view, on
     * every key event in dispatchKeyEvent.
     */
    val keyDispatcher = KeyEventDispatcherHolder(this)

    /**
     * The lazy initializer first runs inside init below, so the delegate always exists once
     * construction ends; it is always a DialogDelegateImpl, which makes the casts in onStop and
     * findViewById succeed.
     */
    val delegate: DialogDelegate by lazy {
        DialogDelegateImpl(this.context, window, this, this)
    }

    /**
     * themeResId is only a constructor parameter, so the theme is resolved again here with the
     * same rule: a value of 0 falls back to the context's dialogTheme attribute.
     */
    init {
        val themeId = resolveDialogTheme(context, themeResId)
        delegate.apply {
            setTheme(themeId)
            onCreate(null)
        }
    }

    final override fun onSupportActionModeStarted() {
        // no-op
    }

    final override fun onWindowStartingSupportActionMode() {
        // no-op
    }

    public final override fun onStop() {
        super.onStop()
        val impl = delegate as DialogDelegateImpl
        // Makes sure the action bar has been created before it is read on the next line.
        impl.initActionBar()
        // Stop any running show/hide animation of the action bar.
        val actionBar = impl.actionBar
        if (actionBar != null) {
            actionBar.showHideAnimationEnabled = false
            actionBar.currentShowAnimation?.cancel()
        }
    }

    final override fun dismiss() {
        // The dialog is dismissed first, then the delegate is told.
        super.dismiss()
        delegate.onDismiss()
    }

    final override fun onSupportActionModeFinished() {
        // no-op
    }

    final override fun dispatchKeyEvent(event: KeyEvent) =
        kotlin.jvm.internal.j_2.x(keyDispatcher, window!!.decorView, this, event)

    // Gives the key dispatcher access to the dialog's default key handling.
    fun superDispatchKeyEvent(event: KeyEvent) = super.dispatchKeyEvent(event)

    final override fun setContentView(view: View) {
        delegate.setContentView(view)
    }

    final override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        delegate.setContentView(view, params)
    }

    final override fun addContentView(view: View, params: ViewGroup.LayoutParams?) {
        delegate.addContentView(view, params)
    }

    final override fun setContentView(layoutResId: Int) {
        delegate.setContentView(layoutResId)
    }

    final override fun <T : View?> findViewById(id: Int): T? {
        val impl = delegate as DialogDelegateImpl
        // The sub-decor must exist before searching, or views added through the delegate's
        // setContentView would not be found in the window.
        impl.ensureSubDecor()
        return impl.window.findViewById(id)
    }

    final override fun invalidateOptionsMenu() {
        delegate.invalidateMenu()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The decor is installed before super.onCreate; the delegate then gets the saved state, as
        // it also got null once during init.
        delegate.installDecor()
        super.onCreate(savedInstanceState)
        delegate.onCreate(savedInstanceState)
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        delegate.setTitle(title)
    }

    final override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        delegate.setTitle(context.getString(titleId))
    }
}

/**
 * A nonzero id is returned unchanged. For 0, the dialogTheme attribute is resolved with references
 * followed, and its resourceId is returned; TypedValue starts with resourceId 0, so an unset
 * attribute yields 0.
 */
private fun resolveDialogTheme(context: Context, themeResId: Int): Int =
    themeResId.takeUnless { it == 0 } ?: TypedValue().also {
        context.theme.resolveAttribute(R.attr.dialogTheme, it, true)
    }.resourceId
