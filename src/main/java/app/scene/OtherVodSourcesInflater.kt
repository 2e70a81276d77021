package app.scene

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentOtherVodSourcesBinding

/** @suppress */
internal object OtherVodSourcesInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentOtherVodSourcesBinding> {

    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, value: Boolean): FragmentOtherVodSourcesBinding =
        FragmentOtherVodSourcesBinding.inflate(inflater, container, value)
}
