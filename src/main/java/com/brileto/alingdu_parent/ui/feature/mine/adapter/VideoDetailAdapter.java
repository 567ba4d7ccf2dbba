/*
 * Shows a video's detail screen as one list. The item at position 0 renders a header with the
 * video name, description, book description and comment count, and every later item renders one
 * comment. getItemViewType picks HEAD or NORMAL by position, getLayoutId maps that type to a
 * layout, and convert dispatches on the inflated layout id to the matching setter. Tapping a row
 * of either kind posts a "close" event carrying true on RxBus.
 */
package com.brileto.alingdu_parent.ui.feature.mine.adapter;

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
 * Video Detail Adapter
 */

public class VideoDetailAdapter extends MultiItemRecycleViewAdapter<VideoCommentBean.Comment> {
	/**
	 * These are the view-type values: HEAD only for position 0, NORMAL for every other position.
	 */
	public static final int NORMAL = 0;
	public static final int HEAD = 1;

	public VideoDetailAdapter(Context context, List<VideoCommentBean.Comment> datas) {
		super(context, datas, new MultiItemTypeSupport<VideoCommentBean.Comment>() {
			@Override
			public int getItemViewType(int position, VideoCommentBean.Comment video) {
				if (position == 0) {
					return HEAD;
				}
				return NORMAL;
			}

			@Override
			public int getLayoutId(int itemType) {
				switch (itemType) {
					case NORMAL:
						return R.layout.item_video_comment;
					case HEAD:
						return R.layout.item_video_header;
				}
				// Any unknown type falls back to the comment layout.
				return R.layout.item_video_comment;
			}
		});
	}


	@Override
	public void convert(ViewHolderHelper helper, VideoCommentBean.Comment comment) {

		// Switching on the layout id works as well as switching on the view type, because each
		// type maps to its own layout.
		switch (helper.getLayoutId()) {
			case R.layout.item_video_comment:
				setCommentValue(helper, comment);
				break;
			case R.layout.item_video_header:
				setHeaderValue(helper, comment);
				break;
		}
	}

	/**
	 * 评论
	 */
	private void setCommentValue(ViewHolderHelper helper, VideoCommentBean.Comment comment) {
		helper.setImageRoundUrl(R.id.iv_head, "https://media-static.example/" + comment.commentatorImage);
		helper.setText(R.id.tv_name, comment.commentatorNickName);
		// commentDate is parsed with Long.parseLong, so a non-numeric value throws
		// NumberFormatException.
		helper.setText(R.id.tv_date, TimeUtil.formatData(
				TimeUtil.dateFormatYMDHM, Long.parseLong(comment.commentDate)));
		helper.setText(R.id.tv_comment_content, comment.commentMsg);
		helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RxBus.getInstance().post("close", true);
			}
		});
	}

	/**
	 * 头部信息
	 */
	private void setHeaderValue(ViewHolderHelper helper, VideoCommentBean.Comment comment) {
		// The header text comes from the item's mMyVideoDetailBean, so the item at index 0 needs
		// data, vedioData and bookData filled in. A null item skips the text but still gets the
		// click listener.
		if (comment != null) {
			helper.setText(R.id.tv_video_name, comment.mMyVideoDetailBean.data.vedioData.vedioName);
			helper.setText(R.id.tv_video_des, comment.mMyVideoDetailBean.data.vedioData.vedioDesc);
			//有图书内容，就设置图书内容，沒有便设置暂无图书详情
			if (StringUtil.isEmpty(comment.mMyVideoDetailBean.data.bookData.bookDesc)) {
				// An empty book description is replaced by fixed text meaning no book details yet.
				helper.setText(R.id.tv_book_des, "暂无图书详情");
			} else {
				helper.setText(R.id.tv_book_des, comment.mMyVideoDetailBean.data.bookData.bookDesc);
			}
			//获取评论数量
			if (!StringUtil.isEmpty(SPUtils.getSharedStringData(mContext, "comment"))
					&& !SPUtils.getSharedStringData(mContext, "comment").equals("0")) {
				// The count is read from shared preferences under "comment", not from this item.
				// An empty value or "0" shows the no-comments text instead.
				helper.setText(R.id.tv_comment_num, "评论数 " + SPUtils.getSharedStringData(mContext, "comment"));
			} else {
				helper.setText(R.id.tv_comment_num, "暂无评论");
			}
		}
		helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RxBus.getInstance().post("close", true);
			}
		});
	}
}
