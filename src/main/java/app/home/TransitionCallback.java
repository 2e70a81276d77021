/*
 * Coil image target with two modes over the home scene binding. Mode 0 handles the logo: while
 * loading or on error the logo is cleared and the title shown, and on success the title is hidden
 * and the logo shown. Any other mode handles the background: loading dims it to 0.25, and success
 * or error fade it out before swapping in the new image or clearing it. onStart uses only first,
 * onError only second and onSuccess only third.
 */
package app.home;

import android.graphics.drawable.Drawable;

import app.ui.binding.HomeSceneBinding;
import fr.selleren.atv.scenes.root.FadingImageView;

public final class TransitionCallback implements coil.target.Target {
    public final int mode;
    public final HomeSceneBinding first;
    public final HomeSceneBinding second;
    public final HomeSceneBinding third;

    public TransitionCallback(final HomeSceneBinding first, final HomeSceneBinding second, final HomeSceneBinding third, final int i) {
        this.mode = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onStart(Drawable drawable) {
        switch (this.mode) {
            case 0:
                this.first.logoView.setImageDrawable(null);
                this.first.titleView.setAlpha(1.0F);
                return;
            default:
                FadingImageView backgroundView = this.first.backgroundView;
                backgroundView.clearAnimation();
                backgroundView.animate().setDuration(500L).alpha(0.25F).start();
                return;
        }
    }

    @Override
    public final void onSuccess(Drawable drawable) {
        switch (this.mode) {
            case 0:
                this.third.titleView.setAlpha(0.0F);
                this.third.logoView.setImageDrawable(drawable);
                return;
            default:
                FadingImageView backgroundView = this.third.backgroundView;
                backgroundView.clearAnimation();
                // For example, from 0.25 the view fades to 0 over 500 ms, then FadeRunnable mode 1
                // sets the drawable as the view fades back up to 0.5 over another 500 ms.
                backgroundView.animate().setDuration(500L).alpha(0.0F).withEndAction(new FadeRunnable(backgroundView, drawable, 1)).start();
                return;
        }
    }

    @Override
    public final void onError(Drawable drawable) {
        switch (this.mode) {
            case 0:
                this.second.logoView.setImageDrawable(null);
                this.second.titleView.setAlpha(1.0F);
                return;
            default:
                FadingImageView backgroundView = this.second.backgroundView;
                backgroundView.clearAnimation();
                // Mode 0 with a null drawable clears the image once the fade-out ends.
                backgroundView.animate().setDuration(500L).alpha(0.0F).withEndAction(new FadeRunnable(backgroundView, null, 0)).start();
                return;
        }
    }
}
