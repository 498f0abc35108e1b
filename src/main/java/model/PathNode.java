/*
 * Immutable triple; the constructor takes x, then y, then id, in the same order as Dot.
 */
package model;

/**
 * One stop of a hint path, at the scaled position of the dot with this id.
 */
public final class PathNode {
    public final float x;
    public final float y;
    public final int id;

    public PathNode(float x, float y, int id) {
        this.x = x;
        this.y = y;
        this.id = id;
    }
}
