package fr.selleren.atv.ui.views

/** A tab of the root screen: its label and its position among the tabs. */
data class HomeScreenState(val title: String, val index: Int)
