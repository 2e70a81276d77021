/*
 * Abstract binding holder for a root constraint layout with title and subtitle text views, all
 * final and set once from a subclass constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("deprecation")
public abstract class TitleBlockBaseBinding extends ViewDataBinding {
  @SuppressWarnings("unused")
  public static final int DEFAULT_INDEX = 0;

  public final ConstraintLayout rootLayout;

  public final MaterialTextView subtitleText;

  public final MaterialTextView titleText;

  public TitleBlockBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, MaterialTextView subtitleText, MaterialTextView titleText) {
    // Zero observed local fields, since the layout binds no observable data.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
