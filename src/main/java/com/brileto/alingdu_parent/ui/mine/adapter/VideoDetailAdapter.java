/*
 * Drives the video detail screen's list, where position 0 renders a header with the video name,
 * description, book description and comment count, and every later position renders one comment.
 * getItemViewType picks HEAD or NORMAL by position, getLayoutId turns that into a layout, and
 * convert dispatches on the layout id to the matching setter. Both row kinds post true on the
 * RxBus "close" tag when their root is tapped. The header reads its count from the "comment"
 * SharedPreferences entry, not from the list.
 */
package com.brileto.alingdu_parent.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.VideoCommentBean;
import com.brileto.alingdu_parent.utils.StringUtil;

import java.util.List;

/**
 * 视频详情评论列表（包括头部）
 */

public class VideoDetailAdapter extends MultiItemRecycleViewAdapter<VideoCommentBean.Comment> {
    /**
     * These are the view-type values returned by getItemViewType, and only HEAD selects the header
     * layout in getLayoutId.
     */
    public static final int NORMAL = 0;// 评论列表
    public static final int HEAD = 1;// 头部

    public VideoDetailAdapter(Context context, List<VideoCommentBean.Comment> data) {
        super(context, data, new MultiItemTypeSupport<VideoCommentBean.Comment>() {

            @Override
            public int getLayoutId(int itemType) {
                if (itemType == HEAD) {
                    return R.layout.item_video_header;
                } else {
                    return R.layout.item_video_comment;
                }
            }

            @Override
            public int getItemViewType(int position, VideoCommentBean.Comment commentRecordBean) {
                // Only index 0 is a header, so the first element of the data list must carry the
                // video details in mMyVideoDetailBean, and comments begin at index 1.
                if (position == 0) {
                    return HEAD;
                } else {
                    return NORMAL;
                }
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, VideoCommentBean.Comment MyVideoDetailBean) {
        // Only the two layouts chosen in getLayoutId can arrive here, so the default branch binds
        // nothing.
        switch (helper.getLayoutId()) {
            case R.layout.item_video_comment:// 评论
                setCommentValue(helper, MyVideoDetailBean);
                break;
            case R.layout.item_video_header:// 头部
                setHeaderValue(helper, MyVideoDetailBean);
                break;
            default:
                break;
        }
    }

    /**
     * 设置首个item的值
     *
     * @param helper
     * @param myVideoDetailBean
     */
    private void setHeaderValue(ViewHolderHelper helper, VideoCommentBean.Comment myVideoDetailBean) {
        // The null check guards only the field binding. The close listener below is still attached
        // to a header row whose bean is null.
        if (myVideoDetailBean != null) {
            // This chain assumes mMyVideoDetailBean, its data, and vedioData are all non-null
            // whenever the header bean is present.
            helper.setText(R.id.tv_video_name, myVideoDetailBean.mMyVideoDetailBean.data.vedioData.vedioName);
            helper.setText(R.id.tv_video_des, myVideoDetailBean.mMyVideoDetailBean.data.vedioData.vedioDesc);

            // An empty book description is replaced with a fixed placeholder text, so the label is
            // never left blank.
            if (StringUtil.isEmpty(myVideoDetailBean.mMyVideoDetailBean.data.bookData.bookDesc)) {
                helper.setText(R.id.tv_book_des, "暂无图书详情");
            } else {
                helper.setText(R.id.tv_book_des, myVideoDetailBean.mMyVideoDetailBean.data.bookData.bookDesc);
            }

            // A missing, empty or "0" stored count shows the no-comments text. Any other stored
            // string is shown after the count label, for example "12" is displayed as the label
            // followed by 12.
            if (StringUtil.isEmpty(SPUtils.getSharedStringData(mContext, "comment")) ||
                    SPUtils.getSharedStringData(mContext, "comment").equals("0")) {
                helper.setText(R.id.tv_comment_num, "暂无评论");
            } else {
                helper.setText(R.id.tv_comment_num, "评论数 " + SPUtils.getSharedStringData(mContext, "comment"));
            }
        }
        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping anywhere on the header posts "close" with true, which matches what
                // comment rows post.
                RxBus.getInstance().post("close", true);
            }
        });
    }

    /**
     * 设置评论的item
     *
     * @param helper
     * @param commentDetailBean
     */
    private void setCommentValue(ViewHolderHelper helper, VideoCommentBean.Comment commentDetailBean) {
        // The avatar URL is the fixed image host followed by the stored image name, and it is
        // loaded as a rounded image.
        helper.setImageRoundUrl(R.id.iv_head, "https://img-cdn.example/" + commentDetailBean.commentatorImage);
        helper.setText(R.id.tv_name, commentDetailBean.commentatorNickName);
        // commentDate must be a numeric string, or Long.parseLong throws while binding the row.
        helper.setText(R.id.tv_date, TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.parseLong(commentDetailBean.commentDate)));
        helper.setText(R.id.tv_comment_content, commentDetailBean.commentMsg);
        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.getInstance().post("close", true);
            }
        });
    }
}
