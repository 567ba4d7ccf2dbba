/*
 * Lists news items in item_newslist and opens NewsDetailActivity when a row is tapped. For each
 * row, convert hands the item to setItemValues. That method fills in the image, title and summary,
 * and puts a click listener on the row root. The listener keeps the item it was bound with and
 * passes that item's detail URL and news id to the next screen.
 */
package com.brileto.alingdu_parent.ui.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.NewsBean;
import com.brileto.alingdu_parent.ui.news.activity.NewsDetailActivity;

import java.util.List;

public class NewsListAdapter extends MultiItemRecycleViewAdapter<NewsBean.News> {


    /**
     * Every position maps to view type 0 and to the single item_newslist layout.
     */
    public NewsListAdapter(Context context, List<NewsBean.News> data) {
        super(context, data, new MultiItemTypeSupport<NewsBean.News>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_newslist;
            }

            @Override
            public int getItemViewType(int position, NewsBean.News news) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, NewsBean.News news) {
        setItemValues(helper, news, getPosition(helper));
    }

    private void setItemValues(ViewHolderHelper holder, final NewsBean.News item, int position) {
        holder.setImageUrl(R.id.iv_news, item.imageUrl);
        holder.setText(R.id.tv_title, item.newsTitle);
        holder.setText(R.id.tv_content, item.newsSummary);
        // The listener is set again on every bind, so a recycled row opens the item it was last
        // bound to, not an earlier one.
        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NewsDetailActivity.class);
                intent.putExtra("educationNewsInfoUrl", item.educationNewsInfoUrl);
                intent.putExtra("shareId", item.newsId);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an
                // Activity, for example an application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }
}
