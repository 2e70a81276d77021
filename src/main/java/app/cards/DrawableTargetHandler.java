/*
 * Image-loading target for a details header logo. On success it shows the loaded drawable as the
 * logo and hides the text title; on error it clears the logo and makes the title visible again, so
 * the title stands in when no logo loads.
 */
package app.cards;

import android.graphics.drawable.Drawable;

import app.rows.BoundViewHolder;
import coil.target.Target;

import app.ui.binding.VodDetailsHeaderBinding;

public final class DrawableTargetHandler implements Target {
    public final BoundViewHolder imageHolder;
    public final BoundViewHolder placeholderHolder;

    /**
     * The parameters map to the fields in reverse order: the first argument is the holder used on
     * error, the second is the one used on success.
     */
    public DrawableTargetHandler(BoundViewHolder holder, BoundViewHolder imageHolder) {
        this.placeholderHolder = holder;
        this.imageHolder = imageHolder;
    }

    @Override
    public final void onSuccess(Drawable result) {
        BoundViewHolder boundViewHolder = this.imageHolder;
        ((VodDetailsHeaderBinding) boundViewHolder.binding).title.setAlpha(0.0f);
        ((VodDetailsHeaderBinding) boundViewHolder.binding).logo.setImageDrawable(result);
    }

    /**
     * Nothing changes while loading, so the header keeps whatever state the previous result left.
     */
    @Override
    public final void onStart(Drawable placeholder) {
    }

    @Override
    public final void onError(Drawable error) {
        BoundViewHolder boundViewHolder = this.placeholderHolder;
        ((VodDetailsHeaderBinding) boundViewHolder.binding).title.setAlpha(1.0f);
        ((VodDetailsHeaderBinding) boundViewHolder.binding).logo.setImageDrawable(null);
    }
}
