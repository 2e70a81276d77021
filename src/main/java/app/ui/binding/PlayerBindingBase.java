/*
 * Abstract holder for the player screen: an intercepting root layout, the player view, and a
 * zapping card with a logo, title, EPG title, EPG start text and progress bar. PlayerLayoutBinding
 * is the concrete subclass that finds these views and passes them in.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import fr.selleren.atv.exo_player.MyExoPlayerView;
import fr.selleren.atv.ui.views.InterceptorConstraintLayout;

public abstract class PlayerBindingBase extends ViewDataBinding {
    public static final int NO_FLAGS;
    public final InterceptorConstraintLayout rootLayout;
    public final MyExoPlayerView playerView;
    public final MaterialTextView zappingEpgBegin;
    public final MaterialTextView zappingEpgTitle;
    public final AppCompatImageView zappingLogo;
    public final LinearProgressIndicator zappingProgress;
    public final MaterialCardView zappingCard;
    public final MaterialTextView zappingTitle;

    static {
        NO_FLAGS = 0;
    }

    /**
     * The parameter order is player, root, card, EPG begin, EPG title, logo, progress, title,
     * which differs from the field order. Subclasses must match it; PlayerLayoutBinding, for
     * example, passes bindings[6] before bindings[5].
     */
    public PlayerBindingBase(final Object o, final View view, final MyExoPlayerView playerView, final InterceptorConstraintLayout rootLayout, final MaterialCardView zappingCard, final MaterialTextView zappingEpgBegin, final MaterialTextView zappingEpgTitle, final AppCompatImageView zappingLogo, final LinearProgressIndicator zappingProgress, final MaterialTextView zappingTitle) {
        super(o, view, 0);
        this.playerView = playerView;
        this.rootLayout = rootLayout;
        this.zappingCard = zappingCard;
        this.zappingEpgBegin = zappingEpgBegin;
        this.zappingEpgTitle = zappingEpgTitle;
        this.zappingLogo = zappingLogo;
        this.zappingProgress = zappingProgress;
        this.zappingTitle = zappingTitle;
    }
}
