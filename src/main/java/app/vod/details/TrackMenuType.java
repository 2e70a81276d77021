/*
 * Track menu kinds the player controls tell apart, with None meaning no menu is open.
 */
package app.vod.details;

public enum TrackMenuType {
    None,
    Subtitles,
    Audio,
    AspectRatio
}
