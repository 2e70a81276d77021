/*
 * Dialog for picking a time span on a channel. The channel, start, end, day start and duration are
 * kept as state flows. Four jobs are launched on Dispatchers.Default when the dialog loads.
 * onCreate reads the channel id from the arguments. onDialogCreated stores the binding, raises
 * viewReady and wires up the three choice buttons and the action button. onDestroyView resets both
 * before the views go away.
 */
package app.replay

import android.os.Build
import android.os.Bundle
import app.movie.Identifier
import app.ui.BindingDialogFragment
import app.replay.DialogTimePickerInflater as ScheduleInflater
import app.replay.TimeShiftAction as ScheduleButtonEvent
import androidx.activity.ComponentDialog
import kotlinx.coroutines.Dispatchers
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
  /**
   * Start and end both begin at the current whole hour, so 14:37:12 becomes 14:00:00.
   */
  @JvmField val startTime = MutableStateFlow(LocalDateTime.now().withMinute(0).withSecond(0).withNano(0))
  val endTime = MutableStateFlow(LocalDateTime.now().withMinute(0).withSecond(0).withNano(0))
  /**
   * Midnight at the start of the current day.
   */
  val dayStartTime = MutableStateFlow(LocalDateTime.now().withHour(0).withMinute(0).withSecond(0).withNano(0))
  /**
   * The span length begins at one hour.
   */
  val duration = MutableStateFlow(1.toDuration(DurationUnit.HOURS))
  /**
   * Gives the full day name, the day of the month and the full month name, in the default locale.
   */
  @JvmField val dayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE dd MMMM")
  @JvmField val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The channel comes with the dialog's arguments ("channel_id").
    val args = arguments
    // When there are no arguments, or the key is missing, the channel stays null.
    val item: Serializable? = if (args != null && args.containsKey("channel_id")) {
      // The typed getSerializable overload exists from API 33; older releases use the untyped call
      // and then cast.
      if (Build.VERSION.SDK_INT >= 33) {
        args.getSerializable("channel_id", Identifier::class.java)
      } else {
        // On older releases, a key that is present but holds null throws here instead of leaving
        // the channel null.
        val value = args.getSerializable("channel_id")
            ?: throw NullPointerException("null cannot be cast to non-null type fr.selleren.common.entities.Identifier")
        (value as Identifier)
      }
    } else {
      (null as Serializable?)
    }
    channelId.value = item as Identifier?
  }

  /**
   * Each job is launched on its own, so none of them waits for another to finish.
   */
  override suspend fun onLoad(scope: CoroutineScope) {
    val context = Dispatchers.Default
    scope.launch(context, block = ObserveScheduleJob(this))
    scope.launch(context, block = ReplayCollectJob(this))
    scope.launch(context, block = ObserveRecentJob(this))
    scope.launch(context, block = ObserveCurrentJob(this))
  }

  override fun onDialogCreated(binding: AbstractButtonsBinding, dialog: ComponentDialog) {
    // The binding is stored before viewReady turns true, so anything reacting to that flag finds
    // it already set.
    buttons = binding
    viewReady.value = true
    // The indices do not follow the button order: the first button gets 0, the third gets 1 and
    // the second gets 2.
    binding.firstButton.onEvent = ScheduleButtonEvent(this, 0)
    binding.thirdButton.onEvent = ScheduleButtonEvent(this, 1)
    binding.secondButton.onEvent = ScheduleButtonEvent(this, 2)
    binding.actionButton.setOnClickListener(ScheduleSubmit(this))
  }

  /** The dialog's binding while its views exist, for the text updates (DateTextUpdate, DurationText, DateRangeText). */
  @JvmField var buttons: AbstractButtonsBinding? = null

  /** Whether the dialog's views exist; the text jobs wait for it, so the first values are shown too. */
  val viewReady = MutableStateFlow(false)

  override fun onDestroyView() {
    // The flag is lowered before the binding is dropped and before the superclass tears the views
    // down.
    viewReady.value = false
    buttons = null
    super.onDestroyView()
  }

  companion object {
    const val INITIAL_HOUR: Int = 0
  }
}
