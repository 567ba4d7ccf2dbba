/*
 * Renders evaluation records as rows, each with start and end dates, a difficulty label, an
 * ability icon, the score drawn as digit images and a book cover. Digit images are found by
 * building drawable names such as "icon_7_s" and resolving them at runtime through `getResource`.
 * The "look wrong" button opens `LookWrongActivity` with the record's book, read, type and
 * difficulty. It is greyed and made unclickable when the score has three digits.
 */
package com.brileto.alingdu_parent.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.EvaluationData;
import com.brileto.alingdu_parent.ui.feature.readtask.evaluationdata.lookwrong.LookWrongActivity;
import com.brileto.alingdu_parent.widget.imageloader.ImageLoaderUtil;

import java.util.List;

public class EvaluationDataAdapter extends MultiItemRecycleViewAdapter<EvaluationData.Data> {

    public EvaluationDataAdapter(Context context, List<EvaluationData.Data> datas) {
        super(context, datas, new MultiItemTypeSupport<EvaluationData.Data>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_evaluation;
            }

            @Override
            public int getItemViewType(int position, EvaluationData.Data datas) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, EvaluationData.Data data) {
        setItemValues(helper, data, getPosition(helper));
    }

    private void setItemValues(ViewHolderHelper helper, final EvaluationData.Data data, int position) {
        helper.setText(R.id.tv_start_time, "开始时间 : " + data.startDate);
        helper.setText(R.id.tv_end_time, "结束时间 : " + data.endDate);
        // `hard` 0 hides the label, and 1, 2 and 3 each show their own text; any other nonzero
        // value leaves the label as the recycled row last had it.
        if (data.hard != 0) {
            switch (data.hard) {
                case 1:
                    helper.setVisible(R.id.tv_type_hard, true);
                    helper.setText(R.id.tv_type_hard, "基础");
                    break;
                case 2:
                    helper.setVisible(R.id.tv_type_hard, true);
                    helper.setText(R.id.tv_type_hard, "挑战");
                    break;
                case 3:
                    helper.setVisible(R.id.tv_type_hard, true);
                    helper.setText(R.id.tv_type_hard, "极限");
                    break;
            }
        } else {
            helper.setVisible(R.id.tv_type_hard, false);
        }

        // Type 1 hides the ability icon and every other type shows it.
        if (data.type == 1) {
            helper.setVisible(R.id.iv_ability, false);
        } else {
            helper.setVisible(R.id.iv_ability, true);
        }

        // The digit count comes from the decimal string of the score; for example 87 gives "87",
        // length 2, so the tens image is icon_8_s and the ones image is icon_7_s.
        char[] charName = ("" + data.score).toCharArray();
        // For a three-digit score the images are fixed to 1, 0, 0 rather than read from the
        // digits, and the button is greyed and disabled; a string of any other length than 1 to 3
        // leaves the digit views and button as last bound.
        if (charName.length == 3) {
            helper.setVisible(R.id.iv_bai, true);
            helper.setVisible(R.id.iv_shi, true);
            helper.setVisible(R.id.iv_ge, true);
            helper.setImageResource(R.id.iv_bai, getResource("icon_1_s"));
            helper.setImageResource(R.id.iv_shi, getResource("icon_0_s"));
            helper.setImageResource(R.id.iv_ge, getResource("icon_0_s"));
            helper.setBackgroundRes(R.id.tv_look_wrong, R.drawable.shape_bg_readtask1);
            helper.setTextColor(R.id.tv_look_wrong, mContext.getResources().getColor(R.color.login_hint));
            helper.setClickable(R.id.tv_look_wrong, false);
        } else if (charName.length == 1) {
            helper.setVisible(R.id.iv_bai, false);
            helper.setVisible(R.id.iv_shi, false);
            helper.setVisible(R.id.iv_ge, true);
            helper.setImageResource(R.id.iv_ge, getResource("icon_" + data.score + "_s"));
            helper.setBackgroundRes(R.id.tv_look_wrong, R.drawable.shape_bg_readtask);
            helper.setTextColor(R.id.tv_look_wrong, mContext.getResources().getColor(R.color.main_color));
            helper.setClickable(R.id.tv_look_wrong, true);
        } else if (charName.length == 2) {
            helper.setVisible(R.id.iv_bai, false);
            helper.setVisible(R.id.iv_shi, true);
            helper.setVisible(R.id.iv_ge, true);
            String shi = String.valueOf(charName[0]);
            String ge = String.valueOf(charName[1]);
            helper.setImageResource(R.id.iv_shi, getResource("icon_" + shi + "_s"));
            helper.setImageResource(R.id.iv_ge, getResource("icon_" + ge + "_s"));
            helper.setBackgroundRes(R.id.tv_look_wrong, R.drawable.shape_bg_readtask);
            helper.setTextColor(R.id.tv_look_wrong, mContext.getResources().getColor(R.color.main_color));
            helper.setClickable(R.id.tv_look_wrong, true);
        }
        ImageView iv_bookIcon = (ImageView) helper.getView(R.id.iv_img);
        // The cover URL is a fixed base plus `coverUrl`, with `book_pic` as the placeholder image.
        ImageLoaderUtil.loadImg(iv_bookIcon, "https://static-assets.example/" + data.coverUrl, R.drawable.book_pic);
        // The listener is attached on every row, and the line after it decides whether the button
        // can actually be clicked.
        helper.setOnClickListener(R.id.tv_look_wrong, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, LookWrongActivity.class);
                intent.putExtra("BOOKID", data.bookId);
                intent.putExtra("READID", data.readId);
                intent.putExtra("READ_TYPE", data.type);
                intent.putExtra("HARD", data.hard);
                // This flag allows the start to succeed when `mContext` is not an Activity
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        // On Android, `setOnClickListener` makes a view clickable again, so this line must run
        // after it to keep the button disabled for three-digit scores.
        helper.setClickable(R.id.tv_look_wrong, charName.length != 3);
    }

    /**
     * `getIdentifier` returns 0 when no drawable has that name, and that 0 is passed on to
     * `setImageResource`.
     */
    public int getResource(String name) {
        Context ctx = AppApplication.getAppContext();
        int resId = ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
        return resId;
    }
}
