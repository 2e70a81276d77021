/*
 * Creates PendingRowHolder holders for grid rows and stores a z_2 in each holder's extras under
 * z_2.class, holding a single y_2 set up with a(0.0F) and b = 0.
 */
package app.rows;

import androidx.leanback.widget.y_2;
import androidx.leanback.widget.z_2;

import app.movie.Checks;

import app.ui.binding.HorizontalGridBaseBinding;

import bindings.ViewBindingBase;

import collections.TypedMap;

public final class GridPresenter extends BasePresenter {

  @Override
  public final BoundViewHolder createViewHolder(final ViewBindingBase viewBinding) {
    final HorizontalGridBaseBinding binding = (HorizontalGridBaseBinding)viewBinding;
    Checks.checkNotNullParameter(binding, "binding");
    BoundViewHolder holder = new PendingRowHolder(binding);
    z_2 alignmentFacet = new z_2();
    y_2 gridDef = new y_2();
    gridDef.a(0.0F);
    gridDef.b = 0;
    alignmentFacet.a = new y_2[]{gridDef};
    // extras is created on first use, so an existing map keeps its other entries.
    if (holder.extras == null) {
      holder.extras = new TypedMap();
    }
    holder.extras.put(z_2.class, alignmentFacet);
    return holder;
  }
}
