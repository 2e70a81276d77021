package app.settings.actions

import androidx.fragment.app.Fragment

/** The kinds of playlist a user can add, each with the page that asks for its details. */
enum class PlaylistKind(private val pageClass: String) {
    XTREAM("fr.selleren.atv.scenes.settings.XtreamCredentialsPage"),
    ONE_STREAM("fr.selleren.atv.scenes.settings.OneStreamPage");

    /** A new page to add a playlist of this kind. */
    fun newPage(): Fragment = Class.forName(pageClass).getDeclaredConstructor().newInstance() as Fragment
}

/**
 * A row that opens the page adding a playlist of [kind]. Its [name] is remembered when it is
 * opened (see SettingsItemListeners.openPage): a rebrand server's DNS name prefills the Xtream URL.
 */
fun PlaylistKindItem(name: String, kind: PlaylistKind): NavItem = NavItem(name) { kind.newPage() }

/** Opens the QR code dialog that receives a playlist from a phone, over [page]. */
class ScanQrAction(private val page: BaseGridPage, private val kind: Int) : () -> Unit {
    override fun invoke() {
        QrCodePlaylistDialog().show(page.childFragmentManager, "Add playlist with QR code")
    }
}
