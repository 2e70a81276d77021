/*
 * Maps a ProviderAccount in a suspendable call that takes a kotlin Continuation rather than
 * Continuation2.
 */
package app.data;

import app.movie.ProviderAccount;
import kotlin.coroutines.Continuation;

public interface Mapper {
    public Object map(ProviderAccount providerAccount, Continuation continuation);
}
