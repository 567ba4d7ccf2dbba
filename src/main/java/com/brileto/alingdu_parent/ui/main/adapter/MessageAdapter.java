/*
 * Shows messages, one item_message row each, with title, formatted date and body text. The colour
 * of the title and date reflects the message's read status, and the title is always set bold.
 */
package com.brileto.alingdu_parent.ui.main.adapter;

import android.content.Context;
import android.graphics.Typeface;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends MultiItemRecycleViewAdapter<MessageBean.Message> {
    public MessageAdapter(Context context, List<MessageBean.Message> datas) {
        super(context, datas, new MultiItemTypeSupport<MessageBean.Message>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_message;
            }

            @Override
            public int getItemViewType(int position, MessageBean.Message message) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, MessageBean.Message readTask) {
        helper.setText(R.id.tv_title,  readTask.messageTitle);

        // readStatus 1 colours title and date with login_hint and 2 with text_normal. Any other
        // value sets no colour, so the reused row keeps the colours it had before.
        if (readTask.readStatus==1){
            helper.setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.login_hint));
            helper.setTextColor(R.id.tv_date,mContext.getResources().getColor(R.color.login_hint));
        }else if (readTask.readStatus==2){
            helper.setTextColor(R.id.tv_title,mContext.getResources().getColor(R.color.text_normal));
            helper.setTextColor(R.id.tv_date,mContext.getResources().getColor(R.color.text_normal));
        }
        helper.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), R.id.tv_title);


        // messageDate is a numeric string that Long.parseLong turns into a long before
        // TimeUtil.formatData applies the dateFormat pattern. A null or non-numeric string makes
        // parseLong throw NumberFormatException while the row is being bound.
        helper.setText(R.id.tv_date,TimeUtil.formatData(TimeUtil.dateFormat,Long.parseLong(readTask.messageDate)));
        helper.setText(R.id.tv_content,readTask.messageContent);

    }
}
