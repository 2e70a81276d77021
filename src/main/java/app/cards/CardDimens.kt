package app.cards

import app.movie.Dimension
import app.ui.DensityImpl

/** The length [dimension] in whole pixels on this screen (the card presenters' elevations and sizes). */
fun DensityImpl.scaleDimen(dimension: Dimension): Int = scale(dimension)
