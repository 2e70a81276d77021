/*
 * Declares the suspendable operations of a content source for loading, paging, refreshing,
 * resolving and selecting items. Each call takes a continuation and returns Object, so it can
 * return either a result or a suspension marker.
 */
package app.data;

import app.movie.CatalogChange;
import app.movie.Identifier;
import app.movie.ProviderAccount;
import continuation.Continuation2;

public interface ContentSource2 {
    public Object loadItems(Identifier identifier, Continuation2 continuation);

    public Object loadItemsPage(Identifier identifier, int i, Continuation2 continuation);

    public Object refresh(Identifier identifier, Continuation2 continuation);

    Object resolve(ProviderAccount providerAccount, TrackFilter trackFilter, Continuation2 continuation2);

    /**
     * Unlike the other methods, this one takes the concrete RefreshContinuation, which holds a
     * MediaRepository, rather than a generic Continuation2.
     */
    Object handleResult(Object value, RefreshContinuation continuation);

    Object select(Identifier identifier, CatalogChange catalogChange, Continuation2 continuation2);
}
