/*
 * Holds one skin's state for the grid; both flags start false until the owner sets them.
 */
package app.skinlist;

import com.zenvalor.line.dots.data.enums.SkinType;

/**
 * One cell of the skins grid: its skin, whether it is the selected one and whether it is unlocked.
 */
public final class SkinItem {
    public final SkinType type;
    public boolean selected;
    public boolean unlocked;

    public SkinItem(SkinType type) {
        this.type = type;
    }
}
