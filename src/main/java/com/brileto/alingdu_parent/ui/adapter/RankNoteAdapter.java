/*
 * Fills a ranking list in the same way as the other rank adapters: name, value and avatar for each
 * entry, with the avatar URL made from a fixed host and the entry's avatar path. There is one
 * layout, item_rankinglist, and one view type, so any row can show any entry. Binding goes from
 * convert, which gets the holder's position, to setItemValues. The top three ranks get the
 * prize_one, prize_two or prize_three image and an empty rank label, while lower ranks hide the
 * image and print the rank number.
 */
package com.brileto.alingdu_parent.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.RankNote;
import com.brileto.alingdu_parent.widget.imageloader.ImageLoaderUtil;

import java.util.List;

public class RankNoteAdapter extends MultiItemRecycleViewAdapter<RankNote.Data> {
    public RankNoteAdapter(Context context, List<RankNote.Data> datas) {
        super(context, datas, new MultiItemTypeSupport<RankNote.Data>() {
            @Override
            public int getLayoutId(int position) {
                return R.layout.item_rankinglist;
            }

            @Override
            public int getItemViewType(int position, RankNote.Data msg) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, final RankNote.Data rankNote) {
        int pos = getPosition(helper);
        setItemValues(helper, rankNote, pos);
    }

    private void setItemValues(ViewHolderHelper helper, final RankNote.Data rankNote, int position) {
        helper.setText(R.id.tv_name, rankNote.getStudentName());
        helper.setText(R.id.tv_value, rankNote.value);
        ImageLoaderUtil.loadImg((ImageView) helper.getView(R.id.iv_header),"https://static-assets" +
                        ".example/" + rankNote
                        .getAvatar());
        // Both rank views are set in every branch so that a recycled row drops the look of its
        // previous entry. A holder that showed rank 1 and is bound again to rank 4 hides the prize
        // image and shows "4".
        if (rankNote.index == 1) {
            helper.setVisible(R.id.iv_index, true);
            // In the top three the label is emptied, not hidden.
            helper.setText(R.id.tv_index, "");
            helper.setImageResource(R.id.iv_index, R.drawable.prize_one);
        } else if (rankNote.index == 2) {
            helper.setVisible(R.id.iv_index, true);
            helper.setText(R.id.tv_index, "");
            helper.setImageResource(R.id.iv_index, R.drawable.prize_two);
        } else if (rankNote.index == 3) {
            helper.setVisible(R.id.iv_index, true);
            helper.setText(R.id.tv_index, "");
            helper.setImageResource(R.id.iv_index, R.drawable.prize_three);
        } else {
            helper.setVisible(R.id.iv_index, false);
            helper.setVisible(R.id.tv_index, true);
            helper.setText(R.id.tv_index, rankNote.index + "");
        }
    }
}
