/*
 * Turns a left or right Direction into a step on the schedule's shared values: it moves the day
 * start earlier or later within the startTime to endTime window, or shortens or lengthens the
 * duration. The mode passed at construction fixes which value an instance edits. Other directions
 * do nothing.
 */
package app.replay

import kotlin.time.Duration.Companion.minutes
import app.ui.Direction

// Mode 0 shifts the day start by days, mode 1 by 15 minutes, any other mode changes the duration.
class TimeShiftAction(private val viewModel: ScheduleFragment, private val mode: Int)
    : (Direction) -> Unit {

    override fun invoke(d: Direction) {
        when (mode) {
            0 -> when (d) {
                // Clamping stops the day start from going before startTime. With startTime Monday
                // 09:00 and day start Monday 20:00, one day back gives Sunday 20:00, which is
                // raised to Monday 09:00.
                Direction.Left -> viewModel.dayStartTime.value =
                    viewModel.dayStartTime.value.minusDays(1).coerceAtLeast(viewModel.startTime.value)
                Direction.Right -> viewModel.dayStartTime.value =
                    viewModel.dayStartTime.value.plusDays(1).coerceAtMost(viewModel.endTime.value)
                else -> {}
            }
            1 -> when (d) {
                Direction.Left -> viewModel.dayStartTime.value =
                    viewModel.dayStartTime.value.minusMinutes(15).coerceAtLeast(viewModel.startTime.value)
                Direction.Right -> viewModel.dayStartTime.value =
                    viewModel.dayStartTime.value.plusMinutes(15).coerceAtMost(viewModel.endTime.value)
                else -> {}
            }
            else -> when (d) {
                // Duration stays between 15 minutes and 6 hours. At 15 minutes, Left leaves it at
                // 15, and at 5h50 Right gives 6h05, which is capped to 6h.
                Direction.Left -> viewModel.duration.value =
                    viewModel.duration.value.minus(15.minutes).coerceAtLeast(15.minutes)
                Direction.Right -> viewModel.duration.value =
                    viewModel.duration.value.plus(15.minutes).coerceAtMost((6*60).minutes)
                else -> {}
            }
        }
    }

}
