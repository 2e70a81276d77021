package app.cards;

import android.graphics.drawable.Drawable;

import app.rows.BoundViewHolder;
import app.image.ImageTarget;

import app.databinding.BackdropBinding;

public final class DrawableTargetHandler implements ImageTarget {
    public final BoundViewHolder imageHolder;
    public final BoundViewHolder placeholderHolder;

    public DrawableTargetHandler(BoundViewHolder holder, BoundViewHolder imageHolder) {
        this.placeholderHolder = holder;
        this.imageHolder = imageHolder;
    }

    @Override
    public final void onError(Drawable errorDrawable) {
        BoundViewHolder boundViewHolder = this.imageHolder;
        ((BackdropBinding) boundViewHolder.binding).overlay.setAlpha(0.0f);
        ((BackdropBinding) boundViewHolder.binding).image.setImageDrawable(errorDrawable);
    }

    @Override
    public final void onStart(Drawable placeholder) {
    }

    @Override
    public final void onSuccess(Drawable result) {
        BoundViewHolder boundViewHolder = this.placeholderHolder;
        ((BackdropBinding) boundViewHolder.binding).overlay.setAlpha(1.0f);
        ((BackdropBinding) boundViewHolder.binding).image.setImageDrawable(null);
    }
}
