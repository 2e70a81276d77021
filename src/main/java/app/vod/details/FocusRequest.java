/*
 * Marker type with no members, implemented by Idle and VisibleFocus.
 */
package app.vod.details;

public interface FocusRequest {
}
