/*
 * Shows one ranking row per entry: the student's name, the value text and an avatar loaded from a
 * fixed host plus the entry's relative avatar path. Every row uses item_rankinglist with view type
 * 0, so rows are recycled freely. convert gets the row position and passes it to setItemValues.
 * Ranks 1, 2 and 3 are shown as prize images with the number label left empty; any other rank
 * hides the image and shows the number as text.
 */
package com.brileto.alingdu_parent.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.RankAiDou;
import com.brileto.alingdu_parent.widget.imageloader.ImageLoaderUtil;

import java.util.List;

public class RankAiDouAdapter extends MultiItemRecycleViewAdapter<RankAiDou.Data> {
    public RankAiDouAdapter(Context context, List<RankAiDou.Data> datas) {
        super(context, datas, new MultiItemTypeSupport<RankAiDou.Data>() {
            @Override
            public int getLayoutId(int position) {
                return R.layout.item_rankinglist;
            }

            @Override
            public int getItemViewType(int position, RankAiDou.Data msg) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, final RankAiDou.Data rankAiDou) {
        int pos = getPosition(helper);
        setItemValues(helper, rankAiDou, pos);
    }

    private void setItemValues(ViewHolderHelper helper, final RankAiDou.Data rankAiDou, int position) {
        helper.setText(R.id.tv_name, rankAiDou.getStudentName());
        // value is passed to setText as it comes from the entry.
        helper.setText(R.id.tv_value, rankAiDou.value);
        ImageLoaderUtil.loadImg((ImageView) helper.getView(R.id.iv_header),"https://static-assets" +
                        ".example/" + rankAiDou
                        .getAvatar());
        // Each branch sets both iv_index and tv_index because the holder is recycled. A row that
        // showed rank 2 and is bound again to rank 7 must hide the prize image and show "7".
        if (rankAiDou.index == 1) {
            helper.setVisible(R.id.iv_index, true);
            helper.setText(R.id.tv_index, "");
            helper.setImageResource(R.id.iv_index, R.drawable.prize_one);
        } else if (rankAiDou.index == 2) {
            helper.setVisible(R.id.iv_index, true);
            helper.setText(R.id.tv_index, "");
            helper.setImageResource(R.id.iv_index, R.drawable.prize_two);
        } else if (rankAiDou.index == 3) {
            helper.setVisible(R.id.iv_index, true);
            helper.setText(R.id.tv_index, "");
            helper.setImageResource(R.id.iv_index, R.drawable.prize_three);
        } else {
            helper.setVisible(R.id.iv_index, false);
            helper.setVisible(R.id.tv_index, true);
            helper.setText(R.id.tv_index, rankAiDou.index + "");
        }
    }
}
