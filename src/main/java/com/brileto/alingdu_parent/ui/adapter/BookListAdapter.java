/*
 * Binds recommended-book items into item_booklist: a cover from a fixed host plus coverUrl, the
 * name, an ability badge set by abilityBookType, and a video icon. The video icon is active only
 * when vedioUrl is non-empty. Tapping that icon opens VideoPlayActivity with the URL and book
 * name. Tapping the row opens BookDetailActivity with the book id.
 */
package com.brileto.alingdu_parent.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.BookListBean;
import com.brileto.alingdu_parent.ui.feature.bookdetail.BookDetailActivity;
import com.brileto.alingdu_parent.utils.StringUtil;
import com.brileto.alingdu_parent.widget.VideoPlayActivity;

import java.util.List;

/**
 * @描述  推荐书单适配器
 */

public class BookListAdapter extends MultiItemRecycleViewAdapter<BookListBean.BookList> {
    public BookListAdapter(Context context, List<BookListBean.BookList> datas) {
        super(context, datas, new MultiItemTypeSupport<BookListBean.BookList>() {
            @Override
            public int getLayoutId(int position) {
                return R.layout.item_booklist;
            }

            @Override
            public int getItemViewType(int position, BookListBean.BookList data) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, BookListBean.BookList item) {
        setItemValues(helper, item, getPosition(helper));
    }

    private void setItemValues(ViewHolderHelper helper, final BookListBean.BookList bookList, int position) {
        // coverUrl is used as a path appended to the fixed host prefix.
        helper.setImageUrl1(R.id.iv_book, "https://static.example/" + bookList.coverUrl);
        helper.setText(R.id.tv_bookname, bookList.bookName);
        // "1" hides the ability badge and "2" shows it. equals is called on abilityBookType, so
        // that field must not be null.
        if (bookList.abilityBookType.equals("1")) {
            helper.setVisible(R.id.iv_ability, false);
        }
        if (bookList.abilityBookType.equals("2")) {
            helper.setVisible(R.id.iv_ability, true);
        }
        if (StringUtil.isEmpty(bookList.vedioUrl)) { //视频地址为空无视频，反之有视频
            helper.setImageResource(R.id.iv_video, R.drawable.vidio_nor_icon);
            // Setting clickable to false goes with the empty check inside the listener below; both
            // keep an empty URL from opening the player.
            helper.setClickable(R.id.iv_video, false);
        } else {
            helper.setImageResource(R.id.iv_video, R.drawable.vidio_icon);
            helper.setClickable(R.id.iv_video, true);
        }
        helper.setOnClickListener(R.id.iv_video, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is checked again at tap time because the listener is attached whichever
                // branch ran above.
                if (StringUtil.isEmpty(bookList.vedioUrl)) {
                    return;
                }
                Intent intent = new Intent(mContext, VideoPlayActivity.class);
                intent.putExtra("url", bookList.vedioUrl);
                intent.putExtra("bookName", bookList.bookName);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an
                // Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        helper.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BookDetailActivity.class);
                // The extra key here is "BOOKID" in upper case, so BookDetailActivity must read
                // the same key.
                intent.putExtra("BOOKID", bookList.bookId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }
}
