/*
 * Read-only named setting with id, nom and valeur. VersionRunnable shows valeur after the version
 * prefix and prints null if valeur was never filled.
 */
package com.solvemex.royaleoracle.objets;

public class Parametre {
    private long id;
    private String nom;
    private String valeur;

    public final long getId() {
        return id;
    }

    public final String getNom() {
        return nom;
    }

    public final String getValeur() {
        return valeur;
    }

    @Override
    public String toString() {
        return "Parametre{id=" + id + ", nom=" + nom + ", valeur=" + valeur + "}";
    }
}
