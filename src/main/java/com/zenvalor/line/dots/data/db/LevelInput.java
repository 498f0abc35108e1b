/*
 * Room entity for a whole level in one row: the scalar ids become columns and the three lists are
 * stored through converters, while passed lives only in memory.
 */
package com.zenvalor.line.dots.data.db;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * A level as stored in the LevelInput table: its lines (hints), its dots and a solution path
 * (hint, dot ids). passed is not stored; the level list sets it from the history.
 */
@Entity
public class LevelInput {
    @PrimaryKey
    private long id;
    private long stageId;
    /**
     * Room cannot store a List column by itself, so hints, dots and hint all depend on the
     * Converters registered on AppDatabase to turn them into a storable value and back.
     */
    private List<HintInput> hints;
    private List<DotInput> dots;
    private List<Integer> hint;
    @Ignore
    private boolean passed;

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

    public List<HintInput> getHints() {
        return hints;
    }

    public void setHints(List<HintInput> hints) {
        this.hints = hints;
    }

    public List<DotInput> getDots() {
        return dots;
    }

    public void setDots(List<DotInput> dots) {
        this.dots = dots;
    }

    public List<Integer> getHint() {
        return hint;
    }

    public void setHint(List<Integer> hint) {
        this.hint = hint;
    }

    public boolean isPassed() {
        return passed;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }
}
