package fr.selleren.atv.scenes.live

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.toRoute
import app.ui.binding.PlayerLayoutBinding
import com.zalsavia.ipflix.R

/** Inflates the live TV scene (player, zapping card and the pane container). */
fun inflateLiveTv(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PlayerLayoutBinding =
    PlayerLayoutBinding(inflater.inflate(R.layout.fragment_live_tv, parent, attachToParent))

/** The route this fragment was opened with. */
inline fun <reified T : Any> Fragment.currentRoute(): T =
    findNavController().currentBackStackEntry!!.toRoute<T>()
