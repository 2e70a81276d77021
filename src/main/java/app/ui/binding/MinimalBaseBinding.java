/*
 * Abstract binding holder with no view fields, only the root handed to ViewDataBinding with zero
 * observed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("deprecation")
public abstract class MinimalBaseBinding extends ViewDataBinding {
  @SuppressWarnings("unused")
  public static final int DEFAULT_INDEX = 0;

  public MinimalBaseBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
