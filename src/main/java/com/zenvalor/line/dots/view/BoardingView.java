/*
 * Draws and runs a draw-through-every-link puzzle board with a moving hint. On the first onDraw
 * with a level set, the level's dots, given on a 100 x 200 grid, are scaled to the view, the hint
 * path is built from level.order, and dot 1 becomes the current dot. onTouchEvent lets the player
 * drag from the current dot to a neighbour along an unused link. Each such move marks the link
 * used, adds a drawn segment, moves the current dot, restarts the pulse animators and restarts the
 * hint from the new dot. When every link is used, the view reports success and ignores further
 * drags. The link used flags, segments, currentDot and the rubber-band line coordinates are the
 * state shared between drawing and touch handling.
 */
package com.zenvalor.line.dots.view;

import android.animation.ValueAnimator;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.game.callbacks.ViewAnimatorListener;


import compat.ColorCompat;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.boarding.BoardingAnimatorListener;
import app.boarding.GameListener;

import model.Dot;
import model.Level;
import model.Link;
import model.PathNode;
import model.Segment;

public final class BoardingView extends View {
    public static final int DEFAULT_VALUE;
    public boolean drawing;
    /**
     * The dot new lines must start from, as an entry of dots in scaled coordinates. It stays set
     * after ACTION_UP, so the next press continues from it.
     */
    public Dot currentDot;
    /**
     * Set once all links are used. After that, ACTION_DOWN and ACTION_MOVE no longer start or
     * extend lines.
     */
    public boolean levelPassed;
    public Level level;
    public float hintStroke;
    public float segmentStroke;
    public float dotRadius;
    public float highlightRadius;
    public float pulseRadius;
    public ValueAnimator pulseAnimator;
    public ValueAnimator hintXAnimator;
    public ValueAnimator hintYAnimator;
    public float hintX;
    public float hintY;
    public boolean showHint;
    public Drawable dotDrawable;
    public GameListener listener;
    /**
     * End points of the line that follows the finger, in view pixels with padding already added.
     * All four are zero when no drag is active.
     */
    public float lineStartX;
    public float lineStartY;
    public float lineEndX;
    public float lineEndY;
    /**
     * Guards the one-time scaling and setup in onDraw, which needs the view width and a level.
     */
    public boolean initialized;
    /**
     * Level dots scaled to board pixels without padding. Padding is added at each draw and hit
     * test.
     */
    public final LinkedList<Dot> dots = new LinkedList<>();
    /**
     * Connections the player has made. Each holds two scaled dots, so padding alone is added when
     * drawing them.
     */
    public final ArrayList<Segment> segments = new ArrayList<>();
    /**
     * dotRadius is still 0 here, so padding starts at 50. onDraw replaces it with 2.3 times the
     * computed dot radius.
     */
    public float padding = dotRadius + 50;
    public final ValueAnimator fadeAnimator = ValueAnimator.ofInt(255, 0);
    public final Paint hintPaint = new Paint();
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint();
    public final Paint highlightPaint = new Paint();
    /**
     * Alpha used for the circle around the selected dot. resetAnimators sets it to 0, so the
     * circle stays invisible until something changes it again.
     */
    public int fadeAlpha = 255;
    public final ArrayList<Dot> selectedDots = new ArrayList<>();
    /**
     * Hint path points in scaled board coordinates, in level.order sequence. moveHintFrom looks
     * its start and end up here by id.
     */
    public final ArrayList<PathNode> pathNodes = new ArrayList<>();

    static {
        DEFAULT_VALUE = 0;
    }

    public BoardingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(10.0F);
        highlightPaint.setColor(ColorCompat.getColor(context, com.zenvalor.line.dots.R.color.colorGreen));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(ColorCompat.getColor(context, com.zenvalor.line.dots.R.color.colorText));
        hintPaint.setStyle(Paint.Style.STROKE);
        hintPaint.setColor(ColorCompat.getColor(context, com.zenvalor.line.dots.R.color.colorGameHint));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(ColorCompat.getColor(context, com.zenvalor.line.dots.R.color.colorText));
        fadeAnimator.setDuration(1000L);
        fadeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        fadeAnimator.setRepeatMode(ValueAnimator.RESTART);
        fadeAnimator.setInterpolator(new LinearInterpolator());
    }

    /**
     * Needs nodes for both the current id and its successor in pathNodes, or checkNotNull throws.
     * Ids outside 1 to 4 leave the hint where it is.
     */
    public final void moveHintFrom(int dotId) {
        // Tutorial hint path: 1 -> 2 -> 3 -> 4 -> 2
        int nextId;
        switch (dotId) {
            case 1:
                nextId = 2;
                break;
            case 2:
                nextId = 3;
                break;
            case 3:
                nextId = 4;
                break;
            case 4:
                nextId = 2;
                break;
            default:
                return;
        }
        PathNode start = null;
        for (PathNode node : pathNodes) {
            if (node.id == dotId) {
                start = node;
                break;
            }
        }
        Intrinsics.checkNotNull(start);
        PathNode end = null;
        for (PathNode node : pathNodes) {
            if (node.id == nextId) {
                end = node;
                break;
            }
        }
        Intrinsics.checkNotNull(end);
        animateMove(start, end);
    }

    /**
     * Both animators run from the start node to the end node over 1200 ms after a 600 ms delay,
     * with matching linear timing, so x and y stay in step. Only the Y animator carries listeners,
     * so callbacks fire once per frame and once at the end rather than twice. Each call replaces
     * the animator fields, so earlier animators must be cancelled first, as onTouchEvent does.
     */
    public final void animateMove(PathNode start, PathNode end) {
        hintXAnimator = ValueAnimator.ofFloat(start.x, end.x);
        hintYAnimator = ValueAnimator.ofFloat(start.y, end.y);
        if (hintXAnimator != null) {
            hintXAnimator.setDuration(1200L);
        }
        if (hintYAnimator != null) {
            hintYAnimator.setDuration(1200L);
        }
        if (hintXAnimator != null) {
            hintXAnimator.setInterpolator(new LinearInterpolator());
        }
        if (hintYAnimator != null) {
            hintYAnimator.setInterpolator(new LinearInterpolator());
        }
        if (hintXAnimator != null) {
            hintXAnimator.setStartDelay(600L);
        }
        if (hintYAnimator != null) {
            hintYAnimator.setStartDelay(600L);
        }
        if (hintYAnimator != null) {
            hintYAnimator.addUpdateListener(new BoardingAnimatorListener(this, 1));
        }
        if (hintYAnimator != null) {
            hintYAnimator.addListener(new ViewAnimatorListener(1, this));
        }
        if (hintXAnimator != null) {
            hintXAnimator.start();
        }
        if (hintYAnimator != null) {
            hintYAnimator.start();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!initialized && level != null) {
            int width = getWidth();
            // The height is read but not used. The vertical scale comes from getHeight again
            // below.
            getHeight();
            float viewWidth = width;
            // Sizes derive from width alone. For a 1080 px width: strokes are 36, the dot radius
            // is about 42.52, the highlight radius is about 55.10, and padding is 2.3 × 42.52 ≈
            // 97.8.
            segmentStroke = hintStroke = viewWidth / 30;
            float radius = viewWidth / 25.4F;
            dotRadius = radius;
            highlightRadius = viewWidth / 19.6F;
            padding = 1.3F * radius + radius;
            pulseRadius = radius;
            // The pulse grows from the dot radius to twice it every second and repeats without
            // end. Frame updates go to a BoardingAnimatorListener.
            pulseAnimator = ValueAnimator.ofFloat(radius, radius * 2.0F);
            if (pulseAnimator != null) {
                pulseAnimator.setDuration(1000L);
            }
            if (pulseAnimator != null) {
                pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
            }
            if (pulseAnimator != null) {
                pulseAnimator.setRepeatMode(ValueAnimator.RESTART);
            }
            if (pulseAnimator != null) {
                pulseAnimator.setInterpolator(new LinearInterpolator());
            }
            if (pulseAnimator != null) {
                pulseAnimator.addUpdateListener(new BoardingAnimatorListener(this, 0));
            }
            hintPaint.setStrokeWidth(hintStroke);
            linePaint.setStrokeWidth(segmentStroke);
            // Padding is reserved on both sides. For 1080 px wide with padding 97.8, the board is
            // 884.4 px, so grid x = 50 scales to 442.2 and is drawn at 442.2 + 97.8 = 540, the
            // view centre.
            float boardWidth = getWidth() - padding * 2;
            float boardHeight = getHeight() - padding * 2;
            Level currentLevel = level;
            Intrinsics.checkNotNull(currentLevel);
            // Level coordinates are given on a 100 x 200 grid
            ArrayList<Dot> scaledDots = new ArrayList<>();
            for (Dot dot : (List<Dot>) currentLevel.dots) {
                int id = dot.id;
                float x = dot.x * (boardWidth / 100.0F);
                float y = dot.y * (boardHeight / 200.0F);
                scaledDots.add(new Dot(x, y, id));
            }
            dots.addAll(scaledDots);
            // Every id in order must match a loaded dot, or checkNotNull throws.
            List<?> hintPath = currentLevel.order;
            int size = hintPath.size();
            for (Object item : hintPath.subList(0, size)) {
                int id = ((Number) item).intValue();
                Dot found = null;
                for (Dot dot : dots) {
                    if (id == dot.id) {
                        found = dot;
                        break;
                    }
                }
                Intrinsics.checkNotNull(found);
                pathNodes.add(new PathNode(found.x, found.y, found.id));
            }
            // The level must contain a dot with id 1. It becomes the current dot and the hint
            // starts from it.
            Dot firstDot = null;
            for (Dot dot : dots) {
                if (dot.id == 1) {
                    firstDot = dot;
                    break;
                }
            }
            currentDot = firstDot;
            initialized = true;
            Intrinsics.checkNotNull(firstDot);
            // The pulse and fade animators are restarted so that only the new current dot is
            // marked.
            resetAnimators(false);
            selectedDots.clear();
            selectedDots.add(firstDot);
            if (pulseAnimator != null) {
                pulseAnimator.start();
            }
            fadeAnimator.start();
            Dot current = currentDot;
            Intrinsics.checkNotNull(current);
            moveHintFrom(current.id);
        }
        // Link endpoints are still in grid units, so they are scaled on every draw, unlike dots
        // and segments, which are stored scaled.
        if (level != null) {
            float boardWidth = getWidth() - padding * 2;
            float boardHeight = getHeight() - padding * 2;
            List links = level != null ? level.links : null;
            Intrinsics.checkNotNull(links);
            for (Link link : (List<Link>) links) {
                Dot start = link.from;
                float scaleX = boardWidth / 100.0F;
                float pad = padding;
                float scaleY = boardHeight / 200.0F;
                float startY = start.y * scaleY + pad;
                Dot end = link.to;
                // Every level link is drawn as a faint guide, with made segments drawn over it.
                canvas.drawLine(start.x * scaleX + pad, startY, end.x * scaleX + pad, pad + end.y * scaleY, hintPaint);
            }
        }
        for (Segment segment : segments) {
            Dot start = segment.start;
            float pad = padding;
            Dot end = segment.end;
            canvas.drawLine(start.x + pad, start.y + pad, end.x + pad, end.y + pad, linePaint);
        }
        // After ACTION_UP all four coordinates are zero, which draws a zero-length line at the
        // origin.
        canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, linePaint);
        if (level != null && !selectedDots.isEmpty()) {
            for (Dot dot : selectedDots) {
                float pad = padding;
                dotPaint.setAlpha(fadeAlpha);
                canvas.drawCircle(dot.x + pad, dot.y + pad, pulseRadius, dotPaint);
            }
        }
        // Dots are drawn after lines and pulses so they sit on top. With no dotDrawable set, no
        // dots appear.
        if (level != null) {
            for (Dot dot : dots) {
                float pad = padding;
                float centerX = dot.x + pad;
                float centerY = dot.y + pad;
                if (dotDrawable != null) {
                    float radius = dotRadius;
                    dotDrawable.setBounds((int) (centerX - radius), (int) (centerY - radius), (int) (centerX + radius), (int) (centerY + radius));
                }
                if (dotDrawable != null) {
                    dotDrawable.draw(canvas);
                }
            }
        }
        if (showHint) {
            float pad = padding;
            // The hint circle is drawn last, in the same padded board coordinates as the dots.
            canvas.drawCircle(hintX + pad, hintY + pad, highlightRadius, highlightPaint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Press hit boxes are squares with half-width 2 × dotRadius around each padded dot centre,
        // larger than the 1.5 × dotRadius used while dragging.
        if (action == MotionEvent.ACTION_DOWN) {
            if (!levelPassed) {
                Dot touched = null;
                for (Dot dot : dots) {
                    if (dotRadius * 2 + (dot.x + padding) > event.getX()
                            && dot.x + padding - dotRadius * 2 < event.getX()
                            && dotRadius * 2 + (padding + dot.y) > event.getY()
                            && dot.y + padding - dotRadius * 2 < event.getY()) {
                        touched = dot;
                        break;
                    }
                }
                Dot startDot;
                // A press on the current dot, or on any dot when none is current, starts from that
                // dot. Any other press, including one on empty space, still starts the line from
                // the current dot.
                if (touched != null && (currentDot != null && currentDot.id == touched.id || currentDot == null)) {
                    currentDot = touched;
                    startDot = touched;
                } else {
                    if (currentDot == null) {
                        return true;
                    }
                    // A line may only start from the current dot
                    Dot found = null;
                    for (Dot dot : dots) {
                        if (currentDot != null && dot.id == currentDot.id) {
                            found = dot;
                            break;
                        }
                    }
                    Intrinsics.checkNotNull(found);
                    startDot = found;
                }
                float pad = padding;
                lineStartX = startDot.x + pad;
                lineStartY = startDot.y + pad;
                lineEndX = startDot.x + pad;
                lineEndY = lineStartY;
                drawing = true;
                invalidate();
                return true;
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // Lifting the finger discards the rubber-band line but keeps currentDot, segments and
            // used links.
            lineStartX = 0.0F;
            lineStartY = 0.0F;
            lineEndX = 0.0F;
            lineEndY = 0.0F;
            drawing = false;
            invalidate();
        } else if (action == MotionEvent.ACTION_MOVE && !levelPassed) {
            // For a 42.52 radius, the finger must be within about 63.8 px of a dot centre on each
            // axis to count as reaching it.
            double touchRange = dotRadius * 1.5;
            Dot touched = null;
            for (Dot dot : dots) {
                float centerY = dot.y + padding;
                double centerX = dot.x + padding;
                if (centerX + touchRange > event.getX() && centerX - touchRange < event.getX()
                        && centerY + touchRange > event.getY() && centerY - touchRange < event.getY()) {
                    touched = dot;
                    break;
                }
            }
            if (touched != null && drawing) {
                Dot current = currentDot;
                int touchedId = touched.id;
                // Moving back over the current dot falls through to the code that makes the line
                // follow the finger.
                if (!(current != null && touchedId == current.id)) {
                    Intrinsics.checkNotNull(current);
                    List links = level != null ? level.links : null;
                    Intrinsics.checkNotNull(links);
                    Link link = null;
                    for (Link candidate : (List<Link>) links) {
                        int startId = candidate.from.id;
                        int currentId = current.id;
                        Dot end = candidate.to;
                        // A link counts in either direction, but only if it is not yet used, so
                        // each link can be drawn once.
                        if ((startId == currentId && end.id == touchedId || end.id == currentId && startId == touchedId) && !candidate.used) {
                            link = candidate;
                            break;
                        }
                    }
                    boolean linked;
                    if (link != null) {
                        link.used = true;
                        linked = true;
                    } else {
                        linked = false;
                    }
                    if (linked) {
                        Dot previous = currentDot;
                        Intrinsics.checkNotNull(previous);
                        segments.add(new Segment(previous, touched));
                        currentDot = touched;
                        float pad = padding;
                        // The new rubber-band line starts as a zero-length line at the reached
                        // dot.
                        float startX = lineStartX = touched.x + pad;
                        float startY = lineStartY = touched.y + pad;
                        lineEndX = startX;
                        lineEndY = startY;
                        invalidate();
                        if (listener != null) {
                            listener.moveCallback.onMove();
                        }
                        resetAnimators(false);
                        selectedDots.clear();
                        selectedDots.add(touched);
                        if (pulseAnimator != null) {
                            pulseAnimator.start();
                        }
                        fadeAnimator.start();
                        showHint = false;
                        List allLinks = level != null ? level.links : null;
                        Intrinsics.checkNotNull(allLinks);
                        boolean allConnected = true;
                        // The level is passed only when no link is left unused.
                        for (Link candidate : (List<Link>) allLinks) {
                            if (!candidate.used) {
                                allConnected = false;
                                break;
                            }
                        }
                        if (allConnected) {
                            Log.d("LALALA", "Level passed");
                            resetAnimators(true);
                            levelPassed = true;
                            if (listener != null) {
                                listener.resultCallback.onResult(Boolean.TRUE);
                            }
                            return true;
                        }
                        // Listeners are removed before cancelling, because Animator.cancel
                        // notifies listeners. Without this, the ViewAnimatorListener would react
                        // to the stopped hint.
                        if (hintYAnimator != null) {
                            hintYAnimator.removeAllListeners();
                        }
                        if (hintXAnimator != null) {
                            hintXAnimator.removeAllListeners();
                        }
                        if (hintXAnimator != null) {
                            hintXAnimator.cancel();
                        }
                        if (hintYAnimator != null) {
                            hintYAnimator.cancel();
                        }
                        moveHintFrom(touchedId);
                        return true;
                    }
                    Dot previous = currentDot;
                    Intrinsics.checkNotNull(previous);
                    int currentId = previous.id;
                    boolean canContinue;
                    // A current dot id of -1 always allows continuing.
                    if (currentId != -1) {
                        List allLinks = level != null ? level.links : null;
                        Intrinsics.checkNotNull(allLinks);
                        Link open = null;
                        for (Link candidate : (List<Link>) allLinks) {
                            // Looks for any unused link touching the current dot. If one exists,
                            // the player is only over a non-adjacent dot and can keep dragging.
                            if ((candidate.from.id == currentId || candidate.to.id == currentId) && !candidate.used) {
                                open = candidate;
                                break;
                            }
                        }
                        canContinue = open != null;
                    } else {
                        canContinue = true;
                    }
                    if (canContinue) {
                        lineEndX = event.getX();
                        lineEndY = event.getY();
                        invalidate();
                        return true;
                    }
                    // No unconnected link is left at the current dot
                    if (listener != null) {
                        listener.resultCallback.onResult(Boolean.FALSE);
                    }
                    lineEndX = event.getX();
                    lineEndY = event.getY();
                    invalidate();
                    return true;
                }
            }
            // Without an active drag, moves over empty space do nothing.
            if (!drawing) {
                return true;
            }
            lineEndX = event.getX();
            lineEndY = event.getY();
            invalidate();
            return true;
        }
        return true;
    }

    /**
     * Always stops the pulse and fade and zeroes fadeAlpha. With all set, it also stops the hint,
     * removing listeners first so their cancel callbacks do not run.
     */
    public final void resetAnimators(boolean all) {
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        fadeAnimator.cancel();
        if (all) {
            if (hintYAnimator != null) {
                hintYAnimator.removeAllListeners();
            }
            if (hintXAnimator != null) {
                hintXAnimator.removeAllListeners();
            }
            if (hintXAnimator != null) {
                hintXAnimator.cancel();
            }
            if (hintYAnimator != null) {
                hintYAnimator.cancel();
            }
        }
        fadeAlpha = 0;
    }

    public final void setHintInProgress(boolean inProgress) {}
}
