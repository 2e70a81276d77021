package app.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.HomeHeaderBinding as HomeHeaderItemBinding

/**
 * a Home Header view binding inflater
 */
object HomeHeaderInflater : (LayoutInflater, ViewGroup, Boolean) -> HomeHeaderItemBinding by HomeHeaderItemBinding::inflate
