/*
 * Immutable pair of Dot references, stored as given.
 */
package model;

/**
 * A traced line between two scaled dots.
 */
public final class Segment {
    public final Dot start;
    public final Dot end;

    public Segment(Dot start, Dot end) {
        this.start = start;
        this.end = end;
    }
}
