/*
 * Abstract binding holder for a cover image, a progress indicator and title and subtitle texts,
 * with a static inflate that builds the concrete PosterCardBinding through a shared helper.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("deprecation")
public abstract class PosterCardBaseBinding extends ViewDataBinding {
  @SuppressWarnings("unused")
  public static final int DEFAULT_INDEX = 0;

  public final AppCompatImageView coverImage;

  public final LinearProgressIndicator progressIndicator;

  public final MaterialTextView subtitleText;

  public final MaterialTextView titleText;

  public PosterCardBaseBinding(Object _bindingComponent, View _root,
      AppCompatImageView coverImage, LinearProgressIndicator progressIndicator,
      MaterialTextView subtitleText, MaterialTextView titleText) {
    // Zero observed local fields; no property changes are tracked.
    super(_bindingComponent, _root, 0);
    this.coverImage = coverImage;
    this.progressIndicator = progressIndicator;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

    /**
     * Passes the pending_vod_card layout, the parent and attach flag, and the PosterCardBinding
     * constructor as factory to InflateBinding.inflateBinding; the result is typed as this base.
     */
    public static PosterCardBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return app.ui.InflateBinding.inflateBinding(inflater, com.zalsavia.ipflix.R.layout.pending_vod_card, parent, attachToParent, app.ui.binding.PosterCardBinding::new);
    }
}
