/*
 * Looks up the fragment's five view fields by id in the given root view, and clears them again on
 * unbind.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.alingdu_parent.R;

public class ChildNotesFragment_ViewBinding<T extends ChildNotesFragment> implements Unbinder {
    protected T target;

    public ChildNotesFragment_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when an id is missing or its view has the wrong type, and
        // the error message names the quoted field.
        target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field \'irecyclerView\'", IRecyclerView.class);
        target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field \'et_message\'", EditText.class);
        target.rl_foot_bar = Utils.findRequiredViewAsType(source, R.id.rl_foot_bar, "field \'rl_foot_bar\'", RelativeLayout.class);
        target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field \'tv_send\'", TextView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field \'rlEmpty\'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws, because target is set to null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.irecyclerView = null;
        target.et_message = null;
        target.rl_foot_bar = null;
        target.tv_send = null;
        target.rlEmpty = null;

        this.target = null;
    }
}
