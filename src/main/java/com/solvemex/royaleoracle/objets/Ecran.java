/*
 * Read-only screen record: a boxed id that stays null when absent, and an int h that defaults to
 * 0.
 */
package com.solvemex.royaleoracle.objets;

public class Ecran {
    private Integer id;
    private int h;

    public final Integer getId() {
        return id;
    }

    public final int getH() {
        return h;
    }

    @Override
    public String toString() {
        return "Ecran{id=" + id + ", h=" + h + "}";
    }
}
