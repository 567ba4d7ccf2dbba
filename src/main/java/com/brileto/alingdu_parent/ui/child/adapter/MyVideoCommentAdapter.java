/*
 * Binds the comments left on the user's videos to rows of item_myvideocomment, using one view type
 * for all rows. Each row shows the commenter's round avatar, nickname, comment time and text
 * alongside the video's title and cover. Images load from a fixed base address plus the relative
 * path held in the bean. Tapping the video block opens VideoDetailActivity for that video.
 */
package com.brileto.alingdu_parent.ui.child.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.MyVideoCommentBean;
import com.brileto.alingdu_parent.ui.mine.activity.VideoDetailActivity;

import java.util.List;

public class MyVideoCommentAdapter extends MultiItemRecycleViewAdapter<MyVideoCommentBean.MyVideoComment> {
    public static int TYPE_LIST = 0;

    public MyVideoCommentAdapter(Context context, List<MyVideoCommentBean.MyVideoComment> datas) {
        super(context, datas, new MultiItemTypeSupport<MyVideoCommentBean.MyVideoComment>() {

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_myvideocomment;
            }

            @Override
            public int getItemViewType(int position, MyVideoCommentBean.MyVideoComment myVideoComment) {
                return TYPE_LIST;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, MyVideoCommentBean.MyVideoComment myVideoComment) {
        setItemValues(helper, myVideoComment, getPosition(helper));
    }


    private void setItemValues(ViewHolderHelper helper, final MyVideoCommentBean.MyVideoComment myVideoComment, int position) {
        helper.setImageRoundUrl(R.id.iv_header, "https://static-cdn.example/" + myVideoComment.commentatorImage);
        helper.setText(R.id.tv_name, myVideoComment.commentatorNickName);
        // commentDate must be a decimal long, since Long.parseLong throws NumberFormatException
        // otherwise; the value is rendered with the year-to-seconds pattern.
        helper.setText(R.id.tv_date, TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, Long.parseLong(myVideoComment.commentDate)));
        helper.setText(R.id.tv_des, myVideoComment.commentMsg);
        helper.setText(R.id.tv_video_name, myVideoComment.vedioTitle);
        helper.setImageUrl(R.id.iv_cover, "https://static-cdn.example/" + myVideoComment.vedioImage);

        helper.setOnClickListener(R.id.rl_video, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(mContext, VideoDetailActivity.class);
                // The detail screen receives the video id under the key "vidioId". The cover is
                // passed as the bean's relative path, without the base address used for display.
                intent1.putExtra("vidioId", myVideoComment.vedioId);
                intent1.putExtra("videoCover", myVideoComment.vedioImage);
                // NEW_TASK lets startActivity run when mContext is not an Activity.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent1);

            }
        });
    }
}
