/*
 * A ConstraintLayout that inspects input before normal dispatch. Key events first go to
 * TouchControls.systemVolumeKey, then to an optional KeyHandler that can consume them, and then to
 * the standard dispatch. Every touch event is reported to PlayerTouch before it reaches the
 * children.
 */
package fr.selleren.atv.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalsavia.ipflix.mobile.PlayerTouch
import com.zalsavia.ipflix.mobile.TouchControls
import protect.strings.runtime.codec.lookup.support.StringDecoder as StringDecryptor

public class InterceptorConstraintLayout public constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    public var dispatcherInterceptor: KeyHandler? = null

    public override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // When this check returns true, the event is not dispatched at all, and false is returned
        // so the caller treats the key as unhandled.
        if (TouchControls.systemVolumeKey(this, event)) return false
        val interceptor = dispatcherInterceptor
        // The interceptor gets the first chance at non-null events; a true result consumes the
        // event. A null event, or no interceptor, goes straight to the normal dispatch.
        if ((event != null) && (interceptor != null)) {
            if (interceptor.handleKey(event)) return true
            return super.dispatchKeyEvent(event)
        }
        return super.dispatchKeyEvent(event)
    }

    public override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The result of PlayerTouch.touch is ignored, so the touch always continues to the normal
        // dispatch, and only that dispatch decides the return value.
        PlayerTouch.touch(this, event)
        return super.dispatchTouchEvent(event)
    }

    private companion object {
        private val lookupStrings: Array<String> = arrayOf(
            StringDecryptor.decrypt("HAX-cb0f22c53904fcc01932de266a92d227"),
        )
    }
}
