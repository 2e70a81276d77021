/*
 * Coroutine body that posts a MultiLambda, built from a grid position and a VodViewModel, to the
 * binding's VerticalGrid through ViewHelpers.postAction. This body only does the posting; the work
 * that runs later lives in MultiLambda. create copies the binding, position and view model into a
 * new instance for the given continuation, and invoke runs it at once with Unit.
 */
package app.scene;

import coroutine.Continuation2;
import coroutineimpl.SuspendLambda;
import coroutinescope.CoroutineScope;
import app.ui.binding.SearchGridBaseBinding;
import app.lambdas.MultiLambda;
import intrinsics.CoroutineSingletons;
import app.movie.Checks;
import app.ui.ViewHelpers;
import fr.selleren.atv.scenes.vod.VodViewModel;
import fr.selleren.atv.ui.views.VerticalGrid;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollGridAction extends SuspendLambda implements Function2 {
    public final SearchGridBaseBinding binding;
    public final VodViewModel viewModel;
    /**
     * The position is a boxed Integer, so it may carry null through to MultiLambda; this class
     * never unboxes it.
     */
    public final Integer position;

    public ScrollGridAction(SearchGridBaseBinding SearchGridBaseBinding, Integer num, VodViewModel vodViewModel, Continuation2 continuation2) {
        super(2, continuation2);
        this.binding = SearchGridBaseBinding;
        this.position = num;
        this.viewModel = vodViewModel;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        VerticalGrid hVerticalGridView = this.binding.gridView;
        VodViewModel vodViewModel = this.viewModel;
        Integer num = this.position;
        // The code 12 and both values go to MultiLambda, and this body ends right after handing it
        // to postAction.
        ViewHelpers.postAction(hVerticalGridView, new MultiLambda(12, num, vodViewModel));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        Integer num = this.position;
        VodViewModel vodViewModel = this.viewModel;
        return new ScrollGridAction(this.binding, num, vodViewModel, continuation2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ScrollGridAction) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
