/*
 * Details-pane tabs; TabSelectionAction picks them by index 0–3 in declaration order.
 */
package app.livetv.pane;

public enum DetailsTab {
    Info,
    Replay,
    Epg,
    OtherSources
}
