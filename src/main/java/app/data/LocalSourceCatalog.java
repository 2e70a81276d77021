/*
 * A SourceCatalogBase built from a ProfileStore and a Map; it adds no behaviour of its own.
 */
package app.data;

import app.movie.Checks;
import java.util.Map;

public final class LocalSourceCatalog extends SourceCatalogBase {
    public LocalSourceCatalog(ProfileStore profileStore, Map map) {
        super(profileStore, map);
        Checks.checkNotNullParameter(profileStore, "local");
    }
}
