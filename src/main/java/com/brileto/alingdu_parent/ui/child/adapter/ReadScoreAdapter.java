/*
 * Binds a child's reading test results to rows of item_readscore, using one view type for all
 * rows. Each row shows the book cover and name, plus markers chosen by bookType and readType. The
 * score is drawn as up to three digit images, looked up by drawable name through getResource.
 * Tapping a row opens BookDetailActivity for its book.
 */
package com.brileto.alingdu_parent.ui.child.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ChildTestBean;
import com.brileto.alingdu_parent.ui.book.activity.BookDetailActivity;

import java.util.List;

public class ReadScoreAdapter extends MultiItemRecycleViewAdapter<ChildTestBean.ChildTest> {
    public static int TYPE_LIST = 0;

    public ReadScoreAdapter(Context context, List<ChildTestBean.ChildTest> datas) {
        super(context, datas, new MultiItemTypeSupport<ChildTestBean.ChildTest>() {

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_readscore;
            }

            @Override
            public int getItemViewType(int position, ChildTestBean.ChildTest childTest) {
                return TYPE_LIST;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ChildTestBean.ChildTest childTest) {
        setItemValues(helper, childTest, getPosition(helper));
    }


    private void setItemValues(ViewHolderHelper helper, final ChildTestBean.ChildTest readScore, int position) {
        helper.setImageUrl(R.id.iv_book, "https://static-cdn.example/" + readScore.bookImageUrl);
        // bookType 1 hides the ability badge and 2 shows it; any other value leaves whatever
        // visibility the recycled view already had.
        if (readScore.bookType == 1) {
            helper.setVisible(R.id.iv_ability, false);
        } else if (readScore.bookType == 2) {
            helper.setVisible(R.id.iv_ability, true);
        }
        helper.setText(R.id.tv_bookname, readScore.bookName);
        // readType 1 selects pic_student and 2 selects pic_teacher; other values keep whatever
        // image the recycled view held.
        if (readScore.readType == 1) {
            helper.setImageResource(R.id.iv_createtype, R.drawable.pic_student);
        } else if (readScore.readType == 2) {
            helper.setImageResource(R.id.iv_createtype, R.drawable.pic_teacher);
        }

        int score = readScore.score;

        String str = score + "";

        // The number of decimal digits in the score decides which of the hundreds, tens and ones
        // image views are visible. Each branch therefore sets all three visibilities, undoing a
        // recycled row's state.
        char[] chars = str.toCharArray();

        // A three-digit score is always drawn with the fixed images icon_1_s, icon_0_s and
        // icon_0_s, whatever its digits.
        if (chars.length == 3) {
            //百位 三位数   2位数   1位数  ,数值和控件id
            helper.setVisible(R.id.iv_bai, true);
            helper.setVisible(R.id.iv_shi, true);
            helper.setVisible(R.id.iv_ge, true);
            helper.setImageResource(R.id.iv_bai, getResource("icon_1_s"));
            helper.setImageResource(R.id.iv_shi, getResource("icon_0_s"));
            helper.setImageResource(R.id.iv_ge, getResource("icon_0_s"));
        }

        // One digit shows only the ones view; score 7, for example, loads icon_7_s.
        if (chars.length == 1) {
            //百位 三位数   2位数   1位数  ,数值和控件id
            helper.setVisible(R.id.iv_bai, false);
            helper.setVisible(R.id.iv_shi, false);
            helper.setVisible(R.id.iv_ge, true);
            helper.setImageResource(R.id.iv_ge, getResource("icon_" + score + "_s"));
        }

        if (chars.length == 2) {
            //百位 三位数   2位数   1位数  ,数值和控件id
            helper.setVisible(R.id.iv_bai, false);
            helper.setVisible(R.id.iv_shi, true);
            helper.setVisible(R.id.iv_ge, true);


            // Each digit character maps to its own drawable: score 42 gives icon_4_s in the tens
            // view and icon_2_s in the ones view.
            String str1 = String.valueOf(chars[0]);
            String str2 = String.valueOf(chars[1]);

            helper.setImageResource(R.id.iv_shi, getResource("icon_" + str1 + "_s"));
            helper.setImageResource(R.id.iv_ge, getResource("icon_" + str2 + "_s"));
        }


        helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent1 = new Intent(mContext, BookDetailActivity.class);
                intent1.putExtra("BOOKID", readScore.bookId);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent1);

            }
        });
    }

    /**
     * Resolves a drawable name to its id at runtime through the application context and the app's
     * own package. A misspelled name is therefore only caught when the lookup runs.
     */
    public int getResource(String imageName) {
        Context ctx = AppApplication.getAppContext();
        //如果没有在"drawable"下找到imageName,将会返回0
        int resId = ctx.getResources().getIdentifier(imageName, "drawable", ctx.getPackageName());

        return resId;
    }
}
