package formatting

import kotlin.time.Duration
import kotlin.time.DurationUnit

/** Shows a duration of a settings picker in whole [unit]s ("48h", "3d"). */
enum class DurationFormatter(private val unit: DurationUnit) : (Duration) -> String {
    HOURS(DurationUnit.HOURS),
    DAYS(DurationUnit.DAYS);

    override fun invoke(duration: Duration): String = duration.toString(unit)
}
