/*
 * Shows a ledger of aidou changes with a header row above the entries: position 0 gets the
 * item_head_myaidou layout and every later position gets item_myaidou. convert picks the binder by
 * the inflated layout id. The header shows the total stored in shared preferences under "aidounum"
 * and ignores its bean, while the other rows show the entry text, its formatted date and a signed
 * value coloured by its sign.
 */
package com.brileto.alingdu_parent.ui.child.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.AidouListBean;
import com.brileto.alingdu_parent.utils.StringUtil;

import java.util.List;

public class MyAidouAdapter extends MultiItemRecycleViewAdapter<AidouListBean.AidouList> {
    public static final int HEAD = 1;
    public static final int NORMAL = 0;

    public MyAidouAdapter(Context context, List<AidouListBean.AidouList> datas) {
        super(context, datas, new MultiItemTypeSupport<AidouListBean.AidouList>() {

            @Override
            public int getLayoutId(int itemType) {
                return itemType == HEAD ? R.layout.item_head_myaidou : R.layout.item_myaidou;
            }

            @Override
            public int getItemViewType(int position, AidouListBean.AidouList myaidou) {
                // The bean at index 0 of the list is taken by the header and never displayed, so
                // real entries start at index 1.
                return position == 0 ? HEAD : NORMAL;
            }
        });
    }


    @Override
    public void convert(ViewHolderHelper helper, AidouListBean.AidouList myAidou) {
        switch (helper.getLayoutId()) {
            case R.layout.item_head_myaidou:
                setHead(helper);
                break;
            case R.layout.item_myaidou:
                setItemValues(helper, myAidou, getPosition(helper));
                break;
        }
    }

    private void setHead(ViewHolderHelper helper) {
        String aidourum = SPUtils.getSharedStringData(mContext, "aidounum");
        helper.setText(R.id.tv_num, aidourum);
    }

    private void setItemValues(ViewHolderHelper helper, final AidouListBean.AidouList myAidou, int position) {
        helper.setText(R.id.tv_title, myAidou.content);
        // createDate holds a number that is parsed as a long and formatted with the
        // year-to-seconds pattern. When StringUtil reports it empty, the date text is left
        // untouched.
        if (!StringUtil.isEmpty(myAidou.createDate)) {
            helper.setText(R.id.tv_date, TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, Long.parseLong(myAidou.createDate)));
        }

        helper.setText(R.id.tv_shouyi, "" + myAidou.value);
        // Zero counts as a gain, because only values below 0 get the decrease colour: -5 is drawn
        // in aidou_decrease, while 0 or 3 is drawn in aidou_plus.
        if (myAidou.value < 0) {
            helper.setTextColor(R.id.tv_shouyi, mContext.getResources().getColor(R.color.aidou_decrease));
        } else {
            helper.setTextColor(R.id.tv_shouyi, mContext.getResources().getColor(R.color.aidou_plus));
        }
    }
}
