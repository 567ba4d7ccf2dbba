/*
 * Draws ranking rows from a list of entries: name, value text and an avatar whose URL is a fixed
 * host prefix plus the entry's avatar path. All positions use item_rankinglist and view type 0.
 * convert resolves the holder's position and passes the entry to setItemValues. Places 1 to 3 are
 * marked with prize images and an empty number label; every other place hides the image and writes
 * the index into the label.
 */
package com.brileto.alingdu_parent.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.RankScore;
import com.brileto.alingdu_parent.widget.imageloader.ImageLoaderUtil;

import java.util.List;

public class RankScoreAdapter extends MultiItemRecycleViewAdapter<RankScore.Data> {
    public RankScoreAdapter(Context context, List<RankScore.Data> datas) {
        super(context, datas, new MultiItemTypeSupport<RankScore.Data>() {
            @Override
            public int getLayoutId(int position) {
                return R.layout.item_rankinglist;
            }

            @Override
            public int getItemViewType(int position, RankScore.Data msg) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, final RankScore.Data rankScore) {
        int pos = getPosition(helper);
        setItemValues(helper, rankScore, pos);
    }

    private void setItemValues(ViewHolderHelper helper, final RankScore.Data rankLevels, int position) {
        helper.setText(R.id.tv_name, rankLevels.getStudentName());
        // value goes to setText unchanged.
        helper.setText(R.id.tv_value, rankLevels.value);
        ImageLoaderUtil.loadImg((ImageView) helper.getView(R.id.iv_header),"https://static-assets" +
                        ".example/" + rankLevels
                        .getAvatar());
        // Both rank views are set in every branch because rows are reused. A holder that showed
        // place 2 and is bound again to place 10 hides the prize image and shows "10"; a place of
        // 0 or less also takes the text branch.
        if (rankLevels.index == 1) {
            helper.setVisible(R.id.iv_index, true);
            // For the top three the text is cleared rather than hidden, so the prize image alone
            // marks the place.
            helper.setText(R.id.tv_index, "");
            helper.setImageResource(R.id.iv_index, R.drawable.prize_one);
        } else if (rankLevels.index == 2) {
            helper.setVisible(R.id.iv_index, true);
            helper.setText(R.id.tv_index, "");
            helper.setImageResource(R.id.iv_index, R.drawable.prize_two);
        } else if (rankLevels.index == 3) {
            helper.setVisible(R.id.iv_index, true);
            helper.setText(R.id.tv_index, "");
            helper.setImageResource(R.id.iv_index, R.drawable.prize_three);
        } else {
            helper.setVisible(R.id.iv_index, false);
            helper.setVisible(R.id.tv_index, true);
            helper.setText(R.id.tv_index, rankLevels.index + "");
        }
    }
}
