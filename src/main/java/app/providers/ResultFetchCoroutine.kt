/*
 * Hands the request straight to the repository's execute and returns its result.
 */
package app.providers

import app.request.Request

suspend fun fetchResult(repository: RealmObjectFactory, request: Request): Any? {
        return repository.execute(request)
}
