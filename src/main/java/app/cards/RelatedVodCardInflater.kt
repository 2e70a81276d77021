package app.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.RelatedVodCardBinding

/**
 * a Related VODs binding inflater
 */
object RelatedVodCardInflater : (LayoutInflater, ViewGroup, Boolean) -> RelatedVodCardBinding by RelatedVodCardBinding::inflate
