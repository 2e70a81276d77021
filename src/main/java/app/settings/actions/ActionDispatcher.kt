/*
 * Hands the wrapped screen model to dispatchEvent under LoadingAction's key.
 */
package app.settings.actions

class ActionDispatcher(private val dispatcher: ScreenModel) {

  suspend fun dispatch() {
    dispatchEvent(kotlin.jvm.internal.j_2.A(dispatcher), keyOf(LoadingAction::class))
  }
}
