package app.tmdb

import app.di.eagerInject
import io.ktor.client.HttpClient

/*
 * The HTTP client the TMDB request jobs (FetchMovieResult, FetchTvDetails, FetchTvDetailsWithExtras,
 * FetchTvJob) send through: the one of the repository that starts them.
 */

/** The client of the TMDB movie and TV repository. */
internal val MovieRepo.httpClient: HttpClient
    get() = client

/** The app's HTTP client, which the actor repository uses too. */
internal val ActorRepository.httpClient: HttpClient
    get() = eagerInject()
