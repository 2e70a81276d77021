package app.settings.actions

import app.inject
import com.zalsavia.ipflix.R
import kotlin.time.Duration

class LiveUiPage : OptionsBase() {

  override suspend fun getItems(): List<Any> {
    val preferences: AppConfig by inject()
    val items = ArrayList<Any>()
    items.add(HeaderItem(getString(R.string.display)))
    items.add(
      ToggleItem(
        getString(R.string.hide_channel_prefixes),
        { isChecked: Boolean ->
          launchAction { preferences.liveUi.hideChannelPrefixes = isChecked }
        },
        preferences.liveUi.hideChannelPrefixes,
      )
    )
    items.add(HeaderItem("Remote features"))
    items.add(
      ToggleItem(
        getString(R.string.hide_channels_on_click),
        { isChecked: Boolean ->
          launchAction { preferences.liveUi.hideChannelsOnClick = isChecked }
        },
        preferences.liveUi.hideChannelsOnClick,
      )
    )
    val shortHours = preferences.liveUi.zappingDelay
    items.add(
      PickerItem(
        "Zapping delay",
        shortHours,
        ShortIntervals,
        { duration: Duration -> duration.toString() },
        { duration: Duration ->
          launchAction { preferences.liveUi.zappingDelay = duration }
        },
      )
    )
    items.add(
      PickerItem(
        getString(R.string.auto_hide_live_interface),
        preferences.liveUi.autoHideDelay,
        LongIntervals,
        { duration: Duration -> duration.toString() },
        { duration: Duration ->
          launchAction { preferences.liveUi.autoHideDelay = duration }
        },
      )
    )
    items.add(HeaderItem("Remote key binding"))
    val keys = preferences.liveUi.keyBindings
    val iterator = keys.entries.iterator()
    while (iterator.hasNext()) {
      val entry = iterator.next()
      val action = entry.key
      items.add(
        ActionItem(
          ViewHelpers.getLocalizedName(action),
          InputHelper.describeKey(entry.value),
          { editKeyBinding(entry.key, preferences) },
          { launchAction { preferences.liveUi.removeKeyBinding(entry.key) } },
          false,
          null,
        )
      )
    }
    items.add(CaptionItem(getString(R.string.long_press_on_a_card_to_remove_the_binding)))
    return items
  }
}
