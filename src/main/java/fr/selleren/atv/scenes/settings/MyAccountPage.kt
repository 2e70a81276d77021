package fr.selleren.atv.scenes.settings

import account.DefaultScreenModel
import account.ScreenModelFlowBlock
import bi.b1_2
import cf.f_2
import data.ScreenModel
import di.inject
import kotlin.jvm.internal.j_2
import app.settings.actions.BaseGridPage
import pages.MyAccountItemsCollector
import pages.MyAccountItemsTransform
import pages.MyAccountMessageCollector
import yh.c0_2
import yh.k0_2
import yh.z_2

class MyAccountPage : BaseGridPage() {

    val screenModel: ScreenModel by inject()

    val modelFlow = c0_2.f(ScreenModelFlowBlock(screenModel as DefaultScreenModel, null))

    var items: List<Any> = emptyList()

    val accountOverride = f_2.k(null)

    val accountMessage = f_2.k(null)

    override suspend fun doOnResume(scope: z_2) {
        super.doOnResume(scope)
        // Combine les données du modèle avec l'état courant, puis collecte hors du thread principal
        val combined = b1_2(modelFlow, accountOverride, MyAccountItemsTransform(this, null))
        val dispatcher = k0_2.a
        j_2.O(scope, dispatcher, null, MyAccountItemsCollector(combined, this, null), 2)
        j_2.O(scope, dispatcher, null, MyAccountMessageCollector(this, null), 2)
    }

    override suspend fun getItems(): List<Any> = items
}
