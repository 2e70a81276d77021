/*
 * Abstract SettingsItem base that adds no members of its own.
 */
package app.settings.actions;

public abstract class SettingsEntry implements SettingsItem {
}
