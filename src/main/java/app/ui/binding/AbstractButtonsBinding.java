/*
 * Data-binding base holding three slider buttons, an action button and a label, with no local
 * observable fields (the 0 passed to ViewDataBinding). inflate delegates to
 * InflateBinding.inflateBinding with the dialog_time_picker layout and a ReminderFormBinding
 * constructor reference, so the concrete type comes from that class.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import fr.selleren.atv.ui.views.ElevatedButton;
import fr.selleren.atv.ui.views.SliderButton;

public abstract class AbstractButtonsBinding extends ViewDataBinding {
    @NonNull
    public final SliderButton firstButton;
    @NonNull
    public final SliderButton secondButton;
    @NonNull
    public final SliderButton thirdButton;
    @NonNull
    public final ElevatedButton actionButton;
    @NonNull
    public final MaterialTextView label;
    /**
     * Arguments are stored as given; the caller decides which inflated view fills each slot.
     */
    public AbstractButtonsBinding(Object _bindingComponent, View _root, SliderButton firstButton, SliderButton secondButton, SliderButton thirdButton, ElevatedButton actionButton, MaterialTextView label) {
        super(_bindingComponent, _root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.actionButton = actionButton;
        this.label = label;
    }

    /** Inflates the dialog_time_picker layout into this binding. */
    public static AbstractButtonsBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup parent, final boolean attachToParent) {
        return app.ui.InflateBinding.inflateBinding(inflater, com.zalsavia.ipflix.R.layout.dialog_time_picker, parent, attachToParent, app.ui.binding.ReminderFormBinding::new);
    }
}
