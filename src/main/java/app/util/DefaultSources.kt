package app.util

import app.data.ProviderTag
import app.data.ProviderTags

/** Where VOD details are read first: the local store, before the providers and TMDB. */
object DefaultSources {
    val primary: ProviderTag = ProviderTags.Local
}
