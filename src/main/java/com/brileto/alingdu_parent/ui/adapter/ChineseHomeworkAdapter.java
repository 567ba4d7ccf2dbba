/*
 * Binds homework tasks into item_chinesehomework: creation time, weekday, the full task content in
 * an expandable text view, and a type label. Tapping a row opens the new homework detail screen
 * with taskId and taskType. Writing tasks (type 4) only log and do not navigate.
 */
package com.brileto.alingdu_parent.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.ReciteTaskList;
import com.brileto.alingdu_parent.ui.feature.chinesehomework.detail.detailNew.ChineseHomeWorkDetailActivityNew;
import com.brileto.alingdu_parent.widget.ExpandableTextView;

import java.util.List;

/**
 * @描述  语文作业适配器
 */

public class ChineseHomeworkAdapter extends MultiItemRecycleViewAdapter<ReciteTaskList.Data> {

    public ChineseHomeworkAdapter(Context context, List<ReciteTaskList.Data> datas) {
        super(context, datas, new MultiItemTypeSupport<ReciteTaskList.Data>() {
            @Override
            public int getLayoutId(int position) {
                return R.layout.item_chinesehomework;
            }

            @Override
            public int getItemViewType(int position, ReciteTaskList.Data data) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ReciteTaskList.Data item) {
        setItemValues(helper, item, getPosition(helper));
    }

    private void setItemValues(ViewHolderHelper helper, final ReciteTaskList.Data data, int position) {
        helper.setText(R.id.tv_createDate, data.taskCreateTime);
        ExpandableTextView expandableTextView = helper.getView(R.id.tv_expand);
        // Concatenating with "" turns a null taskContent into the text "null" instead of passing
        // null to setText.
        expandableTextView.setText("" + data.taskContent);
        helper.setText(R.id.tv_week,data.week);
        // Types 1 to 4 map to the reading, recitation, chanting and writing labels. Any other
        // value leaves tv_taskType as this holder's last bind left it.
        if (data.taskType == 1) {
            helper.setVisible(R.id.tv_taskType,true);
            helper.setText(R.id.tv_taskType,"朗读作业");
        } else if (data.taskType == 2) {
            helper.setVisible(R.id.tv_taskType,true);
            helper.setText(R.id.tv_taskType,"背诵作业");
        } else if (data.taskType == 3) {
            helper.setVisible(R.id.tv_taskType,true);
            helper.setText(R.id.tv_taskType,"吟诵作业");
        }else if (data.taskType == 4) {
            helper.setVisible(R.id.tv_taskType,true);
            helper.setText(R.id.tv_taskType,"书写作业");
        }
        helper.setOnClickListener(R.id.ll_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For type 4 the tap only logs. The else without braces covers just the single
                // startActivity statement that follows it.
                if (data.taskType == 4) {
                 LogUtils.loge("不跳转");
                }else
                mContext.startActivity(new Intent(mContext, ChineseHomeWorkDetailActivityNew.class)
                        .putExtra("taskId", data.taskId)
                        .putExtra("taskType", data.taskType));
            }
        });
    }
}
