/*
 * Ends are fixed; used is the only mutable state and starts false.
 */
package model;

/**
 * A line of the level between two dots; used once the player has traced it.
 */
public final class Link {
    public final Dot from;
    public final Dot to;
    public boolean used;

    public Link(Dot from, Dot to) {
        this.from = from;
        this.to = to;
    }
}
