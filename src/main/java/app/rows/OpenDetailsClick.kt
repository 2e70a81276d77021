/*
 * Click on a movie or series card (poster, resume or ranked): opens the VOD details screen of the
 * title through the TV activity's navigation graph (route ui.ApiError).
 */
package app.rows

import android.view.View
import androidx.navigation.Navigation
import app.movie.ContentType
import app.movie.Identifier
import ui.ApiError

class OpenDetailsClick(
    private val type: ContentType,
    private val id: Identifier,
) : View.OnClickListener {
    override fun onClick(v: View) {
        Navigation.findNavController(v).navigate(ApiError(id, type))
    }
}
