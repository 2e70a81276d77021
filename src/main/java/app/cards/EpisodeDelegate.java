/*
 * Item binder for season cards that builds FocusedCardViewHolder instances in place of the default
 * holder, handing each one the shared episodes state.
 */
package app.cards;

import app.rows.BoundViewHolder;
import app.binding.Binding;
import app.delegate.ItemBinder;
import app.movie.Checks;
import app.state.StateFlowSource;
import app.state.MutableState;

import app.ui.binding.AbstractSeasonBinding;

public final class EpisodeDelegate extends ItemBinder {
    /**
     * Shared by every holder this binder creates; the constructor takes a MutableState and stores
     * it under the StateFlowSource type.
     */
    public final StateFlowSource episodes;

    public EpisodeDelegate(MutableState episodes) {
        super(SeasonCardInflater.INSTANCE);
        this.episodes = episodes;
    }

    @Override
    public final BoundViewHolder createViewHolder(Binding binding) {
        AbstractSeasonBinding abstractSeasonBinding = (AbstractSeasonBinding) binding;
        Checks.checkNotNullParameter(abstractSeasonBinding, "binding");
        return new FocusedCardViewHolder(this.episodes, abstractSeasonBinding);
    }
}
