/*
 * Shows arrangement items in one shared layout, item_arrangement, and treats every item as view
 * type 0. Each call to convert passes the item to setItemValues. That method fills in the image,
 * the introduction text, the view count and the share count. It then sets the colour and label of
 * the sign-up area from the item's signUp flag.
 */
package com.brileto.alingdu_parent.ui.news.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.ArrangementBean;

import java.util.List;

public class ArrangementAdapter extends MultiItemRecycleViewAdapter<ArrangementBean.Arrangement> {




    /**
     * The type support returns the same layout for every item type and returns type 0 for every
     * position, so the base adapter always inflates the same item view.
     */
    public ArrangementAdapter(Context context, List<ArrangementBean.Arrangement> data) {
        super(context, data, new MultiItemTypeSupport<ArrangementBean.Arrangement>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_arrangement;
            }

            @Override
            public int getItemViewType(int position, ArrangementBean.Arrangement arrangement) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ArrangementBean.Arrangement arrangement) {
        setItemValues(helper, arrangement, getPosition(helper));
    }

    private void setItemValues(ViewHolderHelper holder, ArrangementBean.Arrangement item, int position) {
        holder.setImageUrl(R.id.iv_activity_name, item.imageUrl);
        holder.setText(R.id.tv_activity_name, item.activityIntroduction);
        holder.setText(R.id.tv_seen, item.viewNumber);
        holder.setText(R.id.tv_join, item.shareNumber);
        // A signUp of 0 gives the main colour and the first label, and 1 gives the login_hint
        // colour and the second label. Any other value changes neither the background nor the
        // label text.
        switch (item.signUp) {
            case 0:
                holder.setBackgroundColor(R.id.rl_sign, mContext.getResources().getColor(R.color.main_color));
                holder.setText(R.id.tv_sign, "我要报名");
                break;
            case 1:
                holder.setBackgroundColor(R.id.rl_sign, mContext.getResources().getColor(R.color.login_hint));
                holder.setText(R.id.tv_sign, "已报名");
                break;
        }

    }
}
