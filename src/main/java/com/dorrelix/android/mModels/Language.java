package com.dorrelix.android.mModels;

import tl.c_2;

/**
 * active is an int, so an unset value reads 0, the same as an explicit 0.
 */
public class Language {

    @c_2("id")
    private int id;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getActive() {
        return active;
    }

    @c_2("name")
    private String name;

    @c_2("active")
    private int active;
}
