/*
 * Searches books by title and shows the results in a two-column grid with pull-to-refresh and
 * load-more. Pressing the keyboard's search action or Enter stores the trimmed text in bookName
 * and requests page 1, and refresh and load-more reuse bookName with the same filter fields. Each
 * request carries a GetBookListBean built from the token, the page, the constant "10", the filters
 * and the title. returnBookList reads the adapter page bean's refresh flag to replace or append
 * results, and it shows the empty view when a refresh returns nothing.
 */
package com.brileto.alingdu_parent.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.BookListBean;
import com.brileto.alingdu_parent.bean.GetBookListBean;
import com.brileto.alingdu_parent.ui.adapter.BookListAdapter;
import com.brileto.alingdu_parent.ui.feature.book.contract.SearchBookContract;
import com.brileto.alingdu_parent.ui.feature.book.presenter.SearchBookPresenter;
import com.brileto.alingdu_parent.ui.model.SearchBookModel;

import java.util.ArrayList;
import java.util.List;

public class SearchDetailActivity extends BaseActivity<SearchBookPresenter, SearchBookModel> implements SearchBookContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.irc_book_search)
    IRecyclerView irc_book_search;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Current 1-based page; it is reset to 1 for a new search or a refresh and incremented before
     * each load-more.
     */
    private int currentPage = 1;
    private BookListAdapter mBookListAdapter;
    private List<BookListBean.BookList> data = new ArrayList<>();
    /**
     * Filter values sent with every request. None of onlyAbilityBook, gradeLevel, bookTypeId or
     * hasVedio is reassigned in this class, so each request carries these initial values.
     */
    private boolean onlyAbilityBook = false;
    private String gradeLevel = "0";

    /**
     * Last submitted search text, trimmed. It stays null until the first non-blank search, and
     * while it is empty, refresh and load-more send no request.
     */
    private String bookName;
    private String bookTypeId = "0";
    boolean hasVedio = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_searchdetail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Two columns, scrolling vertically.
        irc_book_search.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false));

        mBookListAdapter = new BookListAdapter(mContext, data);
        irc_book_search.setAdapter(mBookListAdapter);
        irc_book_search.setOnRefreshListener(this);
        irc_book_search.setOnLoadMoreListener(this);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // event is null for IME actions, so the key-code test is guarded; a hardware Enter
                // key also triggers the search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    bookName = et_search.getText().toString().trim();
                    // Blank input, such as "   ", trims to empty and sends nothing, but true is
                    // still returned so the action is consumed.
                    if (!TextUtils.isEmpty(bookName)) {
                        // A new search resets paging and sets the refresh flag, so the reply
                        // replaces the grid instead of being appended to earlier results.
                        data.clear();
                        currentPage = 1;
                        mBookListAdapter.getPageBean().setRefresh(true);
                        mPresenter.bookListRequest(new GetBookListBean(AppApplication.getToken(), currentPage + "", "10", bookTypeId, gradeLevel, onlyAbilityBook, bookName, hasVedio));

                    }
                    return true;
                }

                return false;
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the text box is cleared; bookName and the shown results stay until the next
                // search.
                et_search.setText("");
            }
        });
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onRefresh() {
        mBookListAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irc_book_search.setRefreshing(true);
        // With no stored search title, no request is made here.
        if (!TextUtils.isEmpty(bookName)) {
            mPresenter.bookListRequest(new GetBookListBean(AppApplication.getToken(), currentPage + "", "10", bookTypeId, gradeLevel, onlyAbilityBook, bookName, hasVedio));

        }
    }

    @Override
    public void onLoadMore(View view) {
        mBookListAdapter.getPageBean().setRefresh(false);
        irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Clearing the refresh flag sends the reply to the append branch of returnBookList; after
        // page 1 has loaded, this step requests page 2.
        currentPage += 1;
        if (!TextUtils.isEmpty(bookName)) {
            mPresenter.bookListRequest(new GetBookListBean(AppApplication.getToken(), currentPage + "", "10", bookTypeId, gradeLevel, onlyAbilityBook, bookName, hasVedio));

        }
    }

    @Override
    public void returnBookList(BookListBean bookListBean) {
        // This local list shadows the field and holds only the page just returned.
        List<BookListBean.BookList> data = bookListBean.data;
        // On a refresh, the empty view is shown exactly when the returned list is empty, as for a
        // title with no matches. On load-more, an empty page sets the footer to THE_END instead.
        if (mBookListAdapter.getPageBean().isRefresh()) {
            if (data.size() == 0) {
                rl_empty.setVisibility(View.VISIBLE);
            } else {
                rl_empty.setVisibility(View.GONE);
            }
            irc_book_search.setRefreshing(false);
            mBookListAdapter.replaceAll(data);
        } else {
            if (data.size() > 0) {
                irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mBookListAdapter.addAll(data);
            } else {
                irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views once
        // super.onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The back icon closes the screen with a plain finish, without a transition.
        finish();
    }
}
