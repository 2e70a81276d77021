/*
 * Concrete binding for the player layout. The constructor maps nine slots from the tree and passes
 * eight views to PlayerBindingBase in that class's parameter order. It then clears the root tag,
 * registers itself on the root and requests a first rebind. With no variables or observables, the
 * remaining overrides only track one dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import fr.selleren.atv.exo_player.MyExoPlayerView;
import fr.selleren.atv.ui.views.InterceptorConstraintLayout;

public final class PlayerLayoutBinding extends PlayerBindingBase {
    /**
     * Slot 0 is the root layout. The ids fill slots 1 to 8, in the order the constructor reads
     * them.
     */
    public static final SparseIntArray PLAYER_VIEWS = new SparseIntArray();
    /**
     * Starts with every bit set, so a new binding reports pending work.
     */
    public long dirtyFlags = -1L;

    static {
        PLAYER_VIEWS.put(R.id.playerView, 1);
        PLAYER_VIEWS.put(R.id.zappingCard, 2);
        PLAYER_VIEWS.put(R.id.zappingLogo, 3);
        PLAYER_VIEWS.put(R.id.zappingTitle, 4);
        PLAYER_VIEWS.put(R.id.zappingEpgTitle, 5);
        PLAYER_VIEWS.put(R.id.zappingEpgBegin, 6);
        PLAYER_VIEWS.put(R.id.zappingProgress, 7);
        PLAYER_VIEWS.put(R.id.container, 8);
    }

    public PlayerLayoutBinding(final View view) {
        // Nine slots: the root plus eight mapped ids.
        this(view, mapBindings(null, view, 9, null, PLAYER_VIEWS));
    }

    private PlayerLayoutBinding(final View view, final Object[] bindings) {
        // Traced: [1] player, [0] root, [2] card, [6] EPG begin, [5] EPG title, [3] logo, [7]
        // progress, [4] title.
        super(null, view, (MyExoPlayerView) bindings[1], (InterceptorConstraintLayout) bindings[0], (MaterialCardView) bindings[2], (MaterialTextView) bindings[6], (MaterialTextView) bindings[5], (AppCompatImageView) bindings[3], (LinearProgressIndicator) bindings[7], (MaterialTextView) bindings[4]);
        final FrameLayout container = (FrameLayout) bindings[8];
        // Clears the layout marker tag on the root after mapping.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the dirty flag and schedules executeBindings, which then clears it.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
