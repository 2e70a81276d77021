/*
 * Common view of the refresh records, exposing only each record's current status.
 */
package app.refresh;

public interface RefreshRecord {
    RefreshStatus getStatus();
}
