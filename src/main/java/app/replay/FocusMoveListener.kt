/*
 * Turns a grid's exit direction into a focus request on the other column of a
 * GridHeaderBaseBinding.
 */
package app.replay

import app.ui.Direction
import app.ui.binding.GridHeaderBaseBinding

/** Moves focus between the two columns; [direction] picks which column is left. */
class FocusMoveListener(
    private val binding: GridHeaderBaseBinding,
    private val direction: Int
) : (Direction) -> Unit {
    override fun invoke(exitDirection: Direction) {
        // With direction 0, only a rightward exit moves focus, to leftGrid; with any other value,
        // only a leftward exit moves it, to rightGrid; all other exits are ignored.
        when (direction) {
            0 -> {
                when (exitDirection) {
                    Direction.Right -> {
                        binding.leftGrid.requestFocus()
                    }
                    else -> {}
                }
            }
            else -> {
                when (exitDirection) {
                    Direction.Left -> {
                        binding.rightGrid.requestFocus()
                    }
                    else -> {}
                }
            }
        }
    }
}
