/*
 * Callbacks for deleting or tapping a list row, each given the row position i.
 */
package com.brileto.alingdu_parent.ui.feature.paybook.deleteorder;

import android.view.View;

public interface OnItemClickListener {

    void onDeleteClick(int i);

    void onItemClick(View view, int i);
}
