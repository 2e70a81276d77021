/*
 * Wraps TextCardBindingBase.inflate in a function object, so it can be passed as an inflate
 * callback that takes an inflater, a container and an attach flag.
 */
package app.flow

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.TextCardBindingBase as GroupCardBinding

object GroupCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> GroupCardBinding {
    override operator fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): GroupCardBinding = GroupCardBinding.inflate(inflater, container, attachToRoot)
}
