/*
 * Creates an ActorRowHolder for each grid binding and attaches a z_2 object to the holder's extras
 * map, keyed by the z_2 class. The z_2 holds a one-element array with a y_2, on which a(0f) is
 * called and whose b field is set to 0.
 */
package app.rows;

import app.collection.KeyedMap;
import app.movie.Checks;
import app.ui.binding.HorizontalGridBaseBinding;
import app.viewbinding.LayoutBinding;

/**
 * Row presenter that creates {@link ActorRowHolder}s and attaches an alignment setting to each.
 */
public final class ProgramRowPresenter extends BasePresenter {
    @Override
    public final BoundViewHolder onCreateViewHolder(LayoutBinding binding) {
        HorizontalGridBaseBinding gridBinding = (HorizontalGridBaseBinding) binding;
        Checks.checkNotNullParameter(gridBinding, "binding");
        BoundViewHolder bviewHolder = new ActorRowHolder(gridBinding);

        androidx.leanback.widget.z_2 facet = new androidx.leanback.widget.z_2();
        androidx.leanback.widget.y_2 alignmentDef = new androidx.leanback.widget.y_2();
        alignmentDef.a(0f);
        alignmentDef.b = 0;

        androidx.leanback.widget.y_2[] defs = { alignmentDef };
        facet.a = defs;

        // The map is created only when absent, so entries already present are kept.
        if (bviewHolder.extras == null) {
            bviewHolder.extras = new KeyedMap();
        }

        // Keyed by the z_2 class, so code that looks it up by that class finds this instance.
        bviewHolder.extras.put(androidx.leanback.widget.z_2.class, facet);

        return bviewHolder;
    }
}
