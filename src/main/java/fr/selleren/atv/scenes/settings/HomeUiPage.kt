package fr.selleren.atv.scenes.settings

import actions.ItemAction
import android.os.Bundle
import androidx.leanback.widget.d0_2
import cf.f_2
import common.Navigator
import app.ui.binding.VerticalGridBindingBase
import decorations.EpgItemDecoration
import di.inject
import focus.ItemFocusHandler
import app.ui.BindingFragment
import kotlin.jvm.internal.j_2
import pages.HomeUiBindingInflater
import pages.HomeUiPageCreateJob
import pages.HomeUiPageResumeJob
import app.settings.actions.ItemAdapter
import app.settings.actions.ItemIdAdapter
import r1.l_2
import units.dp
import yh.k0_2
import yh.z_2

class HomeUiPage : BindingFragment<VerticalGridBindingBase>(HomeUiBindingInflater) {

    val itemsFlow = f_2.k(emptyList<Any>())

    val navigator: Navigator by inject()

    val itemAdapter: ItemIdAdapter = ItemIdAdapter(
        ItemAdapter(
            ItemAction(this, 2),
            ItemFocusHandler(this, 28),
        ),
    )

    val itemDecoration = EpgItemDecoration(3)

    override fun A(bundle: Bundle?) {
        super.A(bundle)
        j_2.O(j_2.F(this), null, null, HomeUiPageCreateJob(this, null), 3)
    }

    override suspend fun doOnResume(scope: z_2) {
        super.doOnResume(scope)
        j_2.O(scope, k0_2.a, null, HomeUiPageResumeJob(this, null), 2)
    }

    override fun onBindingCreated(binding: VerticalGridBindingBase) {
        with(binding.gridView) {
            itemAnimator = l_2()

            adapter = d0_2(itemAdapter, null)

            verticalSpacing = dimensions.toPx(dp(8))

            setPadding(
                0,
                dimensions.toPx(dp(48)),
                dimensions.toPx(dp(27)),
                dimensions.toPx(dp(48)),
            )
        }
    }

    override fun onBindingDestroyed(binding: VerticalGridBindingBase) {
        with(binding) {
            gridView.onUnhandledKeyListener = null
        }
    }
}
