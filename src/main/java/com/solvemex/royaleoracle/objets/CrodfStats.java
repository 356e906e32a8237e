/*
 * Read-only statistics holder with integer counts, double rates and three preformatted String
 * versions of those rates. Nothing here assigns the private fields, so they keep Java defaults (0,
 * 0.0, null) unless filled reflectively, as Gson does.
 */
package com.solvemex.royaleoracle.objets;

public class CrodfStats {
    private int nbresultats;
    private int nbok;
    private int nbko;
    private int nbresultatsssansvote;
    private double tauxreussite;
    private int nbdecksrenvoyes;
    private double tauxremonteedecks;
    private int nbdecksrenvoyesok;
    private double tauxdecksoks;
    /**
     * Already-formatted text of tauxreussite. SuccessRateRunnable shows it as is, so any rounding
     * or decimal format comes from whatever filled it, and a missing value displays as null.
     */
    private String tauxreussiteString;
    private String tauxremonteedecksString;
    private String tauxdecksoksString;

    public final int getNbresultats() {
        return nbresultats;
    }

    public final int getNbok() {
        return nbok;
    }

    public final int getNbko() {
        return nbko;
    }

    public final int getNbresultatsssansvote() {
        return nbresultatsssansvote;
    }

    public final double getTauxreussite() {
        return tauxreussite;
    }

    public final int getNbdecksrenvoyes() {
        return nbdecksrenvoyes;
    }

    public final double getTauxremonteedecks() {
        return tauxremonteedecks;
    }

    public final int getNbdecksrenvoyesok() {
        return nbdecksrenvoyesok;
    }

    public final double getTauxdecksoks() {
        return tauxdecksoks;
    }

    public final String getTauxreussiteString() {
        return tauxreussiteString;
    }

    public final String getTauxremonteedecksString() {
        return tauxremonteedecksString;
    }

    public final String getTauxdecksoksString() {
        return tauxdecksoksString;
    }

    /**
     * The three String fields are left out, so a logged instance shows only the numeric counts and
     * rates.
     */
    @Override
    public String toString() {
        return "CrodfStats{nbresultats=" + nbresultats + ", nbok=" + nbok + ", nbko=" + nbko
                + ", nbresultatsssansvote=" + nbresultatsssansvote + ", tauxreussite=" + tauxreussite
                + ", nbdecksrenvoyes=" + nbdecksrenvoyes + ", tauxremonteedecks=" + tauxremonteedecks
                + ", nbdecksrenvoyesok=" + nbdecksrenvoyesok + ", tauxdecksoks=" + tauxdecksoks + "}";
    }
}
