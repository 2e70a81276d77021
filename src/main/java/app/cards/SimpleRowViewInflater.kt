package app.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.HorizontalGridBaseBinding as SimpleRowViewBinding

/**
 * simple row binding inflater
 */
object SimpleRowViewInflater : (LayoutInflater, ViewGroup, Boolean) -> SimpleRowViewBinding by SimpleRowViewBinding::inflate
