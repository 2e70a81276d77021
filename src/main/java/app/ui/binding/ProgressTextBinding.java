/*
 * Holds a LinearProgressIndicator and a text view as final fields; BannerProgressBinding fills
 * them from its layout, and no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;

public abstract class ProgressTextBinding extends androidx.databinding.ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    public final com.google.android.material.progressindicator.LinearProgressIndicator progressBar;
    public final com.google.android.material.textview.MaterialTextView textView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ProgressTextBinding(Object _bindingComponent, View _root,
                               com.google.android.material.progressindicator.LinearProgressIndicator progressBar,
                               com.google.android.material.textview.MaterialTextView textView) {
        // Registers 0 local fields with the base class, matching LOCAL_FIELD_COUNT.
        super(_bindingComponent, _root, 0);
        this.progressBar = progressBar;
        this.textView = textView;
    }
}
