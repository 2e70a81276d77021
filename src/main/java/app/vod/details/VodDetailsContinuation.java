/*
 * Resumption state for the static VodDetailsViewModel.buildDetailRows, bound to one view model
 * instance.
 */
package app.vod.details;

import app.data.MetaData;
import app.home.HeaderItem;
import app.movie.MovieDetails;
import coroutines.Continuation;
import fr.selleren.atv.scenes.vod_details.VodDetailsViewModel;
import j$.time.format.DateTimeFormatter;
import suspension.ContinuationImpl;

public final class VodDetailsContinuation extends ContinuationImpl {
    public MovieDetails season;

    public MetaData episode;

    public DateTimeFormatter dateFormatter;

    public HeaderItem[] genres;

    public HeaderItem[] crew;

    public int index;

    public int label;

    public Object result;

    public final VodDetailsViewModel viewModel;

    public VodDetailsContinuation(VodDetailsViewModel model, Continuation continuation) {
        super(continuation);
        viewModel = model;
    }

    @Override
    public Object invokeSuspend(Object max) {
        result = max;
        // The top bit of label is set, and buildDetailRows is re-entered with null data arguments
        // and this object, so the call reads its progress from the label and result stored here.
        label |= Integer.MIN_VALUE;
        return VodDetailsViewModel.buildDetailRows(viewModel, null, null, this);
    }
}
