package app.home

import android.widget.ImageView
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import app.ui.binding.HomeSceneBinding
import coil.imageLoader
import coil.request.ImageRequest
import com.zalsavia.ipflix.R

/**
 * Shows a [HomeHeader] in the header banner of the root screen (`home_scene`): its logo (the title
 * shows while there is none) and backdrop, title, overview and chips. A null header empties it.
 */
object HomeHeaderBinder {

    @JvmStatic
    fun bindHeader(binding: HomeSceneBinding, header: HomeHeader?) {
        loadImage(binding.logoView, header?.logo, CoilImageConfig(binding, 0))
        loadImage(binding.backgroundView, header?.background, CoilImageConfig(binding, 1))
        binding.titleView.text = header?.title
        binding.subtitleView.text = header?.subtitle

        val grid = binding.itemsGrid
        if (grid.adapter == null) {
            grid.setTag(R.id.adapter, ArrayObjectAdapter(HeaderItemBinder()))
            grid.adapter = ItemBridgeAdapter(grid.getTag(R.id.adapter) as ArrayObjectAdapter, null)
        }
        val chips = grid.getTag(R.id.adapter) as ArrayObjectAdapter
        chips.setItems(header?.items ?: emptyList<Any>(), null)
    }

    /** Loads [url] (none: the target's error state) through [config]'s target. */
    private fun loadImage(view: ImageView, url: String?, config: (ImageRequest.Builder) -> Unit) {
        val request = ImageRequest.Builder(view.context).data(url).apply(config).build()
        view.context.imageLoader.enqueue(request)
    }
}
