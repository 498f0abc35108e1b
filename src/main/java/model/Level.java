/*
 * Immutable holder of three references; the lists are stored as given, not copied, so later
 * changes to them through the caller show here.
 */
package model;

import java.util.List;

/**
 * The board of one level: its links, its dots on the 100 x 200 grid and the solution order
 * (dot ids).
 */
public final class Level {
    public final List<Link> links;
    public final List<Dot> dots;
    public final List<Integer> order;

    public Level(List<Link> links, List<Dot> dots, List<Integer> order) {
        this.links = links;
        this.dots = dots;
        this.order = order;
    }
}
