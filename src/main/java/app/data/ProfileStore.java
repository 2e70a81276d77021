/*
 * Marker interface that adds no members beyond those of StoreClient.
 */
package app.data;

public interface ProfileStore extends StoreClient {
}
