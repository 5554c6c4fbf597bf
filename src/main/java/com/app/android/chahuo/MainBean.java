/*
 * Holds the data for one list entry: an image resource id, a label and a background value. All
 * three are set once in the constructor and are only read afterwards.
 */
package com.app.android.chahuo;

/**
 * One row of the main list: icon, name and row background.
 */
public class MainBean {

    private int res;

    private String name;

    private int background;

    public MainBean(int res, String name, int background) {
        this.res = res;
        this.name = name;
        this.background = background;
    }

    public int getRes() {
        return res;
    }

    public String getName() {
        return name;
    }

    public int getBackground() {
        return background;
    }
}
