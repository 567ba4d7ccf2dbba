/*
 * Renders the list of aidou point changes, one row per entry, showing the entry text, a formatted
 * time, and the signed change amount in a color chosen by its sign. Every item uses the NORMAL
 * type and the item_myaidou layout. convert passes the holder and its position to setItemValues,
 * which does all the binding.
 */
package com.brileto.alingdu_parent.ui.feature.child.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.AidouListBean;
import com.brileto.alingdu_parent.utils.StringUtil;

import java.util.List;

//我的爱豆列表
public class MyAidouAdapter extends MultiItemRecycleViewAdapter<AidouListBean.AidouList> {
    public static final int NORMAL = 0;

    public MyAidouAdapter(Context context, List<AidouListBean.AidouList> datas) {
        super(context, datas, new MultiItemTypeSupport<AidouListBean.AidouList>() {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_myaidou;
            }

            @Override
            public int getItemViewType(int position, AidouListBean.AidouList videoBean) {
                return NORMAL;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, AidouListBean.AidouList data) {
        setItemValues(helper, data, getPosition(helper));
    }

    //头部
    private void setHead(ViewHolderHelper helper) {
        helper.setText(R.id.tv_num, SPUtils.getSharedStringData(mContext, "aidounum"));
    }

    private void setItemValues(ViewHolderHelper helper, AidouListBean.AidouList item, int position) {
        LogUtils.loge("爱豆数 = " + item.content);
        // Title and date are set only when their text is non-empty; otherwise the setter is
        // skipped and the view keeps what it already shows.
        if (!StringUtil.isEmpty(item.content)) {
            helper.setText(R.id.tv_title, item.content);
        }
        if (!StringUtil.isEmpty(item.createDate)) {
            // createDate holds a number as text. Long.parseLong reads it, so non-numeric text
            // throws NumberFormatException before the amount below is set; the number is then
            // formatted with the dateFormatYMDHMS pattern.
            helper.setText(R.id.tv_date, TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, Long.parseLong(item.createDate)));
        }
        // Negative values use the decrease color and print as they are, so -5 shows "-5". Zero and
        // positive values use the plus color with a sign added, so 0 shows "+0" and 3 shows "+3".
        if(item.value<0){
            helper.setTextColor(R.id.tv_integralPrice, mContext.getResources().getColor(R.color.aidou_decrease));
            helper.setText(R.id.tv_integralPrice, item.value + "");
        }else{
            helper.setTextColor(R.id.tv_integralPrice, mContext.getResources().getColor(R.color.aidou_plus));
            helper.setText(R.id.tv_integralPrice, "+"+item.value);
        }
    }
}
