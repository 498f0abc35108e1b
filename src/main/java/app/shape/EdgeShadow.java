/*
 * Paints the linear-gradient shadow strip along one straight edge, from a stored start point to
 * the EdgeLine's end point. It builds a rectangle as long as the edge and shadowSize thick, lying
 * just above the local x axis. A copy of the caller's matrix then moves and rotates that rectangle
 * onto the edge, and the rectangle is filled with start, middle and end colors across its
 * thickness.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import shadow.ShadowPaints;

public final class EdgeShadow extends ShadowOperation {

    public final EdgeLine edgeLine;
    public final float startX;
    public final float startY;

    public EdgeShadow(final EdgeLine edgeLine, final float startX, final float startY) {
        this.edgeLine = edgeLine;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public final void draw(final Matrix matrix, final ShadowPaints shadowPaints, final int shadowSize, final Canvas canvas) {
        final EdgeLine edgeLine = this.edgeLine;
        final float y = edgeLine.y;
        final float startY = this.startY;
        final float x = edgeLine.x;
        final float startX = this.startX;
        // Edge length. For example, a start of (0,0) and an end of (3,4) give 5, and the offset
        // below turns the rectangle into (0, -shadowSize) to (5, 0).
        final float length = (float)Math.hypot(y - startY, x - startX);
        final RectF rectF = new RectF(0.0f, 0.0f, length, 0.0f);
        final Matrix matrix2 = this.matrix;
        // The inherited matrix is overwritten, so the caller's matrix is left unchanged by the
        // translate and rotate.
        matrix2.set(matrix);
        matrix2.preTranslate(startX, startY);
        matrix2.preRotate(this.computeAngle());
        rectF.bottom += (float)shadowSize;
        rectF.offset(0.0f, (float)(-shadowSize));
        final int[] edgeColors = ShadowPaints.edgeColors;
        edgeColors[0] = shadowPaints.startColor;
        edgeColors[1] = shadowPaints.middleColor;
        edgeColors[2] = shadowPaints.endColor;
        final Paint paint = shadowPaints.edgePaint;
        final LinearGradient shader = new LinearGradient(rectF.left, rectF.top, rectF.left, rectF.bottom, edgeColors, ShadowPaints.edgePositions, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        canvas.save();
        canvas.concat(matrix2);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }

    /**
     * Edge direction in degrees, limited by atan to -90..90. For example, (0,0) to (1,1) gives 45.
     * A vertical edge divides by zero, giving infinity, whose atan is ±90.
     */
    public final float computeAngle() {
        return (float)Math.toDegrees(Math.atan((this.edgeLine.y - this.startY) / (this.edgeLine.x - this.startX)));
    }

}
