/*
 * Keeps the views of a channel card (cover, fallback text, logo, progress bar and title) and the
 * root view as final fields. inflate passes the adaptive_channel_card layout and a
 * ProgressCardBinding constructor reference to the shared helper, which yields that concrete
 * subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import com.zalsavia.ipflix.R;

/** Binding of adaptive_channel_card: a channel card with its EPG cover, logo, title and progress. */
public abstract class ProgressCardBindingBase extends ViewDataBinding {
    public final View root;

    public final AppCompatImageView coverImage;

    public final MaterialTextView fallbackText;

    public final AppCompatImageView logo;

    public final LinearProgressIndicator progressIndicator;

    public final MaterialTextView titleText;

    public ProgressCardBindingBase(Object _bindingComponent, View _root, AppCompatImageView coverImage,
            MaterialTextView fallbackText, AppCompatImageView logo,
            LinearProgressIndicator progressIndicator, MaterialTextView titleText) {
        // Zero observed local fields, so no observable here triggers a rebind.
        super(_bindingComponent, _root, 0);
        // The root is also kept in its own public field, so holders can reach it directly as root.
        this.root = _root;
        this.coverImage = coverImage;
        this.fallbackText = fallbackText;
        this.logo = logo;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
    }

    public static ProgressCardBindingBase inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return app.ui.InflateBinding.inflateBinding(inflater, R.layout.adaptive_channel_card, root, attachToRoot, app.ui.binding.ProgressCardBinding::new);
    }
}
