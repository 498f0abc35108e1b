/*
 * Immutable value; one class serves both grid units and pixels, so callers must know which space a
 * given Dot is in.
 */
package model;

/**
 * A dot on the board: its id and its position (grid units in a Level, pixels once a view scales
 * it).
 */
public final class Dot {
    public final float x;
    public final float y;
    public final int id;

    public Dot(float x, float y, int id) {
        this.x = x;
        this.y = y;
        this.id = id;
    }
}
