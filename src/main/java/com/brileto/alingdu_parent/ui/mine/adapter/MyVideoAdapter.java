/*
 * Binds a list of the user's uploaded videos into one fixed row layout, with a date header that
 * appears only when a row's publish day differs from the row compared against it. Each row shows
 * the publish date and time, title, description, cover image and a review-status badge. Tapping
 * the cover opens VideoDetailActivity with the video's id, cover and status. Tapping delete posts
 * a RemoveTran on the RxBus "delete" tag, and whoever subscribes to that tag removes the video.
 */
package com.brileto.alingdu_parent.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.MyNewVideoBean;
import com.brileto.alingdu_parent.bean.RemoveTran;
import com.brileto.alingdu_parent.ui.mine.activity.VideoDetailActivity;

import java.util.List;

public class MyVideoAdapter extends MultiItemRecycleViewAdapter<MyNewVideoBean.MyNewVideo> {
    public MyVideoAdapter(Context context, List<MyNewVideoBean.MyNewVideo> data) {
        // There is only one view type, so every position maps to type 0 and inflates item_myvideo.
        super(context, data, new MultiItemTypeSupport<MyNewVideoBean.MyNewVideo>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_myvideo;
            }

            @Override
            public int getItemViewType(int position, MyNewVideoBean.MyNewVideo myVideoBean) {
                return 0;
            }
        });
    }

    @Override
    public void convert(final ViewHolderHelper helper, final MyNewVideoBean.MyNewVideo myVideo) {
        // The base adapter supplies this position, and setItemValues uses it both to decide
        // whether to show the date header and to find the earlier item whose date it is compared
        // with.
        int position = getPosition(helper);
        /******item值***********/
        setItemValues(helper, myVideo, position);

    }

    /**
     * item赋值
     *
     * @param helper
     * @param myVideo
     * @param position
     */
    private void setItemValues(final ViewHolderHelper helper, final MyNewVideoBean.MyNewVideo myVideo, int position) {
        // publishDate is stored as a numeric string, so Long.parseLong throws
        // NumberFormatException if it holds anything else, and the row is never bound.
        String curTime = TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.parseLong(myVideo.publishDate));
        // Position 2 is treated as the first row and always shows its date header, with no
        // comparison made.
        if (position == 2) {
            helper.setVisible(R.id.rl_date, true);
            helper.setText(R.id.tv_date, curTime);
        } else {
            // Any other position compares with the data item at index position - 3. For example,
            // position 5 reads get(2), and the header is shown only when the two YMD strings
            // differ.
            String preTime = TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.parseLong(get(position - 2 - 1).publishDate));
            if (!curTime.equals(preTime)) {
                helper.setVisible(R.id.rl_date, true);
                helper.setText(R.id.tv_date, curTime);
            } else {
                helper.setVisible(R.id.rl_date, false);
            }
        }
        // The same timestamp is formatted a second time with the month-day-hour-minute pattern for
        // the per-row detail label.
        helper.setText(R.id.tv_date_detail, TimeUtil.formatData(TimeUtil.dateFormatMDHMofChinese, Long.parseLong(myVideo.publishDate)));
        helper.setText(R.id.tv_video_title, myVideo.vedioName);
        helper.setText(R.id.tv_video_content, myVideo.vedioDesc);
        // Only the image name is stored on the bean, so it is joined to a fixed image host to form
        // a full URL.
        helper.setImageUrl(R.id.iv_cover, "https://img-cdn.example/" + myVideo.vedioImage);

        /**
         * 点击进入详情
         */
        helper.setOnClickListener(R.id.iv_cover, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, VideoDetailActivity.class);
                intent.putExtra("videoCover", myVideo.vedioImage);
                intent.putExtra("vidioId", myVideo.vedioId);
                intent.putExtra("checkStatus", myVideo.checkStatus);
                // NEW_TASK lets startActivity succeed when mContext is not an Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });

        /**
         * 删除事件
         */
        helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read when the click happens, not when the row is bound, so
                // the posted index reflects where the row currently sits.
                RxBus.getInstance().post("delete", new RemoveTran(helper.getLayoutPosition(), myVideo.vedioId));
            }
        });

        // A checkStatus other than 0, 1 or 2 sets no background, so a recycled view keeps whatever
        // badge it last showed.
        switch (myVideo.checkStatus) {
            case 0:
                helper.setBackgroundRes(R.id.iv_check_status, R.drawable.pic_pending_audit);
                break;
            case 1:
                helper.setBackgroundRes(R.id.iv_check_status, R.drawable.pic_passed);
                break;
            case 2:
                helper.setBackgroundRes(R.id.iv_check_status, R.drawable.pic_not_passed);
                break;
        }
    }
}
