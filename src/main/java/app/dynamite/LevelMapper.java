/*
 * Converts stored level data into the board's Dot and Link objects, and maps a SkinType to a
 * drawable id. parseDots and parseLinks read the same DotInput list; each link endpoint is looked
 * up by id and built as a new Dot, not taken from the result of parseDots.
 */
package app.dynamite;

import app.game.anim.SkinTypeSwitchMap;
import com.zenvalor.line.dots.R;
import com.zenvalor.line.dots.data.db.DotInput;
import com.zenvalor.line.dots.data.db.HintInput;
import com.zenvalor.line.dots.data.enums.SkinType;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import model.Dot;
import model.Link;

/**
 * Builds the board model from a LevelInput's hints and dots, and names the drawable a skin draws its
 * dots with.
 */
public final class LevelMapper {

    /**
     * One unused Link per hint, between the dots its two ids name.
     */
    public static ArrayList<Link> parseLinks(List<HintInput> hints, List<DotInput> dots) {
        // Links keep the order of the hints, one per hint, so three hints always yield three
        // links.
        ArrayList<Link> links = new ArrayList<>();
        for (HintInput hint : hints) {
            // Throws IllegalArgumentException through findDot when a hint names a dot id that no
            // DotInput has.
            links.add(new Link(findDot(dots, hint.getFirstDot()), findDot(dots, hint.getSecondDot())));
        }
        return links;
    }

    public static ArrayList<Dot> parseDots(List<DotInput> dots) {
        // Dots keep the input order; x, y and id are copied one to one.
        ArrayList<Dot> result = new ArrayList<>();
        for (DotInput dot : dots) {
            result.add(new Dot(dot.getX(), dot.getY(), dot.getId()));
        }
        return result;
    }

    /**
     * SKIN_TYPE_1..28 give ic_skin_1..28 and SKIN_TYPE_SNOWMAN ic_skin_snowman, through the case
     * labels of SkinTypeSwitchMap.
     */
    public static int skinDrawable(SkinType skinType) {
        Intrinsics.checkNotNullParameter(skinType, "skinType");
        // The ordinal goes through SkinTypeSwitchMap's array rather than straight into the switch,
        // so the case numbers stay fixed even if SkinType's constants are reordered.
        switch (SkinTypeSwitchMap.$SwitchMap$com$zenvalor$line$dots$data$enums$SkinType[skinType.ordinal()]) {
            case 1:
                return R.drawable.ic_skin_1;
            case 2:
                return R.drawable.ic_skin_2;
            case 3:
                return R.drawable.ic_skin_3;
            case 4:
                return R.drawable.ic_skin_4;
            case 5:
                return R.drawable.ic_skin_5;
            case 6:
                return R.drawable.ic_skin_6;
            case 7:
                return R.drawable.ic_skin_7;
            case 8:
                return R.drawable.ic_skin_8;
            case 9:
                return R.drawable.ic_skin_9;
            case 10:
                return R.drawable.ic_skin_10;
            case 11:
                return R.drawable.ic_skin_11;
            case 12:
                return R.drawable.ic_skin_12;
            case 13:
                return R.drawable.ic_skin_13;
            case 14:
                return R.drawable.ic_skin_14;
            case 15:
                return R.drawable.ic_skin_15;
            case 16:
                return R.drawable.ic_skin_16;
            case 17:
                return R.drawable.ic_skin_17;
            case 18:
                return R.drawable.ic_skin_18;
            case 19:
                return R.drawable.ic_skin_19;
            case 20:
                return R.drawable.ic_skin_20;
            case 21:
                return R.drawable.ic_skin_21;
            case 22:
                return R.drawable.ic_skin_22;
            case 23:
                return R.drawable.ic_skin_23;
            case 24:
                return R.drawable.ic_skin_24;
            case 25:
                return R.drawable.ic_skin_25;
            case 26:
                return R.drawable.ic_skin_26;
            case 27:
                return R.drawable.ic_skin_27;
            case 28:
                return R.drawable.ic_skin_28;
            case 29:
                return R.drawable.ic_skin_snowman;
            // Reached for any SkinType the map gives no case, and throws rather than returning a
            // default drawable.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private static Dot findDot(List<DotInput> dots, int id) {
        // A linear scan that returns on the first match, so with duplicate ids the earliest
        // DotInput wins. Example: ids 1, 2, 2 and a lookup of 2 stops at the second entry.
        for (DotInput dot : dots) {
            if (dot.getId() == id) {
                return new Dot(dot.getX(), dot.getY(), dot.getId());
            }
        }
        throw new IllegalArgumentException("No dot with id " + id);
    }
}
