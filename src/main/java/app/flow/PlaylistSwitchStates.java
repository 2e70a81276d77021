/*
 * Two singleton states, INACTIVE and ACTIVE, compared by identity since no equals is defined.
 */
package app.flow;

public final class PlaylistSwitchStates implements PlaylistSwitchState {

    public static final PlaylistSwitchStates INACTIVE = new PlaylistSwitchStates();

    public static final PlaylistSwitchStates ACTIVE = new PlaylistSwitchStates();
}
