package selectors

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import app.cards.ShowCardBinder
import app.data.Actor
import app.movie.Episode
import app.vod.details.EpisodePresenter
import app.vod.details.RelatedTitlePresenter

/*
 * The card presenters of app.cards.SimpleRowPresenter, the VOD details' rows: a season's episodes,
 * the cast (ShowCardBinder) and the recommended and similar titles.
 */
object PresenterFactory {
    /** A new card selector for one row. */
    val ROW: () -> PresenterSelector = { RowCardSelector() }
}

private class RowCardSelector : PresenterSelector() {
    private val episode = EpisodePresenter()
    private val actor = ShowCardBinder()
    private val related = RelatedTitlePresenter()
    private val all = arrayOf<Presenter>(episode, actor, related)

    override fun getPresenter(item: Any?): Presenter = when (item) {
        is Episode -> episode
        is Actor -> actor
        else -> related
    }

    override fun getPresenters(): Array<Presenter> = all
}
