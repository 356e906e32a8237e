/*
 * Read-only user record with id, appid, firebasetoken and an int idecran. Every field is private
 * with only a getter, so instances are filled reflectively, and idecran is 0 when absent.
 */
package com.solvemex.royaleoracle.objets;

public class User {
    private long id;
    private String appid;
    private String firebasetoken;
    private int idecran;

    public final long getId() {
        return id;
    }

    public final String getAppid() {
        return appid;
    }

    public final String getFirebasetoken() {
        return firebasetoken;
    }

    public final int getIdecran() {
        return idecran;
    }

    @Override
    public String toString() {
        return "User{id=" + id + ", appid=" + appid + ", firebasetoken=" + firebasetoken + ", idecran=" + idecran + "}";
    }
}
