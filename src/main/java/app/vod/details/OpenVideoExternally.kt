package app.vod.details

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.log.Logger
import app.log.logError
import app.movie.Movie
import app.movie.resolveAccount
import app.playback.ErrorDisplay
import app.ui.ViewHelpers
import com.zalsavia.ipflix.R
import fr.selleren.atv.scenes.vod_details.VodDetailsViewModel

class OpenVideoExternally(
    private val movie: Movie,
    private val activity: Fragment,
    private val viewModel: VodDetailsViewModel,
) {
    suspend operator fun invoke() {
        val error = movie.resolveAccount()
            .mapCatching { account ->
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.setDataAndType(Uri.parse(account.url), "video/*")
                intent
            }
            .mapCatching { intent ->
                activity.requireActivity().startActivity(intent)
            }
            .exceptionOrNull()

        if (error != null) {
            Logger.logError(throwable = error)
            ViewHelpers.postResult {
                ErrorDisplay(
                    icon = R.drawable.ic_error_outlined,
                    label = viewModel.context.getString(R.string.information),
                    body = "Cannot find any app able to open the file",
                )
            }
        }
    }
}
