/*
 * Exposes DialogVodBinding::inflate as a function value for callers that expect an inflater
 * lambda.
 */
package app.scene

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ImageGridBaseBinding as DialogVodBinding
import app.ui.binding.ImageGridBinding

object SceneDefaults {
    val dialogVodInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogVodBinding = { inflater, parent, attach -> app.ui.inflateBinding(inflater, com.zalsavia.ipflix.R.layout.dialog_vod, parent, attach, ::ImageGridBinding) }
}
