/*
 * Binds a Header item into the VOD details header views: text fields, a logo image, a grid of info
 * items and a row of action buttons. Each inner grid keeps its ArrayObjectAdapter in the
 * R.id.adapter view tag. The adapter is created on the first bind and reused when the view holder
 * is recycled, so later binds only replace its items. The view holder's height is set once, at
 * creation, as a fraction of the screen height.
 */
package app.cards

import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.recyclerview.widget.d_2
import binders.ItemBinder
import app.livetv4.ViewBindingCallback
import com.zalsavia.ipflix.R
import databinding.VodDetailsHeaderBinding
import app.vod.details.Header
import diff.ItemDiffCallback
import app.rows.BoundViewHolder
import auth.callbacks.MultiClickListener
import ui.bufferPool
import ui.getScreenSize
import ui.loadImage

/**
 * a [Header] presenter
 */
class VodDetailsHeaderPresenter : ItemBinder<VodDetailsHeaderBinding>(VodDetailsHeaderInflater) {
    override fun BoundViewHolder.bind(value: Any) {
        val item = value as Header
        val binding = this.binding as VodDetailsHeaderBinding
        // The header items grid and all its children are kept out of focus, so D-pad focus cannot
        // land inside that grid.
        with(binding.headerItems) {
            isFocusable = false
            isFocusableInTouchMode = false
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }

        binding.providerName.text = item.providerName

        val name = item.name
        with(binding.title) {
            text = name
            alpha = 0f
        }

        with(binding.logo) {
            // Clearing the drawable first keeps a recycled view from showing the previous item's
            // logo while the new one loads.
            setImageDrawable(null)
            loadImage(item.logo, ViewBindingCallback(this@bind, 6))
        }

        binding.synopsis.text = item.synopsis

        with(binding.actions) {
            if (getTag(R.id.adapter) == null) {
                setTag(R.id.adapter, ArrayObjectAdapter(ButtonBinder()))
            }
            // This is checked apart from the tag, so an adapter is attached even when the tag is
            // already set but the grid has no adapter.
            if (adapter == null) {
                val arrayAdapter = getTag(R.id.adapter) as ArrayObjectAdapter
                adapter = ItemBridgeAdapter(arrayAdapter, null)
            }
        }

        with(binding.headerItems) {
            if (getTag(R.id.adapter) == null) {
                setTag(R.id.adapter, ArrayObjectAdapter(RatingBinder()))
            }
            if (adapter == null) {
                val arrayAdapter = getTag(R.id.adapter) as ArrayObjectAdapter
                adapter = ItemBridgeAdapter(arrayAdapter, null)
            }
        }

        val adapter = binding.headerItems.getTag(R.id.adapter) as ArrayObjectAdapter
        adapter.setItems(item.info, bufferPool)

        val actionsAdapter = binding.actions.getTag(R.id.adapter) as ArrayObjectAdapter
        actionsAdapter.setItems(item.actions, DIFF_CALLBACK)
        binding.synopsisCard.setOnClickListener(MultiClickListener(12, this, item))
    }

    override fun createViewHolder(binding: VodDetailsHeaderBinding): BoundViewHolder {
        val vh = super.createViewHolder(binding)

        // the header takes 60% of the screen height
        with(binding.root) {
            val size = context.getScreenSize()
            // A 1080-pixel-tall screen gives 648 pixels; toInt truncates any fraction toward zero.
            val height = size.height * 0.6
            layoutParams = d_2(ViewGroup.LayoutParams.MATCH_PARENT, height.toInt())
        }

        return vh
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = ItemDiffCallback(6)
    }
}
