/*
 * Marker type for playlist switching states, implemented by the constant states and by
 * SwitchPlaylist.
 */
package app.flow;

public interface PlaylistSwitchState {
}
