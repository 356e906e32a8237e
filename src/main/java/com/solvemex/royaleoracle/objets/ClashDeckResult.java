/*
 * Read-only result with an idresultat, an info string and a list of Card, all set reflectively.
 * getCards returns the stored list itself, which is null if it was never filled.
 */
package com.solvemex.royaleoracle.objets;

import java.util.List;

public class ClashDeckResult {
    private long idresultat;
    private String info;
    private List<Card> cards;

    public final long getIdresultat() {
        return idresultat;
    }

    public final String getInfo() {
        return info;
    }

    public final List<Card> getCards() {
        return cards;
    }

    @Override
    public String toString() {
        return "ClashDeckResult{idresultat=" + idresultat + ", info=" + info + ", cards=" + cards + "}";
    }
}
