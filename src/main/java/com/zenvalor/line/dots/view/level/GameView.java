/*
 * Renders a connect-the-dots level and lets the player trace its links by dragging from dot to
 * dot, with each link usable once. On the first draw after a level is set, onDraw sizes everything
 * from the view width, scales the level's dots into the dots list and splits the solution order
 * into three hint paths. Touch events move selectedDot along unused links through markEdge, adding
 * segments, pulsing the newly reached dot and calling checkLevelComplete, which reports success
 * through listener once every link is used. The three showHint methods reset the board, replay
 * earlier hint paths as drawn segments, then animate a hint circle one segment per call through
 * animateHintSegment. Stored dot, segment and hint coordinates exclude padding, which is added at
 * draw and hit-test time.
 */
package com.zenvalor.line.dots.view.level;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;
import com.zenvalor.line.dots.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

import app.boarding.GameListener;

import app.game.anim.DotAnimatorListener;
import app.game.anim.LevelAnimationListener;
import app.game.anim.ResetRunnable;

import model.Dot;
import model.Level;
import model.Link;
import model.PathNode;
import model.Segment;

import anim.RedrawListener;

import kotlin.collections.CollectionsKt;

public final class GameView extends View {
    /**
     * Must be set before the first draw; while it is null, onDraw skips layout and draws no links
     * or dots, and touches find no dots.
     */
    public Level level;
    public boolean firstHintShown;
    /**
     * Set by the first onDraw that has a level; the layout block does not run again while this
     * stays true.
     */
    public boolean layoutDone; // один раз
    public float lineStrokeWidth;
    public float dotRadius;
    /**
     * Evaluated while dotRadius is still 0, so padding starts as 50 and is replaced by 2.3 ×
     * dotRadius in the first layout pass.
     */
    public float padding = dotRadius + 50;
    public Drawable dotDrawable;

    /**
     * Level dots scaled to view pixels but without padding; hit tests and drawing add padding to
     * each coordinate.
     */
    public final LinkedList<Dot> dots = new LinkedList<>();
    /**
     * Connections already made, in the same unpadded coordinates as dots.
     */
    public final ArrayList<Segment> segments = new ArrayList<>();

    public GameListener listener;

    /**
     * Ends of the line that follows the finger, in view coordinates with padding already included;
     * all four are zero when no drag is active.
     */
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public boolean isDragging;
    public boolean levelComplete;
    public boolean secondHintShown;
    public boolean thirdHintShown;
    /**
     * Dot the current path ends at; once set, a new drag can only start from it until resetLevel
     * clears it.
     */
    public Dot selectedDot;
    /**
     * Runs from 255 to 0 once per second and is restarted together with the pulse for each newly
     * reached dot.
     */
    public final ValueAnimator fadeAnimator = ValueAnimator.ofInt(255, 0);
    public ValueAnimator pulseAnimator;
    /**
     * Alpha used for highlighted dots; stopAnimations sets it to 0.
     */
    public int alpha = 255;
    public float highlightRadius;
    public float hintStrokeWidth;
    public boolean hintInProgress;
    public final ArrayList<Dot> highlightedDots = new ArrayList<>();
    public final Paint hintPaint = new Paint();
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint();
    public final Paint hintCirclePaint = new Paint();
    /**
     * Consecutive stretches of level.order built once in onDraw; each path starts at the node the
     * previous one ends on.
     */
    public final ArrayList<PathNode> firstHintPath = new ArrayList<>();
    public final ArrayList<PathNode> secondHintPath = new ArrayList<>();
    public final ArrayList<PathNode> thirdHintPath = new ArrayList<>();
    /**
     * Hint circle centre, unpadded like dot positions.
     */
    public float hintX;
    public float hintY;
    public ValueAnimator hintAnimatorX;
    public ValueAnimator hintAnimatorY;
    public boolean hintVisible;
    /**
     * Index of the hint segment to animate next; the path node at hintStep is where that segment
     * starts.
     */
    public int hintStep;
    public float hintRadius;

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        hintCirclePaint.setStyle(Paint.Style.STROKE);
        hintCirclePaint.setStrokeWidth(10.0F);
        hintCirclePaint.setColor(ContextCompat.getColor(context, R.color.colorGreen));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(ContextCompat.getColor(context, R.color.colorText));
        hintPaint.setStyle(Paint.Style.STROKE);
        hintPaint.setColor(ContextCompat.getColor(context, R.color.colorGameHint));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(ContextCompat.getColor(context, R.color.colorText));
        fadeAnimator.setDuration(1000L);
        fadeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        fadeAnimator.setRepeatMode(ValueAnimator.RESTART);
        fadeAnimator.setInterpolator(new LinearInterpolator());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sizes come from the width only: for a 1080 px wide view, both stroke widths are 33.75,
        // dotRadius is about 38.0, hintRadius about 55.1 and padding 2.3 × dotRadius, about 87.5.
        if (!layoutDone && level != null) {
            int w = getWidth();
            getHeight();

            hintStrokeWidth = lineStrokeWidth = (float) w / 32;
            dotRadius = w / 28.4F;
            hintRadius = w / 19.6F;

            padding = dotRadius * 1.3F + dotRadius;

            highlightRadius = dotRadius;
            // The pulse radius grows from one to two dot radii each second; it is built here
            // because dotRadius is first known at this point.
            pulseAnimator = ValueAnimator.ofFloat(dotRadius, dotRadius * 2.0F);
            pulseAnimator.setDuration(1000L);
            pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
            pulseAnimator.setRepeatMode(ValueAnimator.RESTART);
            pulseAnimator.setInterpolator(new LinearInterpolator());
            pulseAnimator.addUpdateListener(new RedrawListener(2, this));
            hintPaint.setStrokeWidth(hintStrokeWidth);
            linePaint.setStrokeWidth(lineStrokeWidth);

            float availableWidth = getWidth() - padding * 2;
            float availableHeight = getHeight() - padding * 2;

            // Scale the level's dots from its 100 x 200 grid to the view
            ArrayList<Dot> scaledDots = new ArrayList<>();
            for (Dot dot : level.dots) {
                // With about 905 px of available width, a level x of 50 lands at 50 × 9.05 ≈
                // 452.5; padding is not added here.
                scaledDots.add(new Dot(dot.x * (availableWidth / 100.0F), dot.y * (availableHeight / 200.0F), dot.id));
            }
            dots.addAll(scaledDots);

            // The solution order is split into three overlapping hint paths
            for (Number number : level.order.subList(0, level.order.size() / 3 + 1)) {
                int id = number.intValue();
                Dot dot = null;
                for (Dot candidate : dots) {
                    if (id == candidate.id) {
                        dot = candidate;
                        break;
                    }
                }
                firstHintPath.add(new PathNode(dot.x, dot.y, dot.id));
            }
            for (Number number : level.order.subList(level.order.size() / 3, (int) (level.order.size() / 1.5) + 1)) {
                int id = number.intValue();
                Dot dot = null;
                for (Dot candidate : dots) {
                    if (id == candidate.id) {
                        dot = candidate;
                        break;
                    }
                }
                secondHintPath.add(new PathNode(dot.x, dot.y, dot.id));
            }
            for (Number number : level.order.subList((int) (level.order.size() / 1.5), level.order.size())) {
                int id = number.intValue();
                Dot dot = null;
                for (Dot candidate : dots) {
                    if (id == candidate.id) {
                        dot = candidate;
                        break;
                    }
                }
                thirdHintPath.add(new PathNode(dot.x, dot.y, dot.id));
            }
            layoutDone = true;
        }
        // Every level link is drawn underneath as a guide with hintPaint, scaled from level
        // coordinates at draw time rather than taken from dots.
        if (level != null) {
            float availableWidth = getWidth() - padding * 2;
            float availableHeight = getHeight() - padding * 2;
            for (Link link : level.links) {
                canvas.drawLine(
                        link.from.x * (availableWidth / 100.0F) + padding,
                        link.from.y * (availableHeight / 200.0F) + padding,
                        link.to.x * (availableWidth / 100.0F) + padding,
                        padding + link.to.y * (availableHeight / 200.0F),
                        hintPaint);
            }
        }
        // Player segments go over the guide, then the finger line, which needs no padding because
        // its ends already include it.
        for (Segment segment : segments) {
            canvas.drawLine(segment.start.x + padding, segment.start.y + padding, segment.end.x + padding, segment.end.y + padding, linePaint);
        }
        canvas.drawLine(startX, startY, endX, endY, linePaint);
        // Highlights are painted before the dot drawables so the drawables cover them.
        if (level != null && !highlightedDots.isEmpty()) {
            for (Dot dot : highlightedDots) {
                float cx = dot.x + padding;
                float cy = dot.y + padding;
                float radius = highlightRadius;
                dotPaint.setAlpha(alpha);
                canvas.drawCircle(cx, cy, radius, dotPaint);
            }
        }
        if (level != null) {
            for (Dot dot : dots) {
                float cx = dot.x + padding;
                float cy = dot.y + padding;
                // Without dotDrawable the dots themselves are not drawn at all.
                if (dotDrawable != null) {
                    dotDrawable.setBounds((int) (cx - dotRadius), (int) (cy - dotRadius), (int) (cx + dotRadius), (int) (cy + dotRadius));
                }
                if (dotDrawable != null) {
                    dotDrawable.draw(canvas);
                }
            }
        }
        // The stroke-only hint paint draws a ring, so whatever lies under the hint circle stays
        // visible.
        if (hintVisible) {
            canvas.drawCircle(hintX + padding, hintY + padding, hintRadius, hintCirclePaint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // A finished level ignores presses. The press hit box is a square reaching two dot radii
        // either side of each centre, and the first dot in list order wins.
        if (action == MotionEvent.ACTION_DOWN) {
            if (levelComplete) return true;
            Dot hitDot = null;
            for (Dot dot : dots) {
                if (dotRadius * 2 + (dot.x + padding) > event.getX()
                        && dot.x + padding - dotRadius * 2 < event.getX()
                        && dotRadius * 2 + (padding + dot.y) > event.getY()
                        && dot.y + padding - dotRadius * 2 < event.getY()) {
                    hitDot = dot;
                    break;
                }
            }

            // A drag may begin on any dot only while nothing is selected; after that, pressing the
            // selected dot or anywhere else restarts the line from the selected dot, so the path
            // cannot jump.
            if (hitDot != null && (selectedDot == null || selectedDot.id == hitDot.id)) {
                selectedDot = hitDot;
                startX = hitDot.x + padding;
                startY = hitDot.y + padding;
            } else {
                // With nothing selected and no dot hit, the press is consumed without starting a
                // drag.
                if (selectedDot == null) return true;
                Dot currentDot = null;
                // The selected dot is looked up again by id in dots, since the hint code sets
                // selectedDot to a copy.
                for (Dot dot : dots) {
                    if (dot.id == selectedDot.id) {
                        currentDot = dot;
                        break;
                    }
                }
                startX = currentDot.x + padding;
                startY = currentDot.y + padding;
            }

            endX = startX;
            endY = startY;
            isDragging = true;
            invalidate();
            return true;
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (levelComplete) return true;
            // Moves use a smaller square of 1.6 radii each side, tighter than the two-radius box
            // used for presses.
            double touchRadius = dotRadius * 1.6;
            Dot hitDot = null;
            for (Dot dot : dots) {
                double cx = dot.x + padding;
                double cy = dot.y + padding;
                if (cx + touchRadius > event.getX() && cx - touchRadius < event.getX()
                        && cy + touchRadius > event.getY() && cy - touchRadius < event.getY()) {
                    hitDot = dot;
                    break;
                }
            }

            // Entering a dot other than the selected one during a drag tries to use an unused link
            // between the two.
            if (hitDot != null && isDragging && !(selectedDot != null && hitDot.id == selectedDot.id)) {
                // The completion check comes last, so on the final link its stopAnimations(true)
                // also cancels the pulse just started.
                if (markEdge(selectedDot.id, hitDot.id)) {
                    segments.add(new Segment(selectedDot, hitDot));
                    selectedDot = hitDot;
                    startX = selectedDot.x + padding;
                    startY = selectedDot.y + padding;
                    endX = startX;
                    endY = startY;
                    invalidate();
                    if (listener != null) {
                        listener.moveCallback.onMove();
                    }
                    startPulse(hitDot);
                    checkLevelComplete();
                    return true;
                }
                // No link to the touched dot: if the selected dot still has any unused link the
                // move only drags the line; otherwise the path is stuck and a failure result is
                // reported on each such move.
                int currentDotId = selectedDot.id;
                boolean hasLink = false;
                if (currentDotId != -1) {
                    for (Link link : level.links) {
                        if ((link.from.id == currentDotId || link.to.id == currentDotId) && !link.used) {
                            hasLink = true;
                            break;
                        }
                    }
                } else {
                    // An id of -1 counts as still having moves, so no failure is reported for it.
                    hasLink = true;
                }
                if (hasLink) {
                    endX = event.getX();
                    endY = event.getY();
                    invalidate();
                    return true;
                }
                if (listener != null) {
                    listener.resultCallback.onResult(Boolean.FALSE);
                }
                endX = event.getX();
                endY = event.getY();
                invalidate();
                return true;
            }
            // Moving over empty space, or over the selected dot itself, only drags the line end.
            if (isDragging) {
                endX = event.getX();
                endY = event.getY();
                invalidate();
            }
            return true;
        } else if (action == MotionEvent.ACTION_UP) {
            // Release hides the line by collapsing it to zero length at the origin but keeps
            // selectedDot, so the next press continues the same path.
            startX = 0f;
            startY = 0f;
            endX = 0f;
            endY = 0f;
            isDragging = false;
            invalidate();
        }
        return true;
    }

    /**
     * A level with no links counts as passed at once. Success stops every animation, hint ones
     * included, and blocks further touches through levelComplete; the unused links are then
     * written to the debug log whether or not the level was passed.
     */
    public final void checkLevelComplete() {
        boolean allUsed = true;
        for (Link link : level.links) {
            if (!link.used) {
                allUsed = false;
                break;
            }
        }
        if (allUsed) {
            Log.d("LALALA", "Level passed");
            stopAnimations(true);
            levelComplete = true;
            if (listener != null) {
                listener.resultCallback.onResult(Boolean.TRUE);
            }
        }
        ArrayList<Link> unusedLinks = new ArrayList<>();
        for (Link link : level.links) {
            if (!link.used) {
                unusedLinks.add(link);
            }
        }
        for (Link link : unusedLinks) {
            Log.d("LALALATA", link.from + " " + link.to);
        }
    }

    /**
     * Only one dot is highlighted at a time. Hint animators keep running because the hint code
     * calls this mid-hint; pulseAnimator is null until the first layout, so before then only the
     * fade runs.
     */
    public final void startPulse(Dot dot) {
        stopAnimations(false);
        highlightedDots.clear();
        highlightedDots.add(dot);
        if (pulseAnimator != null) {
            pulseAnimator.start();
        }
        fadeAnimator.start();
    }

    /**
     * Listeners are removed before cancel because cancel makes ValueAnimator call
     * onAnimationCancel and onAnimationEnd, which would otherwise reach LevelAnimationListener for
     * a hint that was stopped. alpha ends at 0 either way.
     */
    public final void stopAnimations(boolean alsoHintAnimators) {
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        fadeAnimator.cancel();
        if (alsoHintAnimators) {
            if (hintAnimatorY != null) {
                hintAnimatorY.removeAllListeners();
            }
            if (hintAnimatorX != null) {
                hintAnimatorX.removeAllListeners();
            }
            if (hintAnimatorX != null) {
                hintAnimatorX.cancel();
            }
            if (hintAnimatorY != null) {
                hintAnimatorY.cancel();
            }
        }
        alpha = 0;
    }

    /**
     * Each call animates one segment, from node hintStep to node hintStep + 1; a path with fewer
     * than two nodes, or a step past its last segment, instead posts ResetRunnable with 1 after
     * 300 ms.
     */
    public final void showFirstHint() {
        if (hintStep < firstHintPath.size() - 1) {
            hintInProgress = true;
            // The first step clears any player progress and places the hint circle on the path's
            // start before it moves.
            if (hintStep == 0) {
                resetLevel();
                hintX = firstHintPath.get(hintStep).x;
                hintY = firstHintPath.get(hintStep).y;
                invalidate();
            }
            hintVisible = true;
            PathNode from = firstHintPath.get(hintStep);
            PathNode to = firstHintPath.get(hintStep + 1);
            animateHintSegment(from, to, true, false);
        } else {
            postDelayed(new ResetRunnable(this, 1), 300L);
        }
    }

    /**
     * At step 0 the board is rebuilt as if the first hint had been followed: its links are used,
     * its segments drawn, and its last node, which is also this path's first, becomes the pulsing
     * selection so the player continues from there.
     */
    public final void showSecondHint() {
        if (hintStep < secondHintPath.size() - 1) {
            hintInProgress = true;
            if (hintStep == 0) {
                resetLevel();
                connectHintPath();
                // Throws on an empty first path, in the same way as Kotlin's last().
                if (firstHintPath.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                PathNode last = firstHintPath.get(CollectionsKt.getLastIndex(firstHintPath));
                // This is a copy rather than the instance in dots; the move code compares ids, and
                // a press re-reads the position from dots.
                selectedDot = new Dot(last.x, last.y, last.id);
                startPulse(selectedDot);
                hintX = secondHintPath.get(hintStep).x;
                hintY = secondHintPath.get(hintStep).y;
                invalidate();
            }
            hintVisible = true;
            PathNode from = secondHintPath.get(hintStep);
            PathNode to = secondHintPath.get(hintStep + 1);
            animateHintSegment(from, to, false, true);
        } else {
            postDelayed(new ResetRunnable(this, 0), 300L);
        }
    }

    /**
     * Replays the first hint path: each consecutive pair consumes a matching unused link and gets
     * a segment, and the segment is added even when markEdge finds no link.
     */
    public final void connectHintPath() {
        for (int i = 0; i < firstHintPath.size() - 1; i++) {
            markEdge(firstHintPath.get(i).id, firstHintPath.get(i + 1).id);
            segments.add(new Segment(
                    new Dot(firstHintPath.get(i).x, firstHintPath.get(i).y, firstHintPath.get(i).id),
                    new Dot(firstHintPath.get(i + 1).x, firstHintPath.get(i + 1).y, firstHintPath.get(i + 1).id)));
        }
    }

    public final void showThirdHint() {
        if (hintStep < thirdHintPath.size() - 1) {
            hintInProgress = true;
            if (hintStep == 0) {
                resetLevel();
                connectHintPath();
                // The second path is replayed the same way after the first, leaving the selection
                // on the node where the third path starts.
                for (int i = 0; i < secondHintPath.size() - 1; i++) {
                    markEdge(secondHintPath.get(i).id, secondHintPath.get(i + 1).id);
                    segments.add(new Segment(
                            new Dot(secondHintPath.get(i).x, secondHintPath.get(i).y, secondHintPath.get(i).id),
                            new Dot(secondHintPath.get(i + 1).x, secondHintPath.get(i + 1).y, secondHintPath.get(i + 1).id)));
                }
                if (secondHintPath.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                PathNode last = secondHintPath.get(CollectionsKt.getLastIndex(secondHintPath));
                selectedDot = new Dot(last.x, last.y, last.id);
                startPulse(selectedDot);
                hintX = thirdHintPath.get(hintStep).x;
                hintY = thirdHintPath.get(hintStep).y;
                invalidate();
            }
            hintVisible = true;
            PathNode from = thirdHintPath.get(hintStep);
            PathNode to = thirdHintPath.get(hintStep + 1);
            animateHintSegment(from, to, false, false);
        } else {
            postDelayed(new ResetRunnable(this, 2), 300L);
        }
    }

    /**
     * Links are undirected, so either orientation matches. Only the first unused match is
     * consumed, so a pair joined by two links can be traced twice; false means no unused link
     * joins the two ids.
     */
    public final boolean markEdge(int firstId, int secondId) {
        for (Link link : level.links) {
            if ((link.from.id == firstId && link.to.id == secondId || link.to.id == firstId && link.from.id == secondId) && !link.used) {
                link.used = true;
                return true;
            }
        }
        return false;
    }

    /**
     * Puts the board and all hint state back to the start, so any showHint call runs from step 0.
     * Hint animators are cancelled with their listeners removed, so nothing from the latest hint
     * animation acts after this.
     */
    public final void resetLevel() {
        isDragging = false;
        levelComplete = false;
        selectedDot = null;
        for (Link link : level.links) {
            link.used = false;
        }
        segments.clear();
        highlightedDots.clear();
        stopAnimations(true);
        invalidate();
        hintX = 0f;
        hintY = 0f;
        hintVisible = false;
        hintStep = 0;
        hintInProgress = false;
    }

    /**
     * Only the Y animator carries listeners: DotAnimatorListener gets its updates and
     * LevelAnimationListener its lifecycle events, so Y is always started and drives the hint,
     * while X is skipped for a vertical segment whose x does not change. Each segment waits 800
     * ms, then moves for 600 ms at constant speed. The fields hold only the latest pair, which is
     * what stopAnimations cancels.
     */
    public final void animateHintSegment(PathNode from, PathNode to, boolean isFirst, boolean isSecond) {
        hintAnimatorX = ValueAnimator.ofFloat(from.x, to.x);
        hintAnimatorY = ValueAnimator.ofFloat(from.y, to.y);
        hintAnimatorX.setDuration(600L);
        hintAnimatorY.setDuration(600L);
        hintAnimatorX.setInterpolator(new LinearInterpolator());
        hintAnimatorY.setInterpolator(new LinearInterpolator());
        hintAnimatorX.setStartDelay(800L);
        hintAnimatorY.setStartDelay(800L);
        hintAnimatorY.addUpdateListener(new DotAnimatorListener(this, from, to));
        hintAnimatorY.addListener(new LevelAnimationListener(this, isFirst, isSecond));

        if (from.x != to.x) hintAnimatorX.start();
        hintAnimatorY.start();
    }

    /**
     * hintInProgress is otherwise set by the showHint methods and cleared by resetLevel.
     */
    public final void setHintInProgress(boolean hintInProgress) {
        this.hintInProgress = hintInProgress;
    }
}
