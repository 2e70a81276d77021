/*
 * Binds each date in the guide's date column to a caption card and reports clicks on it; a
 * coroutine started in createViewHolder for each card follows the chosen date held in
 * selectedGroup.
 */
package app.replay

import app.rows.ItemBinder
import app.movie.Group
import app.rows.BoundViewHolder
import com.zalsavia.ipflix.R
import app.ui.binding.CaptionCardBinding
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DateHeaderPresenter(
    private val onDateClick: (LocalDate) -> Unit,
    val selectedGroup: StateFlow<LocalDate?>,
) : ItemBinder<CaptionCardBinding>(CaptionCardInflater) {

    private val formatter = DateTimeFormatter.ofPattern("EEEE dd MMMM")

    override fun BoundViewHolder.bind(value: Any) {
        val holder = this
        // Any item that is not a LocalDate throws here.
        val item = value as LocalDate
        val binding = holder.binding as CaptionCardBinding
        // LocalDate.MIN shows the choose-a-date caption; any other day prints as weekday,
        // two-digit day and month name in the default locale, with the first letter capitalised
        // because some locales write weekdays in lowercase.
        binding.titleView.text = when (item) {
            LocalDate.MIN -> holder.getString(R.string.choose_a_date)
            else -> formatter.format(item).replaceFirstChar(Char::uppercase)
        }
        binding.cardView.setOnClickListener { onDateClick(item) }
    }

    override fun createViewHolder(binding: CaptionCardBinding): BoundViewHolder {
        val holder = super.createViewHolder(binding)
        // The chosen day's card shows the check icon.
        holder.lifecycleScope.launch(Dispatchers.Main) {
            ScheduleLifecycleCollector(holder, this@DateHeaderPresenter, binding).invoke(this)
        }
        return holder
    }
}
