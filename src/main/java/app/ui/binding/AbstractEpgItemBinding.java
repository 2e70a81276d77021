/*
 * Holds the views of one programme card as final fields and builds instances through inflate.
 * inflate hands the top_pane_epg_card layout and an EpgItemBinding constructor reference to the
 * shared inflation helper, so callers get that concrete subclass typed as this abstract base.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import com.zalsavia.ipflix.R;

/** Binding of top_pane_epg_card: one programme of the top pane, with its hour, image and titles. */
public abstract class AbstractEpgItemBinding extends ViewDataBinding {
    public final MaterialCardView card;

    public final MaterialTextView hour;

    public final AppCompatImageView image;

    public final MaterialTextView subtitle;

    public final MaterialTextView title;

    public AbstractEpgItemBinding(Object _bindingComponent, View _root, MaterialCardView card,
            MaterialTextView hour, AppCompatImageView image, MaterialTextView subtitle,
            MaterialTextView title) {
        // The third argument is the count of observed local fields; zero means no observable can
        // trigger a rebind of this card.
        super(_bindingComponent, _root, 0);
        this.card = card;
        this.hour = hour;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }

    public static AbstractEpgItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // The helper's result is an EpgItemBinding, built by the constructor reference given here.
        return app.ui.InflateBinding.inflateBinding(inflater, R.layout.top_pane_epg_card, root, attachToRoot, app.ui.binding.EpgItemBinding::new);
    }
}
