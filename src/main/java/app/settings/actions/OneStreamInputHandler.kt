/*
 * Routes text entered on a OneStreamPage to a page job. The field code given at construction picks
 * the job: 0 launches SetPendingNameJob, 1 launches ClearOneStreamField, and any other value
 * launches ClearOneStreamMessage. Each job receives the entered value.
 */
package app.settings.actions

import fr.selleren.atv.scenes.settings.OneStreamPage

class OneStreamInputHandler : (String) -> Unit {
    private val kind: Int
    private val page: OneStreamPage

    constructor(page: OneStreamPage, field: Int) {
        this.kind = field
        this.page = page
    }

    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                val action = SetPendingNameJob(page, value, null)
                page.launchJob(action)
            }
            1 -> {
                val action = ClearOneStreamField(page, value, null)
                page.launchJob(action)
            }
            else -> {
                val action = ClearOneStreamMessage(page, value, null)
                page.launchJob(action)
            }
        }
    }
}
