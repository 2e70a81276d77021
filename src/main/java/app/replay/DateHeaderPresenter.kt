package app.replay

import app.binders.ItemBinder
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
    private val selectedGroup: StateFlow<Group?>,
) : ItemBinder<LocalDate, CaptionCardBinding>(HEADER_DIFF) {

    private val formatter = DateTimeFormatter.ofPattern("EEEE dd MMMM")

    override fun bind(holder: BoundViewHolder<CaptionCardBinding>, item: LocalDate) {
        val binding = holder.binding
        binding.titleView.text = when (item) {
            LocalDate.MIN -> holder.getStringRes(R.string.choose_a_date)
            else -> formatter.format(item).replaceFirstChar(Char::uppercase)
        }
        binding.cardView.setOnClickListener { onDateClick(item) }
    }

    override fun createHolder(binding: CaptionCardBinding): BoundViewHolder<CaptionCardBinding> {
        val holder = super.createHolder(binding)
        holder.lifecycleScope.launch(Dispatchers.Main) {
            selectedGroup.collect { group ->
                binding.titleView.isSelected = group != null
            }
        }
        return holder
    }
}
