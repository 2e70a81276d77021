/*
 * Runnable with two modes for a FadingImageView. Mode 0 just sets the stored drawable. Any other
 * mode animates the view to half opacity over 500 ms and swaps in the drawable as that animation
 * starts.
 */
package app.home;

import android.graphics.drawable.Drawable;

import fr.selleren.atv.scenes.root.FadingImageView;

public final class FadeRunnable implements Runnable {
    /**
     * 0 sets the image directly; every other value animates first.
     */
    public final int mode;
    public final FadingImageView view;
    public final Drawable drawable;

    public FadeRunnable(final FadingImageView view, final Drawable drawable, int i) {
        this.mode = i;
        this.view = view;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.view.setImageDrawable(this.drawable);
                return;
            default:
                // Swap the image as the fade-in starts
                this.view.animate().setDuration(500L).withStartAction(new FadeRunnable(this.view, this.drawable, 0)).alpha(0.5F);
        }

    }
}
