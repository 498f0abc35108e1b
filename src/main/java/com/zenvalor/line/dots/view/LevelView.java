/*
 * Draws a read-only miniature of a Level: onDraw derives the dot radius, padding and stroke width
 * from the view width alone, maps each grid coordinate to pixels with separate x and y scales, and
 * paints the links first and the dots over them so dots cover the line ends.
 */
package com.zenvalor.line.dots.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenvalor.line.dots.R;

import model.Dot;
import model.Level;
import model.Link;

/**
 * A passed level's board in the level list: its lines and dots, scaled from the level's 100 x 200
 * grid to the view like GameView does. Nothing is drawn until level is set.
 */
public final class LevelView extends View {
    public Level level;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(ContextCompat.getColor(context, R.color.colorText));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(ContextCompat.getColor(context, R.color.colorText));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (level == null) {
            return;
        }
        // Sizes scale with the view width, as on the game board.
        float dotRadius = getWidth() / 28.4F;
        // Padding is more than twice the radius on each side, so dots on the grid edges still fit
        // wholly inside the view.
        float padding = dotRadius * 1.3F + dotRadius;
        linePaint.setStrokeWidth(getWidth() / 32.0F);
        float scaleX = (getWidth() - padding * 2) / 100.0F;
        // Height scales separately, so a view not twice as tall as it is wide stretches the board;
        // a 568 px tall view with the same padding gives (568 - 46) / 200 = 2.61.
        float scaleY = (getHeight() - padding * 2) / 200.0F;
        // Links go first so the dots drawn afterwards sit on top of the line ends.
        for (Link link : level.links) {
            canvas.drawLine(link.from.x * scaleX + padding, link.from.y * scaleY + padding,
                    link.to.x * scaleX + padding, link.to.y * scaleY + padding, linePaint);
        }
        for (Dot dot : level.dots) {
            canvas.drawCircle(dot.x * scaleX + padding, dot.y * scaleY + padding, dotRadius, dotPaint);
        }
    }
}
