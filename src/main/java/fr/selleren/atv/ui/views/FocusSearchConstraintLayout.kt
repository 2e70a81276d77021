/*
 * A ConstraintLayout that sends upward focus navigation to the tabs view and reports when it takes
 * focus itself. focusSearch is consulted when focus leaves a descendant, and onFocusChanged fires
 * onGainFocus only when no child holds focus.
 */
package fr.selleren.atv.ui.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalsavia.ipflix.R
import protect.strings.runtime.codec.lookup.support.StringDecoder as StringDecryptor

public class FocusSearchConstraintLayout public constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    /**
     * The callback is optional; when it is null, nothing happens on focus gain.
     */
    public var onGainFocus: (() -> Unit)? = null

    public override fun focusSearch(focused: View?, direction: Int): View? {
        // Every FOCUS_UP search goes to R.id.tabs, looked up from the root view. If that id is
        // absent, findViewById yields null, and the focus does not move.
        if (direction == FOCUS_UP) {
            return rootView.findViewById<View>(R.id.tabs)
        }
        return super.focusSearch(focused, direction)
    }

    protected override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        val focusedChild = this.getFocusedChild()
        // The callback fires only when this layout itself gains focus with no focused child; a
        // gain that passes focus straight to a child does not trigger it.
        if ((focusedChild == null) && gainFocus) onGainFocus?.invoke()
    }

    private companion object {
        private val lookupStrings: Array<String> = arrayOf(
            StringDecryptor.decrypt("HAX-cb0f22c53904fcc01932de266a92d227"),
        )
    }
}
