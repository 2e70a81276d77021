/*
 * Fills a VodDialog's description text, image and title from movie details, as a coroutine body
 * that never suspends. Details passed in at launch take precedence, and the dialog's detailsState
 * value is the fallback. The dialog's binding is fetched again for each of the three views, and a
 * step is skipped when the binding or its view is null. create copies the captured details and
 * dialog into a new instance, and invoke runs it at once and returns Unit.
 */
package app.scene;

import android.widget.TextView;
import app.movie.Checks;
import app.movie.Description;
import app.movie.MovieDetails;
import app.movie.Visual;
import app.movie.VodName;
import app.ui.ViewHelpers;
import app.ui.binding.ImageGridBaseBinding;
import com.google.android.material.imageview.ShapeableImageView;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import fr.selleren.atv.scenes.vod.VodDialog;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.ArraysKt;

public final class BindVodDetailsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Preferred source of details, used whenever it is not null.
     */
    public final /* synthetic */ MovieDetails details;
    /**
     * Supplies both the views, through getBinding, and the fallback details.
     */
    public final /* synthetic */ VodDialog dialog;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        MovieDetails[] detailsArr = new MovieDetails[2];
        MovieDetails movieDetails = this.details;
        detailsArr[0] = movieDetails;
        VodDialog vodDialog = this.dialog;
        detailsArr[1] = (MovieDetails) vodDialog.detailsState.getValue();
        // The first non-null entry wins: with details null and a state value X, X is used; with
        // both null, both texts are set to null.
        MovieDetails movieDetails2 = (MovieDetails) ArraysKt.firstOrNull(detailsArr, d -> d != null);
        TextView textView = null;
        ImageGridBaseBinding imageGridBaseBinding = (ImageGridBaseBinding) vodDialog.getBinding();
        // A null binding or a null view leaves the description as it is.
        TextView textView2 = imageGridBaseBinding != null ? imageGridBaseBinding.descriptionText : null;
        if (textView2 != null) {
            String str = null;
            if (movieDetails2 != null) {
                Description description = movieDetails2.getDescription();
                if (description != null) {
                    str = description.longText;
                }
            }
            // Null text clears the view, so a missing description or long text leaves no stale
            // text behind.
            textView2.setText(str);
        }
        ImageGridBaseBinding imageGridBaseBinding2 = (ImageGridBaseBinding) vodDialog.getBinding();
        if (imageGridBaseBinding2 != null) {
            ShapeableImageView shapeableImageView = imageGridBaseBinding2.imageView;
            if (shapeableImageView != null) {
                Visual visual = movieDetails2 != null ? movieDetails2.getVisual() : null;
                Visual visual2 = movieDetails2 != null ? movieDetails2.getVisual() : null;
                String[] strArr = new String[2];
                strArr[0] = visual != null ? visual.backdrop : null;
                strArr[1] = visual2 != null ? visual2.cover : null;
                // Backdrop wins unless it is null or blank: backdrop "  " with cover "c.jpg" loads
                // c.jpg, and if both are blank loadImage gets null.
                ViewHelpers.loadImage(shapeableImageView, ArraysKt.firstOrNull(strArr, s -> s != null && !s.trim().isEmpty()));
            }
        }
        ImageGridBaseBinding imageGridBaseBinding3 = (ImageGridBaseBinding) vodDialog.getBinding();
        if (imageGridBaseBinding3 != null) {
            textView = imageGridBaseBinding3.titleText;
        }
        if (textView != null) {
            String[] strArr2 = new String[2];
            VodName name = movieDetails2 != null ? movieDetails2.getName() : null;
            strArr2[0] = name != null ? name.providerName : null;
            VodName name2 = movieDetails2 != null ? movieDetails2.getName() : null;
            strArr2[1] = name2 != null ? name2.cleanName : null;
            // Provider name wins over clean name by the same non-blank rule; if both are blank,
            // the title is set to null.
            textView.setText(ArraysKt.firstOrNull(strArr2, s -> s != null && !s.trim().isEmpty()));
        }
        return Unit.INSTANCE;
    }

    public BindVodDetailsCoroutine(MovieDetails movieDetails, VodDialog vodDialog, Continuation continuation2) {
        // Arity 2 matches invoke's (scope, continuation) arguments.
        super(2, continuation2);
        this.details = movieDetails;
        this.dialog = vodDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each launch gets its own instance, and the details and dialog references are shared
        // rather than copied.
        return new BindVodDetailsCoroutine(this.details, this.dialog, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        BindVodDetailsCoroutine bindVodDetailsCoroutine = (BindVodDetailsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's value is discarded, so invoke always returns Unit.
        bindVodDetailsCoroutine.invokeSuspend(unit);
        return unit;
    }
}
