/*
 * Wraps the livetv_explorer_action layout and exposes its card, image and two text views as
 * fields. inflate always inflates without attaching, adds the root to the parent itself only when
 * asked, and hands the root to bind. bind looks up each child by id once and casts the root to
 * LinearLayoutCompat.
 */
package fr.selleren.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.zalsavia.ipflix.R;

/** Binding of livetv_explorer_action: an action card of the live explorer (icon or letter, and a name). */
public final class LivetvExplorerActionBinding implements ViewBinding {
    /**
     * Returned by getRoot; the layout's root must be a LinearLayoutCompat, or the cast in bind
     * throws ClassCastException.
     */
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final AppCompatImageView img;
    @NonNull
    public final MaterialTextView text;
    @NonNull
    public final MaterialTextView name;

    /**
     * Private, so every instance comes from bind.
     */
    private LivetvExplorerActionBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialCardView card,
            @NonNull AppCompatImageView img, @NonNull MaterialTextView text, @NonNull MaterialTextView name) {
        this.rootView = rootView;
        this.card = card;
        this.img = img;
        this.text = text;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LivetvExplorerActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // and a non-null parent still supplies its layout params.
        View root = inflater.inflate(R.layout.livetv_explorer_action, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LivetvExplorerActionBinding bind(@NonNull View root) {
        // Each lookup searches the root's whole subtree, so these views may sit at any depth.
        return new LivetvExplorerActionBinding((LinearLayoutCompat) root,
                root.findViewById(R.id.card), root.findViewById(R.id.img),
                root.findViewById(R.id.text), root.findViewById(R.id.name));
    }
}
