/*
 * Binds a list of ArrangementBean.Arrangement items to a RecyclerView with a single row layout,
 * and opens ActivityDetailActivity when a row is tapped. The base adapter calls convert for each
 * bound row, which hands the holder and item to setItemValues to fill the image, introduction,
 * view count and share count.
 */
package com.brileto.alingdu_parent.ui.adapter;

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
        // The type support returns view type 0 for every position and item, so every row inflates
        // item_review.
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
    public void convert(ViewHolderHelper helper, ArrangementBean.Arrangement item) {
        final int position = getPosition(helper);
        setItemValues(helper,item,position);
    }

    private void setItemValues(ViewHolderHelper helper,ArrangementBean.Arrangement arrangement,int position) {
        helper.setImageUrl(R.id.iv_activity_name,arrangement.imageUrl);
        helper.setText(R.id.tv_activity_name,arrangement.activityIntroduction);
        helper.setText(R.id.tv_seen,arrangement.viewNumber);
        helper.setText(R.id.tv_join,arrangement.shareNumber);
        // Each bind attaches a fresh listener that captures this arrangement, so a tap opens the
        // detail screen for the item currently bound to the holder.
        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,ActivityDetailActivity.class);
                // The detail screen receives activityReviewInfoUrl under its own name, and
                // activityId under the key shareId.
                intent.putExtra("activityReviewInfoUrl",arrangement.activityReviewInfoUrl);
                intent.putExtra("shareId",arrangement.activityId);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from mContext even when it is not
                // an Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }
}
