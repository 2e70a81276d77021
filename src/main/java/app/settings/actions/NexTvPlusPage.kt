package app.settings.actions

import app.access.AuthStore
import com.zalsavia.ipflix.R
import di.inject

class NexTvPlusPage : BaseGridPage() {

    override suspend fun getItems(): List<ItemSpec> {
        val resolver: AuthStore by inject()
        // The state is queried, but the page always shows the premium notice.
        resolver.awaitState()
        return listOf(HeaderItem(getString(R.string.you_are_premium)))
    }
}
