/*
 * Builds the setup screen's option list. The easy-setup part has a header, a companion-app hint
 * and a QR scan entry. The advanced part has an Xtream entry, a 1-Stream entry, one Xtream entry
 * per SplashRTX.rtxrebrand element and a closing custom-URL Xtream entry.
 */
package app.settings.actions

import com.zalsavia.ipflix.R
import com.renvavo.nextvproject.RTX.RTXArry
import com.renvavo.nextvproject.RTX.RTXModle
import com.renvavo.nextvproject.RTX.UI.SplashRTX

class EasySetupPage : BaseGridPage() {

    override suspend fun fetchItems(): List<OptionEntry> {
        val rtxrebrand: RTXArry<RTXModle> = SplashRTX.rtxrebrand
        val size = rtxrebrand.size
        val items = mutableListOf<OptionEntry>()

        items.add(OptionHeader(this.getString(R.string.easy_setup)))
        items.add(OptionDescription(this.getString(R.string.go_to_companion_to_add_playlist)))
        items.add(OptionItem("Scan a QR code", null, ScanQrAction(this, 24), NoOpAction, false, null))
        items.add(OptionHeader(this.getString(R.string.advanced_setup)))
        items.add(PlaylistKindItem("Xtream", PlaylistKind.XTREAM))
        items.add(PlaylistKindItem("1-Stream", PlaylistKind.ONE_STREAM))

        // Each rebrand element is shown by its DNSName and always maps to XTREAM. An empty
        // rtxrebrand adds nothing, so the custom-URL entry directly follows 1-Stream.
        for (i in 0 until size) {
            items.add(PlaylistKindItem(rtxrebrand.get(i).DNSName, PlaylistKind.XTREAM))
        }

        items.add(PlaylistKindItem("URL personnalis\u00e9e (Xtream)", PlaylistKind.XTREAM))

        return listOf(*items.toTypedArray())
    }
}
