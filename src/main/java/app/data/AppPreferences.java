/*
 * Marker interface that adds nothing to the ProductRepository contract it extends.
 */
package app.data;

public interface AppPreferences extends ProductRepository {
}
