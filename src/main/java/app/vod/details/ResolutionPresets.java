/*
 * Picks a resolution preset name for a video size by comparing width times height against a fixed
 * table of seven pixel counts.
 */
package app.vod.details;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.collections.MapsKt;
import app.media.VideoSize;
import kotlin.Pair;

public abstract class ResolutionPresets {

    /**
     * Kotlin's mapOf keeps insertion order, so 2k is scanned after QHD although its count lies
     * between FHD and QHD.
     */
    public static final Map PRESETS = MapsKt.mapOf(
            new Pair[]{new Pair("SD", 307200), new Pair("HD", 921600), new Pair("FHD", 2073600), new Pair("QHD", 3686400), new Pair("2k", 2211840), new Pair("4k", 8294400), new Pair("8k", 33177600)});

    // Returns the preset whose pixel count is closest to the given size.
    public static final String nearestPreset(VideoSize receiver) {
        int pixels = receiver.getWidth() * receiver.getHeight();

        Iterator iterator = PRESETS.entrySet().iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        } else {
            Object nearest = iterator.next();
            if (iterator.hasNext()) {
                int nearestDistance = Math.abs(((Number) ((Map.Entry) nearest).getValue()).intValue() - pixels);

                do {
                    Object entry = iterator.next();
                    int distance = Math.abs(((Number) ((Map.Entry) entry).getValue()).intValue() - pixels);
                    // Only a strictly smaller distance replaces the pick, so ties go to the
                    // earlier entry; 2560x1080 = 2764800 ends on 2k at distance 552960, beating
                    // FHD at 691200 and QHD at 921600.
                    if (nearestDistance > distance) {
                        nearest = entry;
                        nearestDistance = distance;
                    }
                } while (iterator.hasNext());
            }

            return (String) ((Map.Entry) nearest).getKey();
        }

    }
}
