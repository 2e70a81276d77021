package app.settings.actions;

import java.util.Set;

import app.livetv.LiveTvUtils;
import app.movie.Checks;
import com.bumptech.glide.g_2;
import durations.Duration;
import durations.DurationUnit;
import helpers.Lists;
import models.KeyPress;

public abstract class InputHelper {
    public static final Set longIntervals = g_2.F0(new Duration[]{
            new Duration(Duration.ZERO),
            new Duration(Lists.toDuration(2, DurationUnit.SECONDS)),
            new Duration(Lists.toDuration(5, DurationUnit.SECONDS)),
            new Duration(Lists.toDuration(10, DurationUnit.SECONDS)),
            new Duration(Lists.toDuration(15, DurationUnit.SECONDS)),
            new Duration(Lists.toDuration(30, DurationUnit.SECONDS))
    });
    public static final Set shortIntervals = g_2.F0(new Duration[] {
            new Duration(Lists.toDuration(500, DurationUnit.MILLISECONDS)),
            new Duration(Lists.toDuration(1, DurationUnit.SECONDS)),
            new Duration(Lists.toDuration(2, DurationUnit.SECONDS)),
            new Duration(Lists.toDuration(3, DurationUnit.SECONDS)),
            new Duration(Lists.toDuration(4, DurationUnit.SECONDS)),
            new Duration(Lists.toDuration(5, DurationUnit.SECONDS))
    });

    public static final String describeKey(KeyPress key) {
        if (key != null) {
            int keyCode = key.keyCode;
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
                    default -> LiveTvUtils.concatInt("Key ", keyCode);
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
