/*
 * Builds the home list of reading tasks, where each row shows a date with its weekday and the task
 * text, and tapping the row opens the marking screen for that task. When the text runs past four
 * lines, a one-shot pre-draw listener makes the content area open a dialog with the full text;
 * otherwise that area is made non-clickable. Every item uses TYPE_LIST and the item_readmain
 * layout, and convert forwards the holder position to setItemValues.
 */
package com.brileto.alingdu_parent.ui.feature.child.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.ReadMainBean;
import com.brileto.alingdu_parent.ui.activity.MarkActivity;
import com.brileto.alingdu_parent.widget.WorkDetailDialog;

import java.util.List;

/**
 * 首页
 */
public class ReadMainAdapter extends MultiItemRecycleViewAdapter<ReadMainBean.ReadMain> {
    public static int TYPE_LIST = 0;

    public ReadMainAdapter(Context context, List<ReadMainBean.ReadMain> datas) {
        super(context, datas, new MultiItemTypeSupport<ReadMainBean.ReadMain>() {

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_readmain;
            }

            @Override
            public int getItemViewType(int postion, ReadMainBean.ReadMain movie) {
                return TYPE_LIST;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ReadMainBean.ReadMain data) {
        setItemValues(helper, data, getPosition(helper));
    }


    private void setItemValues(ViewHolderHelper helper, final ReadMainBean.ReadMain readMain, int postion) {

        // The date label is createTime and weekDay joined by a single space.
        helper.setText(R.id.tv_date, readMain.createTime + " " + readMain.weekDay);
        // The displayed text is trimmed, while the dialog later receives the untrimmed
        // taskContent. A null taskContent throws here.
        helper.setText(R.id.tv_content, readMain.taskContent.trim());
        final TextView tv_content = helper.getView(R.id.tv_content);
        final RelativeLayout rl = helper.getView(R.id.rl_content);
        // The line count is known only after layout, so the check waits until just before drawing.
        tv_content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first so the check runs once per bind rather than on
                // every frame; each rebind registers a fresh listener.
                tv_content.getViewTreeObserver().removeOnPreDrawListener(this);
                //行数
                int lineCount = tv_content.getLineCount();
                // More than four lines, for example 5, makes the area open the detail dialog. Four
                // or fewer clears the listener and clickability, because a reused row view may
                // still carry the listener from an earlier item.
                if(lineCount>4){
                    rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The cast requires mContext to be an Activity; any other Context type
                            // throws ClassCastException when tapped.
                            WorkDetailDialog.showDialogForLoading((Activity) mContext,true,readMain.taskContent);
                        }
                    });
                } else {
                    rl.setOnClickListener(null);
                    rl.setClickable(false);
                }

                // Returning false cancels the current drawing pass.
                return false;
            }
        });

        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MarkActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // taskId is the only extra passed to the marking screen.
                intent.putExtra("taskId", readMain.taskId);
                mContext.startActivity(intent);
            }
        });

    }
}
