package com.zenvalor.line.dots.data.db;

/**
 * One row of the stage list: the stage id, its level count, whether it is open and whether it is
 * the selected one.
 */
public class StageModel {
    private final long id;
    private final int count;
    private final boolean opened;
    private boolean selected;

    public StageModel(long id, int count, boolean opened) {
        this.id = id;
        this.count = count;
        this.opened = opened;
    }

    public long getId() {
        return id;
    }

    public int getCount() {
        return count;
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
