/*
 * Opens a movie's resolved URL in another app through an ACTION_VIEW intent typed as video, and
 * shows an error toast when that fails. The steps chain through Result, so a failed resolve, a bad
 * URI or a failed startActivity all end up as one error.
 */
package app.vod.details

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.util.logError
import app.movie.Movie
import app.media.resolveUrl
import app.tv.toast.TvToast
import app.ui.postResult
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.vod_details.VodDetailsViewModel

class OpenVideoExternally(
    private val movie: Movie,
    private val activity: Fragment,
    private val viewModel: VodDetailsViewModel,
) {
    suspend operator fun invoke() {
        val error = movie.resolveUrl()
            .mapCatching { account ->
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.setDataAndType(Uri.parse(account.toString()), "video/*")
                intent
            }
            .mapCatching { intent ->
                activity.requireActivity().startActivity(intent)
            }
            .exceptionOrNull()

        // The error is logged, and the toast shows the same fixed message whichever step failed.
        if (error != null) {
            logError(throwable = error)
            postResult {
                TvToast(
                    R.drawable.ic_error_outlined,
                    viewModel.context.getString(R.string.information),
                    "Cannot find any app able to open the file",
                )
            }
        }
    }
}
