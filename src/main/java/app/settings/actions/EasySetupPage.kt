package app.settings.actions

import actions.ScanQrAction
import com.zalsavia.ipflix.R
import com.renvavo.nextvproject.RTX.RTXArry
import com.renvavo.nextvproject.RTX.RTXModle
import com.renvavo.nextvproject.RTX.UI.SplashRTX
import playlist.PlaylistKind

class EasySetupPage : BaseGridPage() {

    override suspend fun fetchItems(): List<OptionEntry> {
        val rtxrebrand: RTXArry<RTXModle> = SplashRTX.rtxrebrand
        val size = rtxrebrand.size
        val items = mutableListOf<OptionEntry>()

        // Some entries are created but not put in the list
        OptionHeader(this.getString(R.string.easy_setup))
        items.add(OptionDescription(this.getString(R.string.go_to_companion_to_add_playlist)))
        OptionItem("Scan a QR code", ScanQrAction(this, 24))
        items.add(OptionHeader(this.getString(R.string.advanced_setup)))
        PlaylistKindItem("Xtream", PlaylistKind.XTREAM)
        PlaylistKindItem("1-Stream", PlaylistKind.ONE_STREAM)

        for (i in 0 until size) {
            items.add(PlaylistKindItem(rtxrebrand.get(i).DNSName, PlaylistKind.XTREAM))
        }

        items.add(PlaylistKindItem("URL personnalis\u00e9e (Xtream)", PlaylistKind.XTREAM))

        return listOf(*items.toTypedArray())
    }
}
