package app.home

import coil.request.ImageRequest
import app.ui.binding.HomeSceneBinding as HeaderImageBinding
import app.home.TransitionCallback as BindingImageTarget

/**
 * Points a Coil request at a [BindingImageTarget] built on [binding];
 * [index] selects the target variant.
 */
internal class CoilImageConfig(
    private val binding: HeaderImageBinding,
    private val index: Int,
) : (ImageRequest.Builder) -> Unit {

    override fun invoke(builder: ImageRequest.Builder) {
        configureImageLoader(builder)
    }

    fun configureImageLoader(builder: ImageRequest.Builder) {
        when (index) {
            0 -> builder.target(BindingImageTarget(binding, binding, binding, 0))
            else -> builder.target(BindingImageTarget(binding, binding, binding, 1))
        }
    }
}
