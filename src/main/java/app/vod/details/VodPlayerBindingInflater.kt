/*
 * Stateless inflater for the player screen. It inflates fragment_vod_player through
 * inflateBinding, passes on the container and attach flag as given, and builds the result with
 * PlayerBinding's constructor, typed as PlayerBaseBinding.
 */
package app.vod.details

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.PlayerBaseBinding as FragmentVodPlayerBinding
import app.ui.binding.PlayerBinding

object VodPlayerBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentVodPlayerBinding
{
    override fun invoke(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentVodPlayerBinding = app.ui.inflateBinding(layoutInflater, com.zalsavia.ipflix.R.layout.fragment_vod_player, container, attachToRoot, ::PlayerBinding)
}
