/*
 * A named preference key whose name is the string passed to SharedPreferences. The static fields
 * hold shared keys that are created when the class is first initialized.
 */
package app.ui3;

import app.movie.Checks;

public final class PreferenceKey {
    public final String name;
    public static final PreferenceKey addHostHeader = new PreferenceKey("AddHostHeader");
    public static final PreferenceKey ipV4Only = new PreferenceKey("IpV4Only");
    public static final PreferenceKey currentDns;
    public static final PreferenceKey channelHistoryEnabled;
    public static final PreferenceKey movieHistoryEnabled;
    public static final PreferenceKey seriesHistoryEnabled;

    static {
        new PreferenceKey("AndroidTvHomeMigrationDone");
        new PreferenceKey("SyncFailureMigrationDone");
        new PreferenceKey("ComposeWorkMigrationDone");
        currentDns = new PreferenceKey("current_dns");
        channelHistoryEnabled = new PreferenceKey("ChannelHistoryEnabled");
        movieHistoryEnabled = new PreferenceKey("MovieHistoryEnabled");
        seriesHistoryEnabled = new PreferenceKey("SeriesHistoryEnabled");
        new PreferenceKey("LatestProfileOnHome");
    }

    /**
     * equals is not overridden, so two keys with the same name are different objects. Storage code
     * uses the name field, as the putString call in LiveTvKeyMapping shows.
     */
    public PreferenceKey(String name) {
        Checks.checkNotNullParameter(name, "name");
        this.name = name;
    }
}
