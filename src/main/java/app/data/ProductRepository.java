/*
 * Catalog contract adding suspend-style calls to fetch products and restore purchases.
 */
package app.data;

import app.movie.Identifier;
import kotlin.coroutines.Continuation;

public interface ProductRepository extends CatalogBase {
    Object fetchProducts(Identifier identifier, Continuation continuation);

    Object restorePurchases(Continuation continuation);
}
