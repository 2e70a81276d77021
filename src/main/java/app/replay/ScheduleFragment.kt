package app.replay

import android.os.Build
import android.os.Bundle
import app.movie.Identifier
import app.ui.BindingDialogFragment
import app.ui2.ClickHandler
import app.ui.binding.AbstractButtonsBinding
import java.io.Serializable
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ScheduleFragment : BindingDialogFragment<AbstractButtonsBinding>(ScheduleInflater) {
  val channelId = MutableStateFlow<Identifier?>(null)
  val startTime = MutableStateFlow(LocalDateTime.now().withMinute(0).withSecond(0))
  val endTime = MutableStateFlow(LocalDateTime.now().withMinute(0).withSecond(0))
  val dayStartTime = MutableStateFlow(LocalDateTime.now().withHour(0).withMinute(0).withSecond(0))
  val duration = MutableStateFlow(1.toDuration(DurationUnit.HOURS))
  val dayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE dd MMMM")
  val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

  override fun W(savedInstanceState: Bundle?) {
    super.W(savedInstanceState)
    val item: Serializable? = if (savedInstanceState != null && savedInstanceState.containsKey("channel_id")) {
      if (Build.VERSION.SDK_INT >= 33) {
        androidx.activity.g_2.v(savedInstanceState)
      } else {
        val value = savedInstanceState.getSerializable("channel_id")
            ?: throw NullPointerException("null cannot be cast to non-null type fr.selleren.common.entities.Identifier")
        (value as Identifier)
      }
    } else {
      (null as Serializable?)
    }
    channelId.value = item as Identifier?
  }

  override suspend fun onLoad(scope: CoroutineScope) {
    val context = yh.k0_2.a
    scope.launch(context, block = ObserveScheduleJob(this))
    scope.launch(context, block = ReplayCollectJob(this))
    scope.launch(context, block = ObserveRecentJob(this))
    scope.launch(context, block = ObserveCurrentJob(this))
  }

  override fun onDialogCreated(binding: AbstractButtonsBinding, dialog: androidx.activity.k_2?) {
    binding.firstButton.setOnEvent(ScheduleButtonEvent(this, 0))
    binding.thirdButton.setOnEvent(ScheduleButtonEvent(this, 1))
    binding.secondButton.setOnEvent(ScheduleButtonEvent(this, 2))
    binding.actionButton.setOnClickListener(ClickHandler(this, 12))
  }

  companion object {
    const val INITIAL_HOUR: Int = 0
  }
}
