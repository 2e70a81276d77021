package app.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.RelatedVodCardBinding

/**
 * a Related VODs binding inflater
 */
object RelatedVodCardInflater : (LayoutInflater, ViewGroup, Boolean) -> RelatedVodCardBinding by RelatedVodCardBinding::inflate
