package app.home.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.CaptionCardBinding

internal object CaptionCardInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CaptionCardBinding> {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): CaptionCardBinding = CaptionCardBinding.inflate(layoutInflater, viewGroup, attachToParent)
}
