/*
 * The two player controls a VisibleFocus request can name.
 */
package app.vod.details;

public enum ControlElement {
    PlayPause,
    Slider
}
