/*
 * Shows news items in a RecyclerView, one row per item with an image, a title and a summary, and
 * opens a detail screen when a row is tapped. The constructor gives the base adapter a
 * type-support object that returns the same layout and view type 0 for every position, so any
 * recycled row can show any item. convert gets the row's position from the holder and passes the
 * work to setItemValues. setItemValues fills the views and sets the click listener that builds the
 * detail intent.
 */
package com.brileto.alingdu_parent.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.NewsBean;
import com.brileto.alingdu_parent.ui.feature.news.activity.NewsDetailActivity;

import java.util.List;

public class NewsListAdapter extends MultiItemRecycleViewAdapter<NewsBean.News> {
    public NewsListAdapter(Context context, List<NewsBean.News> datas) {
        super(context, datas, new MultiItemTypeSupport<NewsBean.News>() {
            @Override
            public int getLayoutId(int position) {
                return R.layout.item_newslist;
            }

            @Override
            public int getItemViewType(int position, NewsBean.News msg) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, final NewsBean.News news) {
        int pos = getPosition(helper);
        setItemValues(helper, news, pos);
    }

    private void setItemValues(ViewHolderHelper helper, final NewsBean.News news, int position) {
        // The image is loaded straight from the item's imageUrl through the helper, with no host
        // prefix added, unlike the other adapters in this package.
        helper.setImageUrl(R.id.iv_news,news.imageUrl);
        helper.setText(R.id.tv_title,news.newsTitle);
        helper.setText(R.id.tv_content,news.newsSummary);
        // The listener is set again on every bind and captures the bound item, so a recycled row
        // always opens the item it shows now.
        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewsDetailActivity.class);
                // The detail screen gets the page URL under "educationNewsInfoUrl" and the news id
                // under "shareId"; these keys must match what NewsDetailActivity reads.
                intent.putExtra("educationNewsInfoUrl", news.educationNewsInfoUrl);
                intent.putExtra("shareId",news.newsId);
                // Android needs this flag when an activity is started from a Context that is not
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }
}
