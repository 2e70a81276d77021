/*
 * Captures DetailsRepository as a Kodein TypeReference, so the generic type survives erasure
 * through this subclass's superclass.
 */
package fr.selleren.atv.scenes.vod_details.recycler

import app.data.DetailsRepository
import org.kodein.type.TypeReference

public class EpisodePresenterDetailsRepositoryType : TypeReference<DetailsRepository>() {
    private companion object {
        private lateinit var lookupStrings: Array<String>
    }
}
