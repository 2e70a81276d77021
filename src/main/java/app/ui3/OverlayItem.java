/*
 * The overlay actions that live TV key bindings are keyed by.
 */
package app.ui3;

public enum OverlayItem {
    ShowGrid,
    ShowNavigation,
    ShowBanner,
    ShowTimeLine,
    ShowDetails,
    ChannelUp,
    ChannelDown,
    ShowEpg
}
