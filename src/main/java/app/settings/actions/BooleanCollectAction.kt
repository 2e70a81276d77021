package app.settings.actions

import app.ui.withMainContext

internal class BooleanCollectAction(
    private val manager: HomeUiManager,
    ) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        withMainContext(BooleanApplyAction(manager, value))
    }
}
