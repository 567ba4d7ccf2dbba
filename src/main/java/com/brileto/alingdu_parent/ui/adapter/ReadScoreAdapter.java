/*
 * Binds child test results to list rows: a book cover, the title, an ability marker, an image
 * showing whether a student or a teacher created the reading, and the score drawn as up to three
 * digit images. Digit drawables are found by name at run time through getResource, which uses the
 * application's resources. Tapping a row opens BookDetailActivity with that book's id. All rows
 * share one layout and take TYPE_LIST as their view type.
 */
package com.brileto.alingdu_parent.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ChildTestBean;
import com.brileto.alingdu_parent.ui.feature.bookdetail.BookDetailActivity;

import java.util.List;

public class ReadScoreAdapter extends MultiItemRecycleViewAdapter<ChildTestBean.ChildTest> {

    /**
     * Returned as the view type of every item. An unassigned static int starts at 0, and
     * getLayoutId ignores the type, so every row uses item_readscore.
     */
    public static int TYPE_LIST;

    @Override
    public void convert(ViewHolderHelper helper, ChildTestBean.ChildTest readScore) {
        setItemValues(helper, readScore, getPosition(helper));
    }

    public ReadScoreAdapter(Context context, List<ChildTestBean.ChildTest> readScores) {
        super(context, readScores, new MultiItemTypeSupport<ChildTestBean.ChildTest>() {

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_readscore;
            }

            @Override
            public int getItemViewType(int postion, ChildTestBean.ChildTest readScore) {
                return TYPE_LIST;
            }
        });
    }

    private void setItemValues(ViewHolderHelper helper, ChildTestBean.ChildTest readScore, int postion) {

        helper.setImageUrl(R.id.iv_book, "https://image-files.example/" + readScore.bookImageUrl);

        int bookType = readScore.bookType;
        // Only bookType 1 and 2 change the marker's visibility; other values leave it as the
        // recycled row had it.
        if (bookType == 1) {
            helper.setVisible(R.id.iv_ability, false);
        } else if (bookType == 2) {
            helper.setVisible(R.id.iv_ability, true);
        }

        helper.setText(R.id.tv_bookname, readScore.bookName);

        int readType = readScore.readType;
        if (readType == 1) {
            helper.setImageResource(R.id.iv_createtype, R.drawable.pic_student);
        } else if (readType == 2) {
            helper.setImageResource(R.id.iv_createtype, R.drawable.pic_teacher);
        }

        // The length of the score's decimal string picks the layout. One digit shows only the ones
        // image, two digits show tens and ones, and three digits show all three. For 85 the chars
        // are '8' and '5', which gives icon_8_s in the tens slot and icon_5_s in the ones slot.
        int score = readScore.score;
        String scoreStr = score + "";
        char[] chars = scoreStr.toCharArray();

        if (chars.length == 3) {
            helper.setVisible(R.id.iv_bai, true);
            helper.setVisible(R.id.iv_shi, true);
            helper.setVisible(R.id.iv_ge, true);

            // A three-digit score is drawn with the fixed images for 1, 0 and 0, not from its own
            // characters.
            helper.setImageResource(R.id.iv_bai, getResource("icon_1_s"));
            helper.setImageResource(R.id.iv_shi, getResource("icon_0_s"));
            helper.setImageResource(R.id.iv_ge, getResource("icon_0_s"));
        }

        if (chars.length == 1) {
            helper.setVisible(R.id.iv_bai, false);
            helper.setVisible(R.id.iv_shi, false);
            helper.setVisible(R.id.iv_ge, true);

            helper.setImageResource(R.id.iv_ge, getResource("icon_" + score + "_s"));
        }

        if (chars.length == 2) {
            helper.setVisible(R.id.iv_bai, false);
            helper.setVisible(R.id.iv_shi, true);
            helper.setVisible(R.id.iv_ge, true);

            String str1 = String.valueOf(chars[0]);
            String str2 = String.valueOf(chars[1]);
            helper.setImageResource(R.id.iv_shi, getResource("icon_" + str1 + "_s"));
            helper.setImageResource(R.id.iv_ge, getResource("icon_" + str2 + "_s"));
        }

        helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity
                // context.
                Intent intent = new Intent(mContext, BookDetailActivity.class);
                intent.putExtra("BOOKID", readScore.bookId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * 根据图片名称获取 drawable 资源 id
     */
    public int getResource(String imageName) {
        // The lookup uses the application context. getIdentifier returns 0 when no drawable has
        // that name, and that 0 goes straight to setImageResource.
        Context ctx = AppApplication.getAppContext();
        int resId = ctx.getResources().getIdentifier(imageName, "drawable", ctx.getPackageName());
        return resId;
    }

}
