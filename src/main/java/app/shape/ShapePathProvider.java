/*
 * Builds a rectangle outline with treated corners. Each of the four corners has its treatment fill
 * a ShapePath in local coordinates, and a translate-and-rotate matrix then places it at its
 * rectangle corner. Consecutive corners are joined by straight edges. When a ShadowHolder is
 * given, corner and edge shadows are stored in its state as ShadowPathData copies. Edges that
 * overlap an adjacent corner go into a separate path that is unioned in at the end. All scratch
 * paths, matrices and point arrays are instance fields overwritten on each call.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.BitSet;

import drawable.ShadowHolder;
import utils.ViewUtils;

public final class ShapePathProvider {

    /**
     * Final and set true in the constructor, so the overlap test in appendShapePath always runs.
     */
    public final boolean intersectEdges;
    public final ShapePath[] cornerPaths;
    public final Matrix[] cornerTransforms;
    public final Matrix[] edgeTransforms;
    public final PointF tempPoint;
    public final Path edgePath;
    public final Path rectPath;
    public final ShapePath edgeShadowPath;
    public final float[] tempPoints;
    public final float[] tempPoints2;
    public final Path shadowPath;
    public final Path overlapPath;

    public ShapePathProvider() {
        this.intersectEdges = true;
        this.cornerPaths = new ShapePath[4];
        this.cornerTransforms = new Matrix[4];
        this.edgeTransforms = new Matrix[4];
        this.tempPoint = new PointF();
        this.edgePath = new Path();
        this.rectPath = new Path();
        this.edgeShadowPath = new ShapePath();
        this.tempPoints = new float[2];
        this.tempPoints2 = new float[2];
        this.shadowPath = new Path();
        this.overlapPath = new Path();
        for (int i = 0; i < 4; ++i) {
            this.cornerPaths[i] = new ShapePath();
            this.cornerTransforms[i] = new Matrix();
            this.edgeTransforms[i] = new Matrix();
        }
    }

    public final void appendShapePath(final ShapeAppearance shapeAppearance, final float interpolation, final RectF rectF, final ShadowHolder shadowHolder, final Path path) {
        path.rewind();
        this.edgePath.rewind();
        this.rectPath.rewind();
        this.rectPath.addRect(rectF, Path.Direction.CW);
        for (int i = 0; i < 4; ++i) {
            // The index runs clockwise from top-right: 0 is top-right, 1 bottom-right, 2
            // bottom-left and 3 top-left. The ternaries pick size and treatment, and the branches
            // below pick the matching rectangle corner.
            final CornerSize cornerSize = (i != 1) ? ((i != 2) ? ((i != 3) ? shapeAppearance.topRightCornerSize : shapeAppearance.topLeftCornerSize) : shapeAppearance.bottomLeftCornerSize) : shapeAppearance.bottomRightCornerSize;
            final ViewUtils cornerTreatment = (i != 1) ? ((i != 2) ? ((i != 3) ? shapeAppearance.topRightCornerTreatment : shapeAppearance.topLeftCornerTreatment) : shapeAppearance.bottomLeftCornerTreatment) : shapeAppearance.bottomRightCornerTreatment;
            cornerTreatment.appendCornerPath(interpolation, cornerSize.getCornerSize(rectF), this.cornerPaths[i]);
            // Rotation per index: 90 for 0, 180 for 1, 270 for 2 and 0 for 3.
            final float currentAngle = (float)((i + 1) % 4 * 90);
            this.cornerTransforms[i].reset();
            final PointF tempPoint = this.tempPoint;
            float right;
            float bottom;
            if (i != 1) {
                if (i != 2) {
                    right = (i != 3) ? rectF.right : rectF.left;
                    bottom = rectF.top;
                }
                else {
                    right = rectF.left;
                    bottom = rectF.bottom;
                }
            }
            else {
                right = rectF.right;
                bottom = rectF.bottom;
            }
            tempPoint.set(right, bottom);
            // setTranslate followed by preRotate rotates points in local space before moving them,
            // so local (0,0) lands exactly on the rectangle corner.
            this.cornerTransforms[i].setTranslate(this.tempPoint.x, this.tempPoint.y);
            this.cornerTransforms[i].preRotate(currentAngle);
            final ShapePath endShape = this.cornerPaths[i];
            // The edge after this corner starts where the corner's path ends, mapped into view
            // space, and it shares the corner's rotation.
            this.tempPoints[0] = endShape.endX;
            this.tempPoints[1] = endShape.endY;
            this.cornerTransforms[i].mapPoints(this.tempPoints);
            this.edgeTransforms[i].reset();
            this.edgeTransforms[i].setTranslate(this.tempPoints[0], this.tempPoints[1]);
            this.edgeTransforms[i].preRotate(currentAngle);
        }
        for (int n2 = 0; n2 < 4; ++n2) {
            ShapePath endShape = this.cornerPaths[n2];
            this.tempPoints[0] = endShape.startX;
            this.tempPoints[1] = endShape.startY;
            this.cornerTransforms[n2].mapPoints(this.tempPoints);
            // The first corner's start opens the contour, and each later corner is joined by a
            // straight line from where the previous edge ended.
            if (n2 == 0) {
                path.moveTo(this.tempPoints[0], this.tempPoints[1]);
            }
            else {
                path.lineTo(this.tempPoints[0], this.tempPoints[1]);
            }
            this.cornerPaths[n2].applyToPath(this.cornerTransforms[n2], path);
            if (shadowHolder != null) {
                final ShapePath cornerPath = this.cornerPaths[n2];
                final Matrix cornerTransform = this.cornerTransforms[n2];
                final BitSet opSet = ((ShadowState)shadowHolder.shadowState).opSet;
                // Corners clear opSet bits 0 to 3, and edges clear bits 4 to 7 further down.
                opSet.set(n2, false);
                final ShadowOperation[] cornerOps = ((ShadowState)shadowHolder.shadowState).cornerOps;
                // The corner's shadow is finished by turning to its endAngle. The list and matrix
                // are then copied so that later reuse of these fields leaves the stored
                // ShadowPathData unchanged.
                cornerPath.addShadowArc(cornerPath.endAngle);
                final Matrix matrix = new Matrix(cornerTransform);
                final ArrayList<ShadowOperation> operations = new ArrayList<>(cornerPath.shadowCompatOperations);
                cornerOps[n2] = new ShadowPathData(operations, matrix);
            }
            final int n6 = (n2 + 1) % 4;
            endShape = this.cornerPaths[n2];
            this.tempPoints[0] = endShape.endX;
            this.tempPoints[1] = endShape.endY;
            this.cornerTransforms[n2].mapPoints(this.tempPoints);
            endShape = this.cornerPaths[n6];
            this.tempPoints2[0] = endShape.startX;
            this.tempPoints2[1] = endShape.startY;
            this.cornerTransforms[n6].mapPoints(this.tempPoints2);
            // Edge length is the gap from this corner's end to the next corner's start, shortened
            // by 0.001 and floored at 0. For example, ends 10 units apart give 9.999, and touching
            // or overlapping corners give 0.
            final float hypot = Math.max((float)Math.hypot(this.tempPoints[0] - this.tempPoints2[0], this.tempPoints[1] - this.tempPoints2[1]) - 0.001f, 0.0f);
            endShape = this.cornerPaths[n2];
            this.tempPoints[0] = endShape.endX;
            this.tempPoints[1] = endShape.endY;
            this.cornerTransforms[n2].mapPoints(this.tempPoints);
            final float center;
            final float n7;
            if (n2 != 1 && n2 != 3) {
                center = rectF.centerY();
                n7 = this.tempPoints[1];
            }
            else {
                center = rectF.centerX();
                n7 = this.tempPoints[0];
            }
            Math.abs(center - n7);
            // The shared edgeShadowPath is reset to one horizontal line of that length in
            // edge-local space. The edge matrix then places that line on the outline.
            this.edgeShadowPath.reset(0.0f, 270.0f, 0.0f);
            this.edgeShadowPath.lineTo(hypot, 0.0f);
            this.shadowPath.reset();
            this.edgeShadowPath.applyToPath(this.edgeTransforms[n2], this.shadowPath);
            // An edge that intersects either adjacent corner becomes its own contour in edgePath,
            // starting at the edge's mapped start point. Otherwise it continues the main path.
            if (this.intersectEdges && (this.hasVisibleArea(this.shadowPath, n2) || this.hasVisibleArea(this.shadowPath, n6))) {
                final Path shadowPath = this.shadowPath;
                shadowPath.op(shadowPath, this.rectPath, Path.Op.DIFFERENCE);
                this.tempPoints[0] = this.edgeShadowPath.startX;
                this.tempPoints[1] = this.edgeShadowPath.startY;
                this.edgeTransforms[n2].mapPoints(this.tempPoints);
                this.edgePath.moveTo(this.tempPoints[0], this.tempPoints[1]);
                this.edgeShadowPath.applyToPath(this.edgeTransforms[n2], this.edgePath);
            }
            else {
                this.edgeShadowPath.applyToPath(this.edgeTransforms[n2], path);
            }
            if (shadowHolder != null) {
                final Matrix edgeTransform = this.edgeTransforms[n2];
                ((ShadowState)shadowHolder.shadowState).opSet.set(n2 + 4, false);
                final ShadowOperation[] edgeOps = ((ShadowState)shadowHolder.shadowState).edgeOps;
                this.edgeShadowPath.addShadowArc(this.edgeShadowPath.endAngle);
                final Matrix matrix = new Matrix(edgeTransform);
                final ArrayList<ShadowOperation> operations = new ArrayList<>(this.edgeShadowPath.shadowCompatOperations);
                // With the ShadowHolder, edge slot n2 stores a copy of this edge's shadow
                // operations and matrix.
                edgeOps[n2] = new ShadowPathData(operations, matrix);
            }
        }
        path.close();
        this.edgePath.close();
        // edgePath is unioned into the outline only when at least one edge was diverted into it.
        if (!this.edgePath.isEmpty()) {
            path.op(this.edgePath, Path.Op.UNION);
        }
    }

    /**
     * Replays corner n into overlapPath and intersects it into the given path, which is changed in
     * place. Returns true exactly when the intersection's bounding box has positive width and
     * height.
     */
    public final boolean hasVisibleArea(final Path path, final int n) {
        this.overlapPath.reset();
        this.cornerPaths[n].applyToPath(this.cornerTransforms[n], this.overlapPath);
        final RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        this.overlapPath.computeBounds(rectF, true);
        path.op(this.overlapPath, Path.Op.INTERSECT);
        path.computeBounds(rectF, true);
        return !rectF.isEmpty() || (rectF.width() > 1.0f && rectF.height() > 1.0f);
    }
}
