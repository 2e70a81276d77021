package app.config;

import android.content.SharedPreferences;
import kotlin.reflect.KProperty;

/**
 * The switch of the settings root page's history section (RootTimestampUpdateJob writes it): its
 * second property, "enabled", is kept in the settings file under "historyEnabled", where the
 * history pages read it (HistorySettings' AppConfig.historyEnabled).
 */
public final class DisplayConfig {
    public static final KProperty[] $$delegatedProperties = new KProperty[2];

    public final BooleanPreference enabledDelegate;

    public DisplayConfig(SharedPreferences preferences) {
        this.enabledDelegate = new BooleanPreference(preferences, "historyEnabled");
    }

    /** A boolean kept in [preferences] under [key]. */
    public static final class BooleanPreference {
        private final SharedPreferences preferences;
        private final String key;

        public BooleanPreference(SharedPreferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        public void write(Object thisRef, Boolean value, KProperty property) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }
}
