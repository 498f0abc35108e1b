/*
 * Straight-line path step: it undoes the given matrix on the path, appends a line to (x, y) in
 * local coordinates, then reapplies the matrix so the path returns to its original space.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;

public final class EdgeLine extends PathOperation {

    public float x;
    public float y;

    @Override
    public final void transformAndLineTo(final Matrix matrix, final Path path) {
        final Matrix matrix2 = this.matrix;
        matrix.invert(matrix2);
        path.transform(matrix2);
        path.lineTo(this.x, this.y);
        path.transform(matrix);
    }
}
