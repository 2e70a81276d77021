/*
 * Adapts ItemRowBaseBinding.inflate to a three-argument function type, so one shared INSTANCE can
 * be passed wherever a row-binding factory is expected.
 */
package app.settings.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemRowBaseBinding

class SettingsSplitButtonInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemRowBaseBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ItemRowBaseBinding {
        return ItemRowBaseBinding.inflate(
            p1,
            p2,
            p3)
    }

    companion object {
        val INSTANCE: SettingsSplitButtonInflater = SettingsSplitButtonInflater()
    }
}
