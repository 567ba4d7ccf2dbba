/*
 * Fills one list row per reading-progress record with labelled start and end dates, a book cover,
 * an ability marker and a status badge chosen by the record's type. All rows share one layout and
 * view type 0, and convert passes each bound row and its position to setItemValues.
 */
package com.brileto.alingdu_parent.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.ReadProgress;
import com.brileto.alingdu_parent.widget.imageloader.ImageLoaderUtil;

import java.util.List;

public class ReadProgressAdapter extends MultiItemRecycleViewAdapter<ReadProgress.Data> {

    @Override
    public void convert(ViewHolderHelper helper, ReadProgress.Data readProgress) {
        setItemValues(helper, readProgress, getPosition(helper));
    }

    public ReadProgressAdapter(Context context, List<ReadProgress.Data> readProgresss) {
        super(context, readProgresss, new MultiItemTypeSupport<ReadProgress.Data>() {

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_readprogress;
            }

            @Override
            public int getItemViewType(int postion, ReadProgress.Data readProgress) {
                return 0;
            }
        });
    }

    private void setItemValues(ViewHolderHelper helper, ReadProgress.Data readProgress, int postion) {

        helper.setText(R.id.tv_start_time, "开始时间 : " + readProgress.startDate);

        helper.setText(R.id.tv_end_time, "结束时间 : " + readProgress.endDate);

        // Only abilityBookType 1 hides the ability marker; any other value, including 0, shows it.
        if (readProgress.abilityBookType == 1) {
            helper.setVisible(R.id.iv_ability, false);
        } else {
            helper.setVisible(R.id.iv_ability, true);
        }

        // The cover address is coverUrl appended to a fixed image base address, loaded through
        // ImageLoaderUtil with book_pic passed along.
        ImageLoaderUtil.loadImg((ImageView) helper.getView(R.id.iv_img), "https://image-files.example/" + readProgress.coverUrl, R.drawable.book_pic);

        int type = readProgress.type;

        ImageView imageView = (ImageView) helper.getView(R.id.iv_type);
        // Types 0 to 4 each select their own badge drawable. Any other type leaves iv_type with
        // the image it already held, which on a recycled row is the previous item's badge.
        if (type == 0) {
            imageView.setImageResource(R.drawable.sign_already);
        } else if (type == 1) {
            imageView.setImageResource(R.drawable.sign_complete);
        } else if (type == 2) {
            imageView.setImageResource(R.drawable.sign_read);
        } else if (type == 3) {
            imageView.setImageResource(R.drawable.sign_register);
        } else if (type == 4) {
            imageView.setImageResource(R.drawable.sign_stay);
        }
    }

}
