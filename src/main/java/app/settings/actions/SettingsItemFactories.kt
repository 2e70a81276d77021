package app.settings.actions

/*
 * Settings rows built with named arguments: the pages name the parameters of [InputItem] and
 * [ActionItem] and [PickerItem], which their Java constructors cannot take.
 */

private typealias InputRow = InputItem
private typealias ActionRow = ActionItem

/** An input row: [hint] over [value]; [onChange] gets the submitted text; [error] shows under it. */
fun InputItem(hint: String, value: String, onChange: (String) -> Unit, error: String?): InputItem =
    InputRow(hint, value, onChange, error)

/** An action row of this page; a click runs [action] in the page's scope ([BaseGridPage.launchAction]). */
fun BaseGridPage.ActionItem(title: String, action: suspend () -> Unit): ActionItem =
    ActionRow(title, null, { launchAction(action) }, NoOpAction, false, null)

/** The same, with an [icon] at its end. */
fun BaseGridPage.ActionItem(title: String, action: suspend () -> Unit, icon: Int): ActionItem =
    ActionRow(title, null, { launchAction(action) }, NoOpAction, false, icon)

/** A picker row of this page: [value] among [items], each shown through [formatter]; [onActionChange] gets the chosen one. */
fun <T> BaseGridPage.PickerItem(name: String, value: T, items: Collection<T>, formatter: (T) -> String, onActionChange: (T) -> Unit): PickerItem =
    app.settings.actions.PickerItem(name, value, items, formatter, onActionChange)

/** A picker row as the per-playlist page names it: [selectedOption] among [options], each shown through [optionLabel]; [onItemSelected] gets the chosen one. */
@Suppress("UNCHECKED_CAST")
fun <T> PickerItem(title: String, selectedOption: T?, options: Collection<T>, optionLabel: (T) -> String, onItemSelected: (T) -> Unit): PickerItem =
    PickerItem(title, selectedOption as Any?, options as Collection<Any?>, optionLabel as (Any?) -> Any?, onItemSelected as (Any?) -> Any?)
