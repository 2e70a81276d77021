/*
 * Builds the live-TV options list: display toggles, a categories link, remote delay pickers and
 * one card per key binding. Each control starts from the injected config's current value and
 * writes changes back inside launchAction.
 */
package app.settings.actions

import app.di.inject
import app.prefs.AppConfig
import com.zalsavia.ipflix.R
import kotlin.time.Duration

class LiveUiPage : OptionsBase() {

  override suspend fun getItems(): List<Any> {
    // Delegated property, so its value comes from inject when it is first read.
    val preferences: AppConfig by inject()
    val items = ArrayList<Any>()
    items.add(HeaderItem(getString(R.string.display)))
    items.add(
      ToggleItem(
        getString(R.string.hide_channel_prefixes),
        { isChecked: Boolean ->
          launchAction { preferences.zapping.cleanChannelNames = isChecked }
        },
        preferences.zapping.cleanChannelNames,
      )
    )
    items.add(NavItem(getString(R.string.categories)) { CategoriesPage.newFragment(app.movie.ContentType.Live) })
    items.add(HeaderItem("Remote features"))
    items.add(
      ToggleItem(
        getString(R.string.hide_channels_on_click),
        { isChecked: Boolean ->
          launchAction { preferences.zapping.hideOnClickChannel = isChecked }
        },
        preferences.zapping.hideOnClickChannel,
      )
    )
    val shortHours = preferences.zapping.zappingDelay
    // The picker starts at the stored delay and offers ShortIntervals. Labels use
    // Duration.toString, so 1500 ms shows as 1.5s.
    items.add(
      PickerItem(
        "Zapping delay",
        shortHours,
        ShortIntervals,
        { duration: Duration -> duration.toString() },
        { duration: Duration ->
          launchAction { preferences.zapping.zappingDelay = duration }
        },
      )
    )
    // Same picker shape as the zapping delay, but it offers LongIntervals for the auto-hide delay.
    items.add(
      PickerItem(
        getString(R.string.auto_hide_live_interface),
        preferences.zapping.autoHideDelay,
        LongIntervals,
        { duration: Duration -> duration.toString() },
        { duration: Duration ->
          launchAction { preferences.zapping.autoHideDelay = duration }
        },
      )
    )
    items.add(HeaderItem("Remote key binding"))
    val keys = preferences.zapping.getKeyBindings()
    // Adds one ActionItem per binding, in the map's iteration order. An empty map leaves only the
    // header and the caption.
    val iterator = keys.entries.iterator()
    while (iterator.hasNext()) {
      val entry = iterator.next()
      val action = entry.key
      // A click opens the editor for this action, and the second callback launches RemoveEntry for
      // this entry.
      items.add(
        ActionItem(
          getLocalizedName(requireContext(), action),
          InputHelper.describeKey(entry.value),
          { editKeyBinding(entry.key, preferences) },
          { launchJob(RemoveEntry(lazyOf(preferences), entry, null)) },
          false,
          null,
        )
      )
    }
    items.add(CaptionItem(getString(R.string.long_press_on_a_card_to_remove_the_binding)))
    return items
  }
}
