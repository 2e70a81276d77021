package app.home

import app.movie.ProviderAccount

/** Shows each current playlist on the root screen's switcher (its initial on the avatar). */
class SelectionSaver(private val screen: HomeFragment) : suspend (ProviderAccount?) -> Unit {
    override suspend fun invoke(playlist: ProviderAccount?) {
        AvatarUpdateLauncher(screen)(playlist)
    }
}

/** The root screen's binding while its view exists. */
val HomeFragment.viewBinding get() = binding
