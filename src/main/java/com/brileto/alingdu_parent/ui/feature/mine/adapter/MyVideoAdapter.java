/*
 * Binds each uploaded video into one row layout: a date header shown only when the day differs
 * from the row before, then title, description, publish time, cover image and a review-status
 * badge. convert passes the item and its position to setItemValues, which does all the binding.
 * Tapping the cover opens VideoDetailActivity with the video's cover, id and status. Tapping
 * delete posts a "delete" event on RxBus with the row's position and video id, and the removal is
 * left to whoever listens.
 */
package com.brileto.alingdu_parent.ui.feature.mine.adapter;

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
import com.brileto.alingdu_parent.ui.feature.mine.activity.VideoDetailActivity;

import java.util.List;

/**
 * My  Video  Adapter
 */

public class MyVideoAdapter extends MultiItemRecycleViewAdapter<MyNewVideoBean.MyNewVideo> {


	public MyVideoAdapter(Context context, List<MyNewVideoBean.MyNewVideo> datas) {
		// Every item gets view type 0, so all rows inflate item_myvideo.
		super(context, datas, new MultiItemTypeSupport<MyNewVideoBean.MyNewVideo>() {
			@Override
			public int getItemViewType(int position, MyNewVideoBean.MyNewVideo myVideo) {
				return 0;
			}

			@Override
			public int getLayoutId(int itemType) {
				return R.layout.item_myvideo;
			}
		});
	}

	@Override
	public void convert(final ViewHolderHelper helper, final MyNewVideoBean.MyNewVideo myvideo) {
		setItemValues(helper, myvideo, getPosition(helper));
	}


	/**
	 * 展示数值
	 */
	private void setItemValues(final ViewHolderHelper helper, final MyNewVideoBean.MyNewVideo myVideo, int position) {
		//日期
		String date = TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.parseLong(myVideo.publishDate));
		// Position 2 is handled as the first row and always shows the date header. Any other row
		// compares itself with the item at position - 3; for example, row 5 is checked against
		// get(2).
		if (position == 2) {
			helper.setVisible(R.id.rl_date, true);
			helper.setVisible(R.id.tv_date, true);
			helper.setText(R.id.tv_date, date);
		} else {
			// Dates are compared as formatted year-month-day strings, so two times on the same day
			// match and the header is hidden. Long.parseLong throws NumberFormatException if
			// publishDate is not numeric.
			String beforeStr = TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.parseLong(get(position - 2 - 1).publishDate));
			if (date.equals(beforeStr)) {
				helper.setVisible(R.id.rl_date, false);
			} else {
				helper.setVisible(R.id.rl_date, true);
				helper.setText(R.id.tv_date, date);
			}

		}
		helper.setText(R.id.tv_video_title, myVideo.vedioName);
		helper.setText(R.id.tv_video_content, myVideo.vedioDesc);
		helper.setText(R.id.tv_date_detail, TimeUtil.formatData(TimeUtil.dateFormatMDHMofChinese, Long.parseLong(myVideo.publishDate)));
		//视频封面
		helper.setImageUrl(R.id.iv_cover, "https://media-static.example/" + myVideo.vedioImage);
		helper.setOnClickListener(R.id.iv_cover, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, VideoDetailActivity.class);
				intent.putExtra("videoCover", myVideo.vedioImage);
				intent.putExtra("vidioId", myVideo.vedioId);
				intent.putExtra("checkStatus", myVideo.checkStatus);
				// Android will not start an activity from a non-Activity context without this
				// flag, so it keeps the launch working whatever kind of context mContext is.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
			}
		});

		helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getLayoutPosition is read when the tap happens, so the posted position is where
				// the row sits now, not where it was when bound.
				RxBus.getInstance().post("delete", new RemoveTran(helper.getLayoutPosition(), myVideo.vedioId));
			}
		});
		//图标
		switch (myVideo.checkStatus) {
			//审核中
			case 0:
				// Status 0, 1 and 2 each pick their own badge drawable, and any other value sets
				// none.
				helper.setBackgroundRes(R.id.iv_check_status, R.drawable.pic_pending_audit);
				break;
			//已通过
			case 1:
				helper.setBackgroundRes(R.id.iv_check_status, R.drawable.pic_passed);
				break;
			//未通过
			case 2:
				helper.setBackgroundRes(R.id.iv_check_status, R.drawable.pic_not_passed);
				break;
		}
	}


}
