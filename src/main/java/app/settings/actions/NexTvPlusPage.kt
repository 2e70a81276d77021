package app.settings.actions

import app.access.PremiumResolverImpl as AuthStore
import app.data.Displayable
import com.zalsavia.ipflix.R
import app.di.eagerInject

class NexTvPlusPage : BaseGridPage() {

    override suspend fun getItems(): List<ItemSpec> {
        val resolver = eagerInject<Displayable>() as AuthStore
        // The premium notice when this device is premium; otherwise the premium page (buy, restore).
        if (resolver.getPurchaseStatus().getOrNull() != app.data.FreePremium.INSTANCE) {
            return listOf(HeaderItem("Premium"), NavItem("Premium") { PurchasesFragment() })
        }
        return listOf(HeaderItem(getString(R.string.you_are_premium)))
    }
}
