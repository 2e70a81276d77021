/*
 * Marker interface with no members; Provider2 constants implement it.
 */
package app.data;

public interface ProviderTag {
}
