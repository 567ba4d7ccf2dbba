/*
 * Binds each activity-arrangement item into the item_arrangement layout. It fills the image, the
 * introduction, the view and share counts, and a sign-up button whose colour and label follow the
 * item's signUp flag.
 */
package com.brileto.alingdu_parent.ui.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.ArrangementBean;

import java.util.List;

/**
 * @描述  活动安排适配器
 */

public class ArrangementAdapter extends MultiItemRecycleViewAdapter<ArrangementBean.Arrangement> {
    public ArrangementAdapter(Context context, List<ArrangementBean.Arrangement> datas) {
        // Every position maps to the same layout and to view type 0, so the base adapter treats
        // the whole list as one item type.
        super(context, datas, new MultiItemTypeSupport<ArrangementBean.Arrangement>() {
            @Override
            public int getLayoutId(int position) {
                return R.layout.item_arrangement;
            }

            @Override
            public int getItemViewType(int position, ArrangementBean.Arrangement data) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ArrangementBean.Arrangement item) {
        // getPosition(helper) is passed along, but setItemValues does not use it for any binding.
        setItemValues(helper, item, getPosition(helper));
    }

    private void setItemValues(ViewHolderHelper helper, final ArrangementBean.Arrangement model, final int position) {
        helper.setImageUrl(R.id.iv_activity_name, model.imageUrl);
        helper.setText(R.id.tv_activity_name, model.activityIntroduction);
        // viewNumber and shareNumber go straight to setText on tv_seen and tv_join, with no added
        // label text.
        helper.setText(R.id.tv_seen, model.viewNumber);
        helper.setText(R.id.tv_join, model.shareNumber);
        // Only two values are handled: 0 (not signed up) gives main_color and "我要报名", and 1
        // (signed up) gives login_hint and "已报名". Any other value leaves rl_sign and tv_sign
        // untouched by this bind.
        switch (model.signUp) {
            case 0:
                //未报名
                helper.setBackgroundColor(R.id.rl_sign, mContext.getResources().getColor(R.color.main_color));
                helper.setText(R.id.tv_sign, "我要报名");
                break;
            case 1:
                //已报名
                helper.setBackgroundColor(R.id.rl_sign, mContext.getResources().getColor(R.color.login_hint));
                helper.setText(R.id.tv_sign, "已报名");
                break;
        }
    }
}
