/*
 * Binds the three views NewsDetailActivity declares with @BindView. The constructor finds
 * ll_container, iv_back and tv_share by id in source and assigns them to the target. unbind sets
 * them back to null and drops the target. Each lookup names its field in the error raised when the
 * view is missing or has another type.
 */
package com.brileto.alingdu_parent.ui.feature.news.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

public class NewsDetailActivity_ViewBinding<T extends NewsDetailActivity> implements Unbinder {
    protected T target;

    public NewsDetailActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Because target is cleared at the end of unbind, calling unbind twice throws here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.ll_container = null;
        target.iv_back = null;
        target.tv_share = null;

        this.target = null;
    }
}
