/*
 * Holds the views of a dialog with two ElevatedButtons, a title, a message and a ScrollView as
 * final fields. The message view is reachable through an accessor as well as through its public
 * field, and no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;

public abstract class ScrollableDialogBinding extends androidx.databinding.ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    public final fr.selleren.atv.ui.views.ElevatedButton positiveButton;
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final android.widget.ScrollView scrollView;
    public final fr.selleren.atv.ui.views.ElevatedButton negativeButton;
    public final com.google.android.material.textview.MaterialTextView messageText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ScrollableDialogBinding(Object _bindingComponent, View _root,
                                   fr.selleren.atv.ui.views.ElevatedButton positiveButton,
                                   com.google.android.material.textview.MaterialTextView titleText,
                                   android.widget.ScrollView scrollView,
                                   fr.selleren.atv.ui.views.ElevatedButton negativeButton,
                                   com.google.android.material.textview.MaterialTextView messageText) {
        // Passes 0, matching LOCAL_FIELD_COUNT, so no field listeners are set up.
        super(_bindingComponent, _root, 0);
        this.positiveButton = positiveButton;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.negativeButton = negativeButton;
        this.messageText = messageText;
    }

    /** The body text of the dialog (the message under the title). */
    public com.google.android.material.textview.MaterialTextView getScrollableDialogBodyTextView() {
        // Returns the same reference as messageText, so changes made through either one reach the
        // same view.
        return messageText;
    }
}
