/*
 * Records a corner or edge outline as a list of straight-line path steps plus a parallel list of
 * shadow operations, tracking the current end point and shadow direction. lineTo adds an EdgeLine
 * and its EdgeShadow, first inserting an arc shadow to turn from the previous direction.
 * applyToPath replays the steps onto an Android Path under a matrix, and reset clears both lists
 * so an instance can be reused.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class ShapePath {

    public float startX;
    public float startY;
    public float endX;
    public float endY;
    /**
     * Direction of the latest shadow in degrees; 270 after the default reset.
     */
    public float currentAngle;
    public float endAngle;
    public final ArrayList<PathOperation> operations;
    public final ArrayList<ShadowOperation> shadowCompatOperations;

    public ShapePath() {
        this.operations = new ArrayList<PathOperation>();
        this.shadowCompatOperations = new ArrayList<ShadowOperation>();
        this.reset(0.0f, 270.0f, 0.0f);
    }

    public final void applyToPath(final Matrix matrix, final Path path) {
        final ArrayList<PathOperation> operations = this.operations;
        for (int i = 0, size = operations.size(); i < size; ++i) {
            operations.get(i).transformAndLineTo(matrix, path);
        }
    }

    public final void lineTo(final float x, final float y) {
        final EdgeLine edgeLine = new EdgeLine();
        edgeLine.x = x;
        edgeLine.y = y;
        this.operations.add(edgeLine);
        final EdgeShadow edgeShadow = new EdgeShadow(edgeLine, this.endX, this.endY);
        // The shadow direction is the edge angle plus 270, perpendicular to the edge. A rightward
        // horizontal edge gives 270, so no turning arc is added.
        final float startShadowAngle = edgeShadow.computeAngle() + 270.0f;
        final float endShadowAngle = edgeShadow.computeAngle() + 270.0f;
        this.addShadowArc(startShadowAngle);
        this.shadowCompatOperations.add(edgeShadow);
        this.currentAngle = endShadowAngle;
        this.endX = x;
        this.endY = y;
    }

    public final void addShadowArc(final float angle) {
        if (this.currentAngle == angle) {
            return;
        }
        // The turn wraps into 0..360. From 270 to 0 gives (0 - 270 + 360) % 360 = 90, so a
        // 90-degree arc is added at the current end point. Turns above 180 add nothing and leave
        // currentAngle unchanged.
        final float sweep = (angle - this.currentAngle + 360.0f) % 360.0f;
        if (sweep > 180.0f) {
            return;
        }
        final ArcOperation arcOperation = new ArcOperation(this.endX, this.endY, this.endX, this.endY);
        arcOperation.startAngle = this.currentAngle;
        arcOperation.sweepAngle = sweep;
        this.shadowCompatOperations.add(new ArcCornerShadow(arcOperation));
        this.currentAngle = angle;
    }

    public final void reset(final float startY, final float startAngle, final float sweepAngle) {
        this.startX = 0.0f;
        this.startY = startY;
        this.endX = 0.0f;
        this.endY = startY;
        this.currentAngle = startAngle;
        // endAngle wraps into 0..360 for non-negative sums. For example, a start of 180 and a
        // sweep of 270 give 90.
        this.endAngle = (startAngle + sweepAngle) % 360.0f;
        this.operations.clear();
        this.shadowCompatOperations.clear();
    }

}
