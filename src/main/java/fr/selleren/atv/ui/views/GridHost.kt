package fr.selleren.atv.ui.views

/**
 * A grid that publishes how many columns (or rows) it lays out. The grids create their state
 * lazily, since the leanback constructors set the count from the XML attributes before the
 * subclass is initialised.
 */
interface GridHost {
    /** Creates the count state (starting at 1) for a vertical grid. */
    fun resetColumnCount() {}

    /** Creates the count state (starting at 1) for a horizontal grid. */
    fun initColumnCountFlow() {}
}
