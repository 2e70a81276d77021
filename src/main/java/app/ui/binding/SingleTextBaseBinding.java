/*
 * Holds one MaterialTextView as a public final field, set once by the constructor. Because no
 * fields are observed, zero is passed to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

public abstract class SingleTextBaseBinding extends androidx.databinding.ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public SingleTextBaseBinding(Object _bindingComponent, View _root
        , MaterialTextView textView) {
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }

  public final MaterialTextView textView;

}
