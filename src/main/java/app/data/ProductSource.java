/*
 * Catalog contract with one suspend-style call fetching a ProviderAccount's feed.
 */
package app.data;

import app.movie.ProviderAccount;
import kotlin.coroutines.Continuation;

public interface ProductSource extends CatalogBase {
    Object fetchFeed(ProviderAccount providerAccount, Continuation continuation);
}
