/*
 * Binds each reading-task entry to one list row, showing the student's name, score and bean count,
 * plus a play control when the entry has a recorded voice. The constructor registers one layout
 * and view type 0, and convert fills each recycled row. Taps on the play icon go to playRecord,
 * which toggles the app-wide MediaPlayUtil player and swaps this row's icon.
 */
package com.brileto.alingdu_parent.ui.adapter;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.ReadTaskBean;
import com.brileto.alingdu_parent.utils.MediaPlayUtil;
import com.brileto.alingdu_parent.utils.StringUtil;

import java.util.List;

public class ReadCountAdapter extends MultiItemRecycleViewAdapter<ReadTaskBean.ReadTask> {

    @Override
    public void convert(ViewHolderHelper helper, ReadTaskBean.ReadTask readTask) {

        helper.setText(R.id.tv_name, readTask.studentName);

        helper.setText(R.id.tv_score, readTask.score );

        helper.setText(R.id.tv_bean_count, readTask.loveBean );

        String voiceUrl = readTask.voiceUrl;
        // An empty voice URL shows the text view in place of the play icon; both visibilities are
        // set in each branch because a recycled row may still hold the other state.
        if (StringUtil.isEmpty(voiceUrl)) {
            helper.setVisible(R.id.iv_play, false);
            helper.setVisible(R.id.tv_play, true);
        } else {
            helper.setVisible(R.id.iv_play, true);
            helper.setVisible(R.id.tv_play, false);
        }

        // voiceUrl is captured at bind time, so after a row is reused its listener plays the clip
        // of the task it now shows.
        helper.setOnClickListener(R.id.iv_play, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playRecord(helper, voiceUrl);
            }
        });

    }

    public ReadCountAdapter(Context context, List<ReadTaskBean.ReadTask> readTasks) {
        super(context, readTasks, new MultiItemTypeSupport<ReadTaskBean.ReadTask>() {

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_readcount;
            }

            @Override
            public int getItemViewType(int postion, ReadTaskBean.ReadTask readTask) {
                return 0;
            }
        });
    }

    private void playRecord(ViewHolderHelper helper, String voiceUrl) {
        // The check is on the shared player, so a tap while any clip is playing stops it and
        // resets this row's icon, and does not start this row's clip.
        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
            helper.setImageResource(R.id.iv_play, R.drawable.ic_broadcast);
        } else {
            MediaPlayUtil.getInstance().playFromNet(mContext, "https://media-files.example/" + voiceUrl);
            helper.setImageResource(R.id.iv_play, R.drawable.ic_broadcast_pause);
        }
    }

}
