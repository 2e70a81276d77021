/*
 * Three focusable regions of the live TV channel list, whose ordinals 0, 1 and 2 are relied on.
 */
package app.flow;

public enum FocusSection {Groups, Channels, Actions}
