/*
 * Binds WelcomeActivity's roll_welcome pager and bt_enter button to views in the given layout by
 * id, writing them straight into the activity's fields. unbind clears both fields and the stored
 * target, and a second call throws because the target is already null.
 */
package com.brileto.alingdu_parent.ui.feature.welcome;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.brileto.alingdu_parent.R;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
    protected T target;

    public WelcomeActivity_ViewBinding(final T target, View view) {
        this.target = target;

        // findRequiredViewAsType fails at once if the layout lacks the id or the view has another
        // type, naming the field in the message.
        target.roll_welcome = Utils.findRequiredViewAsType(view, R.id.roll_welcome, "field 'roll_welcome'", RollPagerView.class);
        target.bt_enter = Utils.findRequiredViewAsType(view, R.id.bt_enter, "field 'bt_enter'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.roll_welcome = null;
        target.bt_enter = null;

        this.target = null;
    }
}
