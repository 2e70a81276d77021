/*
 * Declares a suspending fetch of a MovieSource and a ProviderData resolution.
 */
package app.movie;

import kotlin.coroutines.Continuation;

public interface ContentResolver {
   Object fetch(MovieSource item, Continuation completion);

   Object resolve(ProviderData source);
}
