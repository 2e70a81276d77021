/*
 * Passes each emitted season list to SeasonItems on the main context.
 */
package app.vod.details

import app.util.withMainContext

class SeasonListUpdater(
    private val fragment: VodDetailsFragment
) : suspend (List<*>) -> Unit
{
    override suspend fun invoke(items: List<*>)
    {
        withMainContext(
            SeasonItems(fragment, items)
        )
    }
}
