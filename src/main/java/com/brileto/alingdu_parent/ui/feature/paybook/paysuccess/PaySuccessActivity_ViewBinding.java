/*
 * Binds a PaySuccessActivity to its layout. The back icon and the back button both route clicks to
 * the activity's onViewClicked, and unbind clears the two fields and both listeners exactly once.
 */
package com.brileto.alingdu_parent.ui.feature.paybook.paysuccess;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
    /**
     * Stays non-null until unbind. Calling unbind a second time throws IllegalStateException.
     */
    protected T target;
    /**
     * Keeps both clickable views so that unbind can remove their listeners.
     */
    private View view2131230995;
    private View view2131230790;

    public PaySuccessActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131230995 = view;
        // Both views share one handler, so onViewClicked has to branch on the view id to tell the
        // icon from the button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
        target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
        view2131230790 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind. After the first call the fields and listeners are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.ivBack = null;
        target.btBack = null;

        view2131230995.setOnClickListener(null);
        view2131230995 = null;
        view2131230790.setOnClickListener(null);
        view2131230790 = null;

        this.target = null;
    }
}
