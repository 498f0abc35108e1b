/*
 * Room entity with one row per level id: because id is the primary key, a level can have at most
 * one history row, and stageId lets rows be grouped by stage. Room reads and fills the private
 * fields through the getters and setters.
 */
package com.zenvalor.line.dots.data.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A played level in the HistoryModel table: id is the level's id, state true once it is passed.
 */
@Entity
public class HistoryModel {
    @PrimaryKey
    private long id;
    private long stageId;
    private boolean state;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getStageId() {
        return stageId;
    }

    public void setStageId(long stageId) {
        this.stageId = stageId;
    }

    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
