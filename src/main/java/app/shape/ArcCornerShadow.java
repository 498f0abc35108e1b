/*
 * Paints the radial-gradient shadow for one arc of a shape outline. It reads the arc's bounds and
 * angles from an ArcOperation, and the colors, reusable path and paints from ShadowPaints. A
 * gradient centered on the arc's bounding box is drawn as a pie slice under the caller's matrix. A
 * negative sweep and a non-negative sweep use opposite color orders, and only the non-negative
 * case grows the bounds and builds a wedge to clip out.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import shadow.ShadowPaints;

public final class ArcCornerShadow extends ShadowOperation {

    public final ArcOperation arcOperation;

    public ArcCornerShadow(final ArcOperation arcOperation) {
        this.arcOperation = arcOperation;
    }

    @Override
    public final void draw(final Matrix matrix, final ShadowPaints shadowPaints, final int shadowSize, final Canvas canvas) {
        final ArcOperation arcOperation = this.arcOperation;
        final float startAngle = arcOperation.startAngle;
        final float sweepAngle = arcOperation.sweepAngle;
        final RectF rectF = new RectF(arcOperation.left, arcOperation.top, arcOperation.right, arcOperation.bottom);
        int shadowCompatRotation = 0;
        if (sweepAngle < 0.0f) {
            shadowCompatRotation = 1;
        }

        // The color and position arrays are static fields of ShadowPaints, so every draw
        // overwrites them in place just before building its gradient from them.
        final Path cornerPath = shadowPaints.cornerPath;
        final int[] shadowColors2 = ShadowPaints.shadowColors;
        // Negative sweep: the original bounds are kept and no wedge is built. Otherwise cornerPath
        // is rebuilt as a closed pie wedge from the center, and the bounds grow by shadowSize on
        // every side.
        if (shadowCompatRotation != 0) {
            shadowColors2[0] = 0;
            shadowColors2[1] = shadowPaints.startColor;
            shadowColors2[2] = shadowPaints.middleColor;
            shadowColors2[3] = shadowPaints.endColor;
        }
        else {
            cornerPath.rewind();
            cornerPath.moveTo(rectF.centerX(), rectF.centerY());
            cornerPath.arcTo(rectF, startAngle, sweepAngle);
            cornerPath.close();
            final float inset = (float)(-shadowSize);
            rectF.inset(inset, inset);
            shadowColors2[0] = 0;
            shadowColors2[1] = shadowPaints.endColor;
            shadowColors2[2] = shadowPaints.middleColor;
            shadowColors2[3] = shadowPaints.startColor;
        }
        final float radius = rectF.width() / 2.0f;
        // Bounds with zero or negative width draw nothing, which also keeps the division below and
        // the height/width scale from dividing by zero.
        if (!(radius <= 0.0f)) {
            // The gradient starts where the shadow begins inside the arc's radius
            final float innerRatio = 1.0f - shadowSize / radius;
            final float[] shadowPositions = ShadowPaints.shadowPositions;
            shadowPositions[1] = innerRatio;
            // The middle stop sits halfway between innerRatio and 1. For example, radius 20 and
            // shadowSize 5 give stops at 0.75 and 0.875.
            shadowPositions[2] = (1.0f - innerRatio) / 2.0f + innerRatio;
            final RadialGradient radialGradient = new RadialGradient(rectF.centerX(), rectF.centerY(), radius, shadowColors2, shadowPositions, Shader.TileMode.CLAMP);
            final Paint paint = shadowPaints.cornerPaint;
            paint.setShader(radialGradient);
            canvas.save();
            canvas.concat(matrix);
            // Scaling y by height over width stretches drawing vertically for non-square bounds.
            // Square bounds give a factor of 1.
            canvas.scale(1.0f, rectF.height() / rectF.width());
            if (shadowCompatRotation == 0) {
                // The wedge is removed from the clip only in the non-negative case, so the arc
                // drawn below appears only outside that wedge.
                canvas.clipPath(cornerPath, Region.Op.DIFFERENCE);
                canvas.drawPath(cornerPath, shadowPaints.interiorPaint);
            }
            canvas.drawArc(rectF, startAngle, sweepAngle, true, paint);
            canvas.restore();
        }
    }

}
