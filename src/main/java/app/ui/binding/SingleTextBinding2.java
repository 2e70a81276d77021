/*
 * Holds one text view as a final field; TitleArrowsBinding fills it from a layout with left and
 * right image views, and no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;

public abstract class SingleTextBinding2 extends androidx.databinding.ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    public final com.google.android.material.textview.MaterialTextView textView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public SingleTextBinding2(Object _bindingComponent, View _root,
                              com.google.android.material.textview.MaterialTextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }
}
