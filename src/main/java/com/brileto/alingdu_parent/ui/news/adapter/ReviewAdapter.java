/*
 * Lists past activities (arrangement items) in the item_review layout, with one view type.
 * setItemValues fills in the same image, introduction, view-count and share-count fields that
 * ArrangementAdapter uses. Instead of a sign-up area, it makes the row root open
 * ActivityDetailActivity. The intent carries the item's activityReviewInfoUrl and its activityId,
 * the id going under the "shareId" key that NewsListAdapter also uses.
 */
package com.brileto.alingdu_parent.ui.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.ArrangementBean;
import com.brileto.alingdu_parent.ui.feature.news.activity.ActivityDetailActivity;

import java.util.List;

public class ReviewAdapter extends MultiItemRecycleViewAdapter<ArrangementBean.Arrangement> {
    public ReviewAdapter(Context context, List<ArrangementBean.Arrangement> data) {
        // Every position maps to type 0, so every row is inflated from item_review.
        super(context, data, new MultiItemTypeSupport<ArrangementBean.Arrangement>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_review;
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

    private void setItemValues(ViewHolderHelper holder, final ArrangementBean.Arrangement item, int position) {
        holder.setImageUrl(R.id.iv_activity_name, item.imageUrl);
        holder.setText(R.id.tv_activity_name, item.activityIntroduction);
        holder.setText(R.id.tv_seen, item.viewNumber);
        holder.setText(R.id.tv_join, item.shareNumber);
        // The anonymous listener captures the final item. Re-binding a recycled row replaces the
        // listener, so a tap always uses the data currently shown.
        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ActivityDetailActivity.class);
                intent.putExtra("activityReviewInfoUrl", item.activityReviewInfoUrl);
                intent.putExtra("shareId", item.activityId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The new-task flag allows the launch from a non-Activity context held in
                // mContext.
                mContext.startActivity(intent);
            }
        });
    }
}
