package app.scene

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentRootTvBinding

/** @suppress */
internal object RootTvInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentRootTvBinding> {

    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, value: Boolean): FragmentRootTvBinding =
        FragmentRootTvBinding.inflate(inflater, container, value)
}
