/*
 * Switches to the main context, then hands each category list, with the dialog and state, to
 * CalraLioSetup.applyCategories.
 */
package app.calralio

import fr.selleren.atv.scenes.live.fragments.channel_picker.CalraLioDialog

import app.movie.Category

import util.withMainContext

internal class CalraLioStateLoader(
    private val dialog: CalraLioDialog,
    private val state: bi.c1_2<*>,
) {
    suspend fun load(result: List<Category>) = withMainContext {
        CalraLioSetup.applyCategories(dialog, result, state)
    }
}
