/*
 * Data-binding base for a vertical grid flanked by left and right icon views, holding direct
 * references with no observable fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import fr.selleren.atv.ui.views.VerticalGrid;

public abstract class AbstractImageGridBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final VerticalGrid grid;
    /**
     * Each view is stored as given; the NonNull annotations expect callers never to pass null.
     */
    public AbstractImageGridBinding(Object _bindingComponent, View _root, AppCompatImageView leftIcon, AppCompatImageView rightIcon, VerticalGrid grid) {
        super(_bindingComponent, _root, 0);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.grid = grid;
    }
}
