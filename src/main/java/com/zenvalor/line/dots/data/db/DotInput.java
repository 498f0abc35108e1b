/*
 * Plain bean that a level's dot list is built from: setters fill it, getters read it, and the id
 * is what HintInput pairs and the solution path refer to.
 */
package com.zenvalor.line.dots.data.db;

/**
 * One dot of a level: its id and its place on the 100 x 200 grid.
 */
public class DotInput {
    private int id;
    private float x;
    private float y;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
