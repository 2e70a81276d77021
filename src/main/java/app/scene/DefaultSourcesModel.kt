/*
 * Declares a CoroutineModel subclass that adds no members of its own.
 */
package app.scene

import app.coroutine.CoroutineModel

class DefaultSourcesModel : CoroutineModel()
