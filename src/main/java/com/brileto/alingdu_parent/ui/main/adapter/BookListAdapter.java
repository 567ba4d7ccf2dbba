/*
 * Binds each book record to one row of item_booklist: cover image, title, an ability badge and a
 * video icon, then attaches two tap handlers. The video icon opens VideoPlayActivity with the
 * record's video URL and name when a URL exists. A tap on the row root opens BookDetailActivity
 * for the record's book id. Every row reports view type 0, so all rows share the same layout.
 */
package com.brileto.alingdu_parent.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.BookListBean;
import com.brileto.alingdu_parent.ui.book.activity.BookDetailActivity;
import com.brileto.alingdu_parent.utils.StringUtil;
import com.brileto.alingdu_parent.widget.VideoPlayActivity;

import java.util.List;

public class BookListAdapter extends MultiItemRecycleViewAdapter<BookListBean.BookList> {

    public BookListAdapter(Context context, List<BookListBean.BookList> datas) {
        super(context, datas, new MultiItemTypeSupport<BookListBean.BookList>() {

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_booklist;
            }

            @Override
            public int getItemViewType(int position, BookListBean.BookList bookList) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, BookListBean.BookList readTask) {
        // Delegates all binding to setItemValues, passing the position the adapter resolves for
        // this holder.
        setItemValues(helper, readTask, getPosition(helper));
    }


    private void setItemValues(ViewHolderHelper helper, final BookListBean.BookList bookList, int position) {
        // The stored cover path is relative, so a fixed host is prepended before the image is
        // loaded.
        helper.setImageUrl1(R.id.iv_book, "https://cover-cdn.example/" + bookList.coverUrl);
        helper.setText(R.id.tv_bookname, bookList.bookName);

        // abilityBookType must be non-null: "1" hides the badge, "2" shows it, and any other value
        // leaves the badge's visibility as the reused row view last had it.
        if (bookList.abilityBookType.equals("1")) {
            helper.setVisible(R.id.iv_ability,false);
        }
        if (bookList.abilityBookType.equals("2")) {
            helper.setVisible(R.id.iv_ability,true);
        }
        // Both branches set the drawable and the clickable flag because row views are reused.
        // Without a URL the icon becomes the inactive drawable and ignores taps; with one it
        // becomes the active drawable and is clickable again.
        if (StringUtil.isEmpty(bookList.vedioUrl)) {
            helper.setImageResource(R.id.iv_video,R.drawable.vidio_nor_icon);
            helper.setClickable(R.id.iv_video,false);
        } else {
            helper.setImageResource(R.id.iv_video,R.drawable.vidio_icon);
            helper.setClickable(R.id.iv_video,true);
        }


        helper.setOnClickListener(R.id.iv_video, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached whether or not a URL exists, so it repeats the empty
                // check and does nothing when there is no video.
                if (StringUtil.isEmpty(bookList.vedioUrl)){
                    return;
                }
                Intent i=new Intent(mContext, VideoPlayActivity.class);
                i.putExtra("url",bookList.vedioUrl);
                i.putExtra("bookName",bookList.bookName);
                // mContext may be a non-Activity Context, and starting an activity from one
                // requires FLAG_ACTIVITY_NEW_TASK.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
        });

        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(mContext, BookDetailActivity.class);
                // The book id is passed under the extra key "BOOKID".
                i.putExtra("BOOKID",bookList.bookId);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);


            }
        });



    }
}
