/*
 * Memberless marker type shared by the SplitItem and ToggleItem settings rows.
 */
package app.settings.actions;

public interface SettingsItem {
}
