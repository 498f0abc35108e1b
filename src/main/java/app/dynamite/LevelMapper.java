package app.dynamite;

import com.zenvalor.line.dots.data.db.DotInput;
import com.zenvalor.line.dots.data.db.HintInput;

import java.util.ArrayList;
import java.util.List;

import model.Dot;
import model.Link;

/**
 * Builds the board model from a LevelInput's hints and dots.
 */
public final class LevelMapper {

    /**
     * One unused Link per hint, between the dots its two ids name.
     */
    public static ArrayList<Link> parseLinks(List<HintInput> hints, List<DotInput> dots) {
        ArrayList<Link> links = new ArrayList<>();
        for (HintInput hint : hints) {
            links.add(new Link(findDot(dots, hint.getFirstDot()), findDot(dots, hint.getSecondDot())));
        }
        return links;
    }

    public static ArrayList<Dot> parseDots(List<DotInput> dots) {
        ArrayList<Dot> result = new ArrayList<>();
        for (DotInput dot : dots) {
            result.add(new Dot(dot.getX(), dot.getY(), dot.getId()));
        }
        return result;
    }

    private static Dot findDot(List<DotInput> dots, int id) {
        for (DotInput dot : dots) {
            if (dot.getId() == id) {
                return new Dot(dot.getX(), dot.getY(), dot.getId());
            }
        }
        throw new IllegalArgumentException("No dot with id " + id);
    }
}
