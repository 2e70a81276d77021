package app.settings.actions

import com.zalsavia.ipflix.R

internal class OptionListBuilder : OptionsBase() {
    lateinit var labelFunction: ((String?) -> String)
    lateinit var value: PickerItem

    override suspend fun fetchItems(): List<VisibleItem> = mutableListOf<VisibleItem>().apply {
        add(HeaderItem(name = value.name))
        for (option in value.items) {
            add(
                ActionItem(
                    name = value.label(option),
                    onClick = {
                        labelFunction(option)
                    },
                    trailingIcon = if (option == value.value) R.drawable.ic_check else null,
                ))
        }
    }
}
