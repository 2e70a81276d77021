/*
 * Turns a KeyPress into a label for display: known key codes get fixed names, others read "Key "
 * plus the code, and a long press appends " (long press)". A null key or a code of -1 yields
 * "Off". The two interval sets are read once from LiveUiKeysKt when the class loads.
 */
package app.settings.actions;

import java.util.Set;

import app.movie.Checks;
import app.websocket.stomp.KeyPress;

public abstract class InputHelper {
    public static final Set longIntervals = LiveUiKeysKt.getLongIntervals();
    public static final Set shortIntervals = LiveUiKeysKt.getShortIntervals();
    public static final String describeKey(KeyPress key) {
        if (key != null) {
            int keyCode = key.keyCode;
            // A code of -1 is handled the same as no key at all, so both fall through to "Off".
            if (keyCode != -1) {
                StringBuilder builder = new StringBuilder();
                // Android key codes: D-pad, media and channel keys
                String resolved = switch (keyCode) {
                    case 19 -> "Direction UP";
                    case 20 -> "Direction DOWN";
                    case 21 -> "Direction LEFT";
                    case 22 -> "Direction RIGHT";
                    case 23 -> "CENTER";
                    case 85 -> "Play/Pause";
                    case 126 -> "Play";
                    case 127 -> "Pause";
                    case 166 -> "Channel UP";
                    case 167 -> "Channel DOWN";
                    // For example, code 66 with longPress set gives "Key 66 (long press)".
                    default -> "Key " + keyCode;
                };
                builder.append(resolved);
                if (key.longPress) {
                    builder.append(" (long press)");
                }
                String text = builder.toString();
                Checks.checkNotNullExpressionValue(text, "StringBuilder().apply(builderAction).toString()");
                return text;
            }
        }
        return "Off";
    }
}
