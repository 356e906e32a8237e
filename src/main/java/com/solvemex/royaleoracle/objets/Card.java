/*
 * Read-only card data holding an image URL and a realLevel; nothing here assigns them, so they are
 * filled reflectively.
 */
package com.solvemex.royaleoracle.objets;

public class Card {
    private String imageUrl;
    private int realLevel;

    public final String getImageUrl() {
        return imageUrl;
    }

    public final int getRealLevel() {
        return realLevel;
    }

    @Override
    public String toString() {
        return "Card{imageUrl=" + imageUrl + ", realLevel=" + realLevel + "}";
    }
}
