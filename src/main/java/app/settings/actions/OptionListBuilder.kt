/*
 * Lists a picker's options under a header of its name, each labelled by the formatter and checked
 * when equal to the current value.
 */
package app.settings.actions

import com.zalsavia.ipflix.R

internal class OptionListBuilder : OptionsBase() {
    /**
     * Both fields must be assigned before fetchItems runs, or access throws.
     */
    lateinit var labelFunction: ((Any?) -> Unit)
    lateinit var value: PickerItem

    override suspend fun fetchItems(): List<VisibleItem> = mutableListOf<VisibleItem>().apply {
        add(HeaderItem(value.name))
        for (option in value.items) {
            add(
                ActionItem(
                    value.formatter.invoke(option).toString(),
                    null,
                    {
                        labelFunction(option)
                    },
                    NoOpAction,
                    false,
                    if (option == value.value) R.drawable.ic_check else null,
                ))
        }
    }
}
