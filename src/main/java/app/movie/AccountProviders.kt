package app.movie

import app.data.Provider2
import app.data.ProviderTag

/** The provider data (Xtream or OneStream) of the account. */
val ProviderAccount.provider: ProviderData
    get() = providerData

/** The tag the sources of this provider are bound under. */
fun ProviderData.toProviderTag(): ProviderTag = if (this is OneStreamData) Provider2.OneStream else Provider2.Xtream
