/*
 * Binds course items into item_courselist: a Glide-loaded cover from a fixed host, the title, the
 * introduction, and a play button for the course's voice clip. Tapping the row opens
 * EagleDetailActivity with eagleId. The play button toggles audio through the shared MediaPlayUtil
 * player. The static playPosition decides which row's icon is drawn selected, and each change
 * calls notifyDataSetChanged so every row redraws against it.
 */
package com.brileto.alingdu_parent.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.bumptech.glide.Glide;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.CourseList;
import com.brileto.alingdu_parent.ui.feature.eagle.detail.EagleDetailActivity;
import com.brileto.alingdu_parent.utils.MediaPlayUtil;

import java.util.List;

/**
 * @描述  课程列表适配器
 */

public class CourseListAdapter extends MultiItemRecycleViewAdapter<CourseList.Data> {

    /**
     * Layout position of the latest play tap; it is compared with playPosition to detect a second
     * tap on the row that is playing.
     */
    private int selection = -1;
    /**
     * Because it is static, the value is shared by every CourseListAdapter instance and outlives
     * any one adapter. -1 means no row is playing.
     */
    public static int playPosition = -1;
    private String signMsg;
    public CourseListAdapter(Context context, List<CourseList.Data> datas) {
        super(context, datas, new MultiItemTypeSupport<CourseList.Data>() {
            @Override
            public int getLayoutId(int position) {
                return R.layout.item_courselist;
            }

            @Override
            public int getItemViewType(int position, CourseList.Data data) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, CourseList.Data item) {
        setItemValues(helper, item, getPosition(helper));
    }

    private void setItemValues(final ViewHolderHelper helper, final CourseList.Data data, final int position) {
        ImageView view = helper.getView(R.id.iv_cover);
        Glide.with(mContext).load("https://static.example/" + data.getCoverUrl()).into(view);
        helper.setText(R.id.tv_title, data.getBookName());
        helper.setText(R.id.tv_introduce, data.getIntroduce());
        // Both branches set the icon because a recycled holder keeps the selected state of its
        // previous row.
        if (playPosition == position) {
            LogUtils.loge("playPosition 0 = "+playPosition);
            helper.setImageSelected(R.id.iv_play, true);
        } else {
            LogUtils.loge("playPosition 1 = "+playPosition);
            helper.setImageSelected(R.id.iv_play, false);
        }
        helper.setOnClickListener(R.id.ll_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, EagleDetailActivity.class).putExtra("eagleId", data.eagleId));
            }
        });
        helper.setOnClickListener(R.id.iv_play, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data is captured at bind time; its voice URL is read when the button is tapped.
                playVoice(helper, data.getVoiceUrl());
            }
        });
    }

    /**
     * 语音播放
     *
     * @param helper
     * @param url
     */
    private void playVoice(final ViewHolderHelper helper, final String url) {
        // getLayoutPosition is read at tap time, so it gives the row's current place rather than
        // the position captured during binding.
        selection = helper.getLayoutPosition();
        // Handles three cases. A tap on the playing row stops audio and sets playPosition to -1. A
        // tap on another row while audio plays switches to that row's URL. A tap while idle starts
        // playback and registers a completion listener. Example: an idle tap on row 3 sets
        // playPosition to 3, and a second tap on row 3 resets it to -1.
        if (MediaPlayUtil.getInstance().isPlaying()) {
            if (playPosition == selection) {
                MediaPlayUtil.getInstance().stop();
                playPosition = -1;
                notifyDataSetChanged();
            } else {
                playPosition = helper.getLayoutPosition();
                showDialog();
                MediaPlayUtil.getInstance().playFromNet(mContext, url);
                notifyDataSetChanged();
            }
        } else {
            playPosition = helper.getLayoutPosition();
            showDialog();
            MediaPlayUtil.getInstance().playFromNet(mContext, url);
            notifyDataSetChanged();
            // Registered only when starting from idle. It unselects the icon through this helper,
            // and playPosition is not reset here.
            MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    helper.setImageSelected(R.id.iv_play, false);
                }
            });
        }
    }

    public void setSignMsg(String msg){
        this.signMsg = msg;
    }

    private void showDialog(){

    }
}
