/*
 * Row value whose id, passedCount and opened are fixed at construction; only selected can change
 * afterwards, so the selection can move between rows without rebuilding them.
 */
package com.zenvalor.line.dots.data.db;

/**
 * One row of the stage list: the stage id, how many of its levels are passed, whether it is open
 * and whether it is the selected one.
 */
public class StageModel {
    private final long id;
    private final int passedCount;
    private final boolean opened;
    /**
     * Not set by the constructor, so every new row starts unselected.
     */
    private boolean selected;

    public StageModel(long id, int passedCount, boolean opened) {
        this.id = id;
        this.passedCount = passedCount;
        this.opened = opened;
    }

    public long getId() {
        return id;
    }

    public int getPassedCount() {
        return passedCount;
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
