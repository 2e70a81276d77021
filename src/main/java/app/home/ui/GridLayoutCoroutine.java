/*
 * Applies a section's layout to the scene's vertical grid and its title view on a coroutine.
 * Column count, vertical spacing and side padding all switch on whether the section is Grid or
 * Rows, and the title view receives the section title. The binding is fetched again before each
 * step and each step is skipped when the binding or its view is null. create copies the owner and
 * section into a new instance for the given continuation, and invoke runs that copy at once with
 * Unit.
 */
package app.home.ui;

import android.widget.TextView;

import app.ui.binding.SearchGridBaseBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import fr.selleren.atv.ui.views.VerticalGrid;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.movie.Checks;
import kotlinx.coroutines.CoroutineScope;

public final class GridLayoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RootLiveTvScene owner;
    public final SectionData section;

    public GridLayoutCoroutine(RootLiveTvScene rootLiveTvScene, SectionData sectionData, Continuation continuation2) {
        super(2, continuation2);
        this.owner = rootLiveTvScene;
        this.section = sectionData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new GridLayoutCoroutine(this.owner, this.section, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GridLayoutCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with; there is no suspension point, so the
        // body runs in one pass and returns Unit.
        Checks.throwOnFailure(obj);
        RootLiveTvScene rootLiveTvScene = this.owner;
        SectionData sectionData = this.section;
        SearchGridBaseBinding searchGridBaseBinding = (SearchGridBaseBinding) rootLiveTvScene.getBinding();
        VerticalGrid gridView = searchGridBaseBinding != null ? searchGridBaseBinding.gridView : null;
        if (gridView != null) {
            // Grid sections get 4 columns; Rows sections get a single column, one card per line.
            gridView.setNumColumns(sectionData.layout == LayoutType.Grid ? 4 : 1);
        }
        SearchGridBaseBinding searchGridBaseBinding2 = (SearchGridBaseBinding) rootLiveTvScene.getBinding();
        VerticalGrid gridView2 = searchGridBaseBinding2 != null ? searchGridBaseBinding2.gridView : null;
        if (gridView2 != null) {
            // Spacing is given in dimension units and converted to whole pixels through the
            // scene's dimensions: 32 units between Grid lines, 20 between rows.
            gridView2.setVerticalSpacing(rootLiveTvScene.getDimensions().toRoundedPx(Checks.toDimension(sectionData.layout == LayoutType.Grid ? 32 : 20)));
        }
        SearchGridBaseBinding searchGridBaseBinding3 = (SearchGridBaseBinding) rootLiveTvScene.getBinding();
        VerticalGrid gridView3 = searchGridBaseBinding3 != null ? searchGridBaseBinding3.gridView : null;
        if (gridView3 != null) {
            // Grid layout gets horizontal padding, rows keep the grid's own vertical padding
            int paddingLeft = sectionData.layout == LayoutType.Grid ? rootLiveTvScene.getDimensions().toRoundedPx(Checks.toDimension(48)) : 0;
            SearchGridBaseBinding searchGridBaseBinding4 = (SearchGridBaseBinding) rootLiveTvScene.getBinding();
            // Top and bottom are read back from the grid's current padding so setPadding leaves
            // them as they were; if the binding or grid is null at that point, 0 is used.
            int paddingTop = (searchGridBaseBinding4 != null && searchGridBaseBinding4.gridView != null) ? searchGridBaseBinding4.gridView.getPaddingTop() : 0;
            int paddingRight = sectionData.layout == LayoutType.Grid ? rootLiveTvScene.getDimensions().toRoundedPx(Checks.toDimension(48)) : 0;
            SearchGridBaseBinding searchGridBaseBinding5 = (SearchGridBaseBinding) rootLiveTvScene.getBinding();
            int paddingBottom = (searchGridBaseBinding5 != null && searchGridBaseBinding5.gridView != null) ? searchGridBaseBinding5.gridView.getPaddingBottom() : 0;
            gridView3.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
        SearchGridBaseBinding searchGridBaseBinding7 = (SearchGridBaseBinding) rootLiveTvScene.getBinding();
        TextView textView = searchGridBaseBinding7 != null ? searchGridBaseBinding7.titleView : null;
        if (textView != null) {
            textView.setText(sectionData.title);
        }
        return Unit.INSTANCE;
    }
}
