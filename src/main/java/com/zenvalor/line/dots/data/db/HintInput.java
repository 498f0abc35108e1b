/*
 * Plain bean holding two dot ids and no coordinates; to draw the line, the positions must come
 * from the same level's DotInput entries with those ids.
 */
package com.zenvalor.line.dots.data.db;

/**
 * One line of a level, between the dots with ids firstDot and secondDot.
 */
public class HintInput {
    private int firstDot;
    private int secondDot;

    public int getFirstDot() {
        return firstDot;
    }

    public void setFirstDot(int firstDot) {
        this.firstDot = firstDot;
    }

    public int getSecondDot() {
        return secondDot;
    }

    public void setSecondDot(int secondDot) {
        this.secondDot = secondDot;
    }
}
