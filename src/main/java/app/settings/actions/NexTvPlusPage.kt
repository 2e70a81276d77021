package app.settings.actions

import app.access.PremiumResolverImpl as AuthStore
import app.data.Displayable
import com.zalsavia.ipflix.R
import app.di.eagerInject

class NexTvPlusPage : BaseGridPage() {

    override suspend fun getItems(): List<ItemSpec> {
        val resolver = eagerInject<Displayable>() as AuthStore
        // The state is queried, but the page always shows the premium notice.
        resolver.getPurchaseStatus()
        return listOf(HeaderItem(getString(R.string.you_are_premium)))
    }
}
