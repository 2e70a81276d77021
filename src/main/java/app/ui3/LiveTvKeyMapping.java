/*
 * Builds the map from overlay actions to key bindings for live TV, using a "#"-joined string
 * preference. When the preference is absent, the constructor first builds default bindings per
 * OverlayItem and writes them to storage. It then reads the stored string back and parses it into
 * a LinkedHashMap, so the final mappings always come from the stored text. A parse failure of any
 * kind leaves an empty map instead of throwing.
 */
package app.ui3;

import android.content.SharedPreferences;

import androidx.fragment.app.x_2;

import app.movie.Checks;

import app.tv.toast.AppConstants;

import collections.CollectionUtils;

import collectionsext.CollectionUtils2;
import collectionsext.EmptyMap;
import collectionsext.IterableUtils;
import collectionsext.MapUtils;

import datetime.DateTime;

import duration.Duration;

import flow.FlowUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import text.StringUtils;

import tuples.Pair;

public final class LiveTvKeyMapping {
    /**
     * Reads go through k on storage.b. Writes go through the SharedPreferences held in storage.b's
     * own b field.
     */
    public final com.google.firebase.crashlytics.internal.common.g_2 storage;
    public final PreferenceKey key;
    /**
     * On first run this is first set to the default map. It is then replaced by the parsed stored
     * string, or by EmptyMap if parsing throws.
     */
    public Map mappings;

    public LiveTvKeyMapping(com.google.firebase.crashlytics.internal.common.g_2 storage) {
        this.storage = storage;
        this.key = new PreferenceKey("live_tv_key_mapping");
        // Without a stored mapping, the default key bindings are written first
        if (((String) ((com.google.firebase.crashlytics.internal.common.g_2) storage.b).k(String.class, this.key)) == null) {
            OverlayItem[] values = OverlayItem.values();
            ArrayList arrayList = new ArrayList();
            // Each OverlayItem is matched explicitly. ChannelUp and ChannelDown get no default
            // binding, and a constant not listed here reaches the default branch and throws.
            for (OverlayItem key : values) {
                Pair key2;
                switch (key) {
                    case ShowGrid:
                        // ShowGrid and ShowEpg both use key code 23 and differ only in longClick,
                        // which is why LegacyBind compares both fields.
                        LegacyBind l = new LegacyBind(23, false);
                        key2 = new Pair(key, l);
                        break;
                    case ShowNavigation:
                        l = new LegacyBind(21, false);
                        key2 = new Pair(key, l);
                        break;
                    case ShowBanner:
                        l = new LegacyBind(19, false);
                        key2 = new Pair(key, l);
                        break;
                    case ShowTimeLine:
                        l = new LegacyBind(20, false);
                        key2 = new Pair(key, l);
                        break;
                    case ShowDetails:
                        l = new LegacyBind(22, false);
                        key2 = new Pair(key, l);
                        break;
                    case ChannelUp:
                    case ChannelDown:
                        key2 = null;
                        break;
                    case ShowEpg:
                        l = new LegacyBind(23, true);
                        key2 = new Pair(key, l);
                        break;
                    default:
                        throw new x_2((Object) null);
                }
                // Items without a default binding produce null and are left out, so the default
                // map has six entries.
                if (key2 != null) {
                    arrayList.add(key2);
                }
            }

            // The pairs become the mappings map, and its entries are listed so they can be joined
            // into the stored string.
            List entries = MapUtils.toList(this.mappings =
                    CollectionUtils.mapOf(Arrays.copyOf(
                            arrayList.toArray(new Pair[0])
                            , arrayList.size())));

            // The parser below splits entries on "#" and then fields on "|" into name, key code
            // and flag. ENTRY_FORMATTER's output therefore has to take that three-field shape for
            // the defaults to parse back.
            String concat = CollectionUtils2.joinToString(entries, "#", null, null, AppConstants.ENTRY_FORMATTER, 30);
            com.google.firebase.crashlytics.internal.common.g_2 backendOutput = (com.google.firebase.crashlytics.internal.common.g_2) storage.b;
            backendOutput.getClass();
            PreferenceKey preferenceKey = this.key;
            Checks.checkNotNullParameter(preferenceKey, "key");
            // With String as the value type, putString stores the joined text. apply() changes the
            // in-memory preferences at once and writes them to disk in the background.
            if (Checks.areEqual(String.class, String.class)) {
                ((SharedPreferences) backendOutput.b).edit().putString(preferenceKey.name, concat).apply();
            } else if (Checks.areEqual(String.class, Boolean.class) ? true : Checks.areEqual(String.class, boolean.class)) {
                ((SharedPreferences) backendOutput.b).edit().putBoolean(preferenceKey.name,
                        (boolean) (Boolean) (Object) concat).apply();
            } else if (Checks.areEqual(String.class, Long.class) ? true : Checks.areEqual(String.class, long.class) ? true : Checks.areEqual(String.class, Long.TYPE)) {
                ((SharedPreferences) backendOutput.b).edit().putLong(preferenceKey.name,
                        (Long) (Object) concat).apply();
            } else if (Checks.areEqual(String.class, List.class)) {
                ((SharedPreferences) backendOutput.b).edit().putString(preferenceKey.name, CollectionUtils2.joinToString((List) (Object) concat, "#####", null, null, null, 62)).apply();
            } else if (Checks.areEqual(String.class, DateTime.class)) {
                ((SharedPreferences) backendOutput.b).edit().putLong(preferenceKey.name, ((DateTime) (Object) concat).toEpochMillis()).apply();
            } else {
                if (!Checks.areEqual(String.class, Duration.class)) {
                    throw new IllegalArgumentException("Type " + String.class + " is not supported by preferences");
                }
                ((SharedPreferences) backendOutput.b).edit().putLong(preferenceKey.name, Duration.toMillis(((Duration) (Object) concat).rawValue)).apply();
            }
        }

        PreferenceKey lookupKey = this.key;
        // This read runs on every construction, whether the value was just seeded or saved
        // earlier.
        String mapStr = (String) ((com.google.firebase.crashlytics.internal.common.g_2) storage.b).k(String.class, lookupKey);
        // Entries are separated by "#", fields of an entry by "|"
        try {
            // Exceptions from anywhere in this block are caught below. That includes a null
            // string, an entry with fewer than three fields, an unknown item name for valueOf and
            // a non-numeric key code for parseInt.
            Checks.checkNotNull(mapStr);

            Iterable split = StringUtils.split(mapStr, new String[]{"#"});
            int size = FlowUtils.mapCapacity(IterableUtils.collectionSizeOrDefault(split, 10));
            // The capacity is derived from the number of split entries and floored at 16.
            LinkedHashMap map = new LinkedHashMap<>(size < 16 ? 16 : size);
            // Example: the entry "ShowGrid|23|false" becomes ShowGrid -> LegacyBind(23, false).
            // The LinkedHashMap keeps the order in which entries were stored.
            for (String entry : (Iterable<String>) split) {
                List parts = StringUtils.split(entry, new String[]{"|"});
                Object namePart = parts.get(0);
                Object keyCodePart = parts.get(1);
                Object longClickPart = parts.get(2);

                String name = (String) namePart;
                String s1 = (String) keyCodePart;
                String s2 = (String) longClickPart;

                map.put(OverlayItem.valueOf(name),
                        new LegacyBind(Integer.parseInt(s1), Boolean.parseBoolean(s2)));
            }
            this.mappings = map;
        } catch (Throwable e) {
            // One bad entry discards the whole mapping, not only that entry.
            this.mappings = EmptyMap.INSTANCE;
        }
    }
}
