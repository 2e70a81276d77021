package fr.selleren.atv.ui.views

/** Where [TabsView] draws a tab: its label, the label's width and start x, and the tab index. */
data class TabPosition(val text: String, val width: Float, val left: Float, val index: Int)
