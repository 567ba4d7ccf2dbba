/*
 * Shows the current user's video comments as rows, each with the commenter's avatar, name, comment
 * time and text, plus a card for the video that was commented on. Every item uses TYPE_LIST and
 * the item_myvideocomment layout. convert resolves the holder position, and setItemValues fills
 * the views and wires a tap on the video card to open the video detail screen.
 */
package com.brileto.alingdu_parent.ui.feature.child.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.MyVideoCommentBean;
import com.brileto.alingdu_parent.ui.feature.mine.activity.VideoDetailActivity;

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
            public int getItemViewType(int postion, MyVideoCommentBean.MyVideoComment movie) {
                return TYPE_LIST;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, MyVideoCommentBean.MyVideoComment data) {
        setItemValues(helper, data, getPosition(helper));
    }
    /**
     * Image paths in the record are relative, so each is prefixed with the same fixed base address
     * before loading.
     */
    private void setItemValues(ViewHolderHelper helper, final MyVideoCommentBean.MyVideoComment myVideoComment, int position) {

        // The avatar goes through the round-image loader, while the cover at iv_cover uses the
        // plain loader.
        helper.setImageRoundUrl(R.id.iv_header, "https://cdn-static.example/" + myVideoComment.commentatorImage);
        helper.setText(R.id.tv_name, myVideoComment.commentatorNickName);
        // commentDate is numeric text parsed with Long.parseLong, so a null or non-numeric value
        // throws before the comment text, video title and cover are set.
        helper.setText(R.id.tv_date,TimeUtil.formatData(TimeUtil.dateFormatYMDHMS,Long.parseLong( myVideoComment.commentDate)));
        helper.setText(R.id.tv_des, myVideoComment.commentMsg);
        helper.setText(R.id.tv_video_name, myVideoComment.vedioTitle);
        helper.setImageUrl(R.id.iv_cover, "https://cdn-static.example/"+myVideoComment.vedioImage);
        helper.setOnClickListener(R.id.rl_video, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, VideoDetailActivity.class);
                // The detail screen receives the video id and the cover as its raw relative path,
                // not as the prefixed URL used for display above.
                intent.putExtra("vidioId",myVideoComment.vedioId);
                intent.putExtra("videoCover",myVideoComment.vedioImage);
                // NEW_TASK lets startActivity succeed when mContext is not an Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }
}
