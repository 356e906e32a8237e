/*
 * A click always shows the collapsed view and hides the expanded one, whatever state the widget
 * was in before. GONE also frees the expanded view's layout space.
 */
package com.solvemex.royaleoracle.services;

import android.view.View;

public final class ExpandCollapseClickListener implements View.OnClickListener {

    private final View collapsedView;
    private final View expandedView;


    public ExpandCollapseClickListener(View collapsedView, View expandedView) {
        this.collapsedView = collapsedView;
        this.expandedView = expandedView;
    }

    @Override
    public void onClick(View v) {
        collapsedView.setVisibility(View.VISIBLE);
        expandedView.setVisibility(View.GONE);

    }

}
