/*
 * Item decoration for a VerticalGrid whose drawing hook b paints one rectangle covering the whole
 * list with paint. The constructor only records screen metrics and posts a DecorationInit built
 * from itself, the axis, the corner size and the grid to the grid's message queue, so that setup
 * runs after the constructor returns.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import fr.selleren.atv.ui.views.VerticalGrid;
import app.movie.z_2;
import mc.i_2;
import mc.j_2;
import r1.e1_2;
import runnables.DecorationInit;

public final class VerticalGridDecoration extends r1.t0_2 implements i_2 {
    public final DensityImpl density;
    public Paint paint;

    public VerticalGridDecoration(VerticalGrid grid, PlaybackLevel axis, j_2 cornerSize) {
        z_2.r(axis, "axis");
        DensityImpl metrics = ViewHelpers.createScreenMetrics(grid.getContext());
        this.density = metrics;
        grid.post(new DecorationInit(this, axis, cornerSize, grid, 5));
    }

    @Override
    public void b(Canvas canvas, RecyclerView recyclerView, e1_2 state) {
        z_2.r(canvas, "c");
        z_2.r(recyclerView, "parent");
        z_2.r(state, "state");
        Paint paint = this.paint;
        // Nothing in this class assigns paint; until it is set, b draws nothing.
        if (paint == null) {
            return;
        }
        canvas.drawRect(0.0f, 0.0f, (float) recyclerView.getWidth(), (float) recyclerView.getHeight(), paint);
    }
}
