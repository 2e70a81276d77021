/*
 * Data-binding base holding a single text view reference, with no observable fields passed to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractTextBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView textView;
    /**
     * textView is stored as given; TextItemBinding fills it from slot 1.
     */
    public AbstractTextBinding(Object _bindingComponent, View _root, MaterialTextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }
}
