/*
 * A Boolean callback: invoke forwards to handle, which launches one action through the owner with
 * the checked state and the shared lazy loader.
 */
package app.settings.actions

// kind selects which setting the toggle writes
class ToggleAction(
    private val owner: OptionsBase,
    private val viewModelLazy: Lazy<ItemLoader>,
    private val kind: Int,
) : (Boolean) -> Unit {
  fun handle(isChecked: Boolean) {
    // Any kind other than 0 or 1, negatives included, goes to AccountFlagSetter.
    when (kind) {
      0 -> owner.launchAction(SetFlagAction(isChecked, viewModelLazy))
      1 -> owner.launchAction(SetAutoPlayFilter(isChecked, viewModelLazy))
      else -> owner.launchAction(AccountFlagSetter(isChecked, viewModelLazy))
    }
  }

  override fun invoke(isChecked: Boolean) {
    handle(isChecked)
  }
}
