/*
 * Fills each view field of the charge activity by finding the view by id inside the given root
 * view. The find also checks the type, and a missing view or a wrong type throws with the field
 * name in its message. unbind nulls every one of those fields and then drops the activity
 * reference, so it can run once; a second call throws IllegalStateException.
 */
package com.brileto.alingdu_parent.ui.feature.payaidou;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Keeps the target activity only between binding and unbind.
 */
public class AiDouChargeActivity_ViewBinding<T extends AiDouChargeActivity> implements Unbinder {
    protected T target;

    /**
     * All twenty fields are set here in one pass, so the activity's views are usable as soon as
     * construction returns.
     */
    public AiDouChargeActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.iv_child, "field 'mCircleImageView'", CircleImageView.class);
        target.tv_childName = Utils.findRequiredViewAsType(source, R.id.tv_childName, "field 'tv_childName'", TextView.class);
        target.tv_beanCount = Utils.findRequiredViewAsType(source, R.id.tv_beanCount, "field 'tv_beanCount'", TextView.class);
        target.rl_left = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
        target.rl_center = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rl_center'", RelativeLayout.class);
        target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
        target.tv_left1 = Utils.findRequiredViewAsType(source, R.id.tv_left1, "field 'tv_left1'", TextView.class);
        target.tv_center1 = Utils.findRequiredViewAsType(source, R.id.tv_center1, "field 'tv_center1'", TextView.class);
        target.tv_right1 = Utils.findRequiredViewAsType(source, R.id.tv_right1, "field 'tv_right1'", TextView.class);
        target.tv_left2 = Utils.findRequiredViewAsType(source, R.id.tv_left2, "field 'tv_left2'", TextView.class);
        target.tv_center2 = Utils.findRequiredViewAsType(source, R.id.tv_center2, "field 'tv_center2'", TextView.class);
        target.tv_right2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tv_right2'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.ll_aliPay = Utils.findRequiredViewAsType(source, R.id.ll_aliPay, "field 'll_aliPay'", LinearLayout.class);
        target.ll_wechat_pay = Utils.findRequiredViewAsType(source, R.id.ll_wechat_pay, "field 'll_wechat_pay'", LinearLayout.class);
        target.iv_ali_pay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'iv_ali_pay'", ImageView.class);
        target.iv_wetchat_pay = Utils.findRequiredViewAsType(source, R.id.iv_wetchat_pay, "field 'iv_wetchat_pay'", ImageView.class);
        target.rl_pay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rl_pay'", RelativeLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so a repeated call fails here instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field keeps the activity from holding references to its views after
        // unbinding.
        target.mCircleImageView = null;
        target.tv_childName = null;
        target.tv_beanCount = null;
        target.rl_left = null;
        target.rl_center = null;
        target.rl_right = null;
        target.tv_left1 = null;
        target.tv_center1 = null;
        target.tv_right1 = null;
        target.tv_left2 = null;
        target.tv_center2 = null;
        target.tv_right2 = null;
        target.tv_money = null;
        target.ll_aliPay = null;
        target.ll_wechat_pay = null;
        target.iv_ali_pay = null;
        target.iv_wetchat_pay = null;
        target.rl_pay = null;
        target.mToolbar = null;
        target.tv_rule = null;

        this.target = null;
    }
}
