package app.home

import app.catalog.PlaylistRepo
import app.catalog.refreshAll
import app.data.PlaylistStore2
import app.movie.ProviderAccount

/** Every stored playlist as an account, as the playlist switcher lists them. */
suspend fun PlaylistStore2.getAll(): List<ProviderAccount> = (this as PlaylistRepo).refreshAll()
