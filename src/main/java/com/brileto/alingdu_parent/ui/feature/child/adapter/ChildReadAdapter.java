/*
 * Binds each child reading record into a recycler row with a book cover, a date label that appears
 * only where the date changes, and a tap that opens the book's detail screen. Every item maps to
 * TYPE_LIST and the item_childread layout, so the list has a single row kind. convert looks up the
 * holder's position and passes it to setItemValues. setItemValues reads an earlier record through
 * get to decide whether the date label shows.
 */
package com.brileto.alingdu_parent.ui.feature.child.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.ChildReadBean;
import com.brileto.alingdu_parent.ui.feature.bookdetail.BookDetailActivity;

import java.util.List;

//我家娃的阅读
public class ChildReadAdapter extends MultiItemRecycleViewAdapter<ChildReadBean.ChildRead> {
    public static int TYPE_LIST = 0;

    public ChildReadAdapter(Context context, List<ChildReadBean.ChildRead> datas) {
        super(context, datas, new MultiItemTypeSupport<ChildReadBean.ChildRead>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_childread;
            }

            @Override
            public int getItemViewType(int postion, ChildReadBean.ChildRead movie) {
                return TYPE_LIST;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ChildReadBean.ChildRead data) {
        setItemValues(helper, data, getPosition(helper));
    }


    /**
     * position comes from getPosition(helper), not from the data list, and the date check below
     * uses it to pick an earlier record to compare against.
     */
    private void setItemValues(ViewHolderHelper helper, final ChildReadBean.ChildRead childRead, int position) {
        // The record's cover path is appended to a fixed base address to form the image URL.
        helper.setImageUrl1(R.id.iv_book, "https://cdn-static.example/" + childRead.coverurl);
        String date = childRead.createDate;
        // Position 2 always shows its date. Any other position shows it only when its createDate
        // text differs from the record at index position - 3; for example, position 5 compares
        // with index 2 and hides the label when both dates read the same.
        if (position == 2) {
            helper.setVisible(R.id.tv_create_date, true);
            helper.setText(R.id.tv_create_date, childRead.createDate);
        } else {
            if (!date.equals((get(position - 2 - 1)).createDate)) {
                helper.setVisible(R.id.tv_create_date, true);
                helper.setText(R.id.tv_create_date, childRead.createDate);
            } else {
                // The label is hidden explicitly because row views are reused, so a label shown
                // for an earlier item would otherwise stay visible.
                helper.setVisible(R.id.tv_create_date, false);
            }
        }
        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BookDetailActivity.class);
                intent.putExtra("BOOKID", childRead.bookId);
                // NEW_TASK lets startActivity work even when mContext is not an Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }
}
