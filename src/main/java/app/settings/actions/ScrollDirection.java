/*
 * Two-value direction with Up and Down and no attached behavior.
 */
package app.settings.actions;

public enum ScrollDirection {
    Up,
    Down
}
