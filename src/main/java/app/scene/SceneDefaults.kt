/*
 * Exposes DialogVodBinding::inflate as a function value for callers that expect an inflater
 * lambda.
 */
package app.scene

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.DialogVodBinding

object SceneDefaults {
    val dialogVodInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogVodBinding = DialogVodBinding::inflate
}
