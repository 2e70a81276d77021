/*
 * Pushes a chosen date-time into ScheduleFragment's time, date and programs holders on the main
 * thread.
 */
package app.replay

import androidx.lifecycle.liveData
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LocalTimeSetter(private val viewModel: ScheduleFragment) {
    //region Conversion
    suspend fun set(time: LocalDateTime) {
        withContext(Dispatchers.Main) {
            viewModel.time.value = time
            viewModel.date.value = time.toLocalDate()

            val syr = SortHeaderRes()
            // Appends day and short month to the programs label. For example, 5 March gives "(05
            // Mar)" in an English locale.
            val text = syr.programs + " (" + time.format(DateTimeFormatter.ofPattern("dd MMM")) + ")"
            // Each call replaces programs with a new LiveData that emits the text once.
            viewModel.programs.value = liveData(Dispatchers.Default) {
                this.emit(text)
            }
        }
    }
    //endregion
}
