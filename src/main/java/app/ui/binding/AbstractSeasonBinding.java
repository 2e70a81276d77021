/*
 * Data-binding base for a season card with a season label and an episode count; inflate builds
 * season_card through InflateBinding.inflateBinding and the SeasonBinding constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractSeasonBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView episodeCount;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final MaterialTextView season;
    /**
     * The root view comes first and the binding component last; card precedes episodeCount and
     * season, matching the call in SeasonBinding.
     */
    public AbstractSeasonBinding(View _root, MaterialCardView card, MaterialTextView episodeCount, MaterialTextView season, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.episodeCount = episodeCount;
        this.card = card;
        this.season = season;
    }

    public static AbstractSeasonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return app.ui.InflateBinding.inflateBinding(inflater, com.zalsavia.ipflix.R.layout.season_card, parent, attachToParent, app.ui.binding.SeasonBinding::new);
    }
}
