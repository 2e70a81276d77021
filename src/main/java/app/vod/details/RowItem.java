/*
 * Marker interface with no members; Row is one implementation.
 */
package app.vod.details;

public interface RowItem {
}
