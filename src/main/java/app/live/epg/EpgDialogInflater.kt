/*
 * Wraps DialogEpgBinding.inflate as a function value taking an inflater, an optional parent and an
 * attach flag, for use wherever such a factory is expected.
 */
package app.live.epg

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ProgramGridBaseBinding as DialogEpgBinding

internal object EpgDialogInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogEpgBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogEpgBinding {
        return DialogEpgBinding.inflate(inflater, parent, attachToParent)
    }
}
