/*
 * Lists read-task results in item_readcount rows, one per entry, showing the student's name, score
 * and loveBean count. There is a single view type and no tap handlers, so binding is three direct
 * text assignments with no formatting.
 */
package com.brileto.alingdu_parent.ui.main.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.ReadTaskBean;

import java.util.List;

public class ReadCountAdapter extends MultiItemRecycleViewAdapter<ReadTaskBean.ReadTask> {
    public ReadCountAdapter(Context context, List<ReadTaskBean.ReadTask> datas) {
        super(context, datas, new MultiItemTypeSupport<ReadTaskBean.ReadTask>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_readcount;
            }

            @Override
            public int getItemViewType(int position, ReadTaskBean.ReadTask readTask) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ReadTaskBean.ReadTask readTask) {
        helper.setText(R.id.tv_name,readTask.studentName);
        helper.setText(R.id.tv_score,readTask.score);
        helper.setText(R.id.tv_bean_count,readTask.loveBean);

    }
}
