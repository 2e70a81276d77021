/*
 * Holds a text view and a HorizontalGrid as final fields and provides a static inflate for the
 * top_pane_epg layout. inflate passes EmptyStateBinding's View constructor as the factory.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

public abstract class TextHorizontalGridBinding extends androidx.databinding.ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    public final MaterialTextView textView;
    public final fr.selleren.atv.ui.views.HorizontalGrid grid;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public TextHorizontalGridBinding(Object _bindingComponent, View _root,
                                     MaterialTextView textView,
                                     fr.selleren.atv.ui.views.HorizontalGrid grid) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
        this.grid = grid;
    }

    /** Inflates the top_pane_epg layout into this binding. */
    public static TextHorizontalGridBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup parent, final boolean attachToParent) {
        // Forwards the parent and the attach flag unchanged to the helper.
        return app.ui.InflateBinding.inflateBinding(inflater, com.zalsavia.ipflix.R.layout.top_pane_epg, parent, attachToParent, app.ui.binding.EmptyStateBinding::new);
    }
}
