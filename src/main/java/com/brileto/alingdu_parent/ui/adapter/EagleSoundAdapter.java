/*
 * Binds the audio tracks of an Eagle course detail into list rows, showing title, date, play count
 * and length, and highlights the row whose position equals the static `selection`. Tapping a row
 * reads `isSign` at that moment. When it is 0, a dialog offers to open the purchase screen with
 * `eagleId`. Otherwise the tap starts playback of that position in `EagleAudioPlayer`, moves the
 * highlight there and opens `PlayActivity` with the track's details. `selection` is static, so
 * every instance of this adapter shares the same highlighted position.
 */
package com.brileto.alingdu_parent.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.EagleDetail;
import com.brileto.alingdu_parent.music.eagle.EagleAudioPlayer;
import com.brileto.alingdu_parent.ui.activity.PlayActivity;
import com.brileto.alingdu_parent.ui.feature.eagle.coursebuy.EagleCourseBuyActivity;
import com.brileto.alingdu_parent.widget.CenterDialog;

import java.util.List;

public class EagleSoundAdapter extends MultiItemRecycleViewAdapter<EagleDetail.DataBean.BookVideosBean> {

    /**
     * Default 0 sends every row tap to the buy dialog until `setIsSign` stores another value; any
     * nonzero value lets taps play.
     */
    private int isSign;
    /**
     * Passed unchanged as the "eagleId" extra to both the purchase screen and `PlayActivity`; it
     * stays 0 until `setEagleId` is called.
     */
    private int eagleId;

    public EagleSoundAdapter(Context context, List<EagleDetail.DataBean.BookVideosBean> datas) {
        // One view type (0) mapped to one row layout, so every item uses `item_eagle_soundlist`.
        super(context, datas, new MultiItemTypeSupport<EagleDetail.DataBean.BookVideosBean>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_eagle_soundlist;
            }

            @Override
            public int getItemViewType(int position, EagleDetail.DataBean.BookVideosBean datas) {
                return 0;
            }
        });
    }

    @Override
    public void convert(final ViewHolderHelper helper, EagleDetail.DataBean.BookVideosBean data) {
        // The position comes from the holder and is what gets compared with `selection` and passed
        // to the player.
        setItemValues(helper, data, getPosition(helper));
    }

    /**
     * Static, so it outlives any single adapter and is shared by all of them; -1 matches no row,
     * so nothing is highlighted until a row is played or `setPosition` is called.
     */
    public static int selection = -1;

    private void setItemValues(final ViewHolderHelper helper, final EagleDetail.DataBean.BookVideosBean data, final int position) {
        helper.setText(R.id.tv_title, data.getTitle());
        helper.setText(R.id.tv_date, data.getCreateDate());
        helper.setText(R.id.tv_play_count, data.getViewCount() + "");
        helper.setText(R.id.tv_total_time, data.getVoiceLength());

        // Both branches set every icon and colour because rows are recycled; dropping the else
        // branch would leave a reused row showing the highlight of the row it held before.
        if (selection == position) {
            helper.setImageResource(R.id.iv_play_count, R.drawable.collection_select_icon);
            helper.setImageResource(R.id.iv_time, R.drawable.time__select_icon);
            helper.setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.main_color));
            helper.setTextColor(R.id.tv_date,mContext.getResources().getColor(R.color.main_color));
            helper.setTextColor(R.id.tv_play_count,mContext.getResources().getColor(R.color.main_color));
            helper.setTextColor(R.id.tv_total_time,mContext.getResources().getColor(R.color.main_color));
        } else {
            helper.setImageResource(R.id.iv_play_count, R.drawable.collection_icon);
            helper.setImageResource(R.id.iv_time, R.drawable.time_icon);
            helper.setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.text_normal));
            helper.setTextColor(R.id.tv_date,mContext.getResources().getColor(R.color.text_normal));
            helper.setTextColor(R.id.tv_play_count,mContext.getResources().getColor(R.color.login_hint));
            helper.setTextColor(R.id.tv_total_time,mContext.getResources().getColor(R.color.login_hint));
        }
        helper.setOnClickListener(R.id.ll_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, not bind time, so calling `setIsSign` later changes the
                // behaviour of rows already on screen without a rebind.
                if (isSign == 0) {
                    final CenterDialog dialog = new CenterDialog(mContext, R.layout.dialog_no_buy, new int[]{R.id.dialog_buy, R.id.dialog_no_buy});
                    dialog.show();
                    dialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(CenterDialog dialog, View view) {
                            switch (view.getId()) {
                                case R.id.dialog_buy:
                                    mContext.startActivity(new Intent(mContext, EagleCourseBuyActivity.class).putExtra("eagleId",eagleId));
                                    dialog.dismiss();
                                    break;
                                case R.id.dialog_no_buy:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    });
                } else {
                    // Playback starts before the static `selection` is updated and the list is
                    // redrawn, so the highlight moves to the tapped row before `PlayActivity`
                    // opens with that same position.
                    EagleAudioPlayer.get().play(position);
                    EagleSoundAdapter.selection = position;
                    notifyDataSetChanged();
                    mContext.startActivity(new Intent(mContext, PlayActivity.class).putExtra("position", position).putExtra("title", data.getTitle()).putExtra("eagleId",eagleId).putExtra("index",data.getIndex()));
                }
            }
        });

    }

    public void setPosition(int position) {
        // Lets the caller move the shared highlight, for example to the track the player is now
        // on, or clear it with -1; the full redraw repaints every row's colours.
        selection = position;
        notifyDataSetChanged();
    }

    public void setEagleId(int eagleId){
        this.eagleId=eagleId;
    }
    //主修课程是否报名
    public void setIsSign(int isSign){
        // The value decides on each row tap whether the buy dialog (0) or playback (nonzero) runs.
        this.isSign=isSign;
    }
}
