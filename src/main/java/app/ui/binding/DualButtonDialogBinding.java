/*
 * Holds the two ElevatedButtons and two text views of a message dialog as final fields, set once
 * in the constructor, with no observable fields. A static inflate builds the object through a
 * subclass constructor.
 */
package app.ui.binding;

import android.view.View;

public abstract class DualButtonDialogBinding extends androidx.databinding.ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    public final fr.selleren.atv.ui.views.ElevatedButton positiveButton;
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final fr.selleren.atv.ui.views.ElevatedButton negativeButton;
    public final com.google.android.material.textview.MaterialTextView messageText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public DualButtonDialogBinding(Object _bindingComponent, View _root,
                                   fr.selleren.atv.ui.views.ElevatedButton positiveButton,
                                   com.google.android.material.textview.MaterialTextView titleText,
                                   fr.selleren.atv.ui.views.ElevatedButton negativeButton,
                                   com.google.android.material.textview.MaterialTextView messageText) {
        super(_bindingComponent, _root, 0);
        this.positiveButton = positiveButton;
        this.titleText = titleText;
        this.negativeButton = negativeButton;
        this.messageText = messageText;
    }

    /**
     * Forwards the inflater, parent and attach flag to app.ui.InflateBinding.inflateBinding,
     * together with the dialog_message layout and ImageDialogBinding's View constructor as the
     * factory. The result is typed as this base class.
     */
    public static DualButtonDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return app.ui.InflateBinding.inflateBinding(inflater, com.zalsavia.ipflix.R.layout.dialog_message, parent, attachToParent, app.ui.binding.ImageDialogBinding::new);
    }
}
