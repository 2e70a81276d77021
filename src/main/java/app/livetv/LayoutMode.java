/*
 * Declares six layout modes, whose ordinals LayoutModeSwitchMap turns into case numbers.
 */
package app.livetv;

public enum LayoutMode {
    Explorer,
    None,
    TopPane,
    BottomPane,
    Grid,
    HorizontalExplorer
}
