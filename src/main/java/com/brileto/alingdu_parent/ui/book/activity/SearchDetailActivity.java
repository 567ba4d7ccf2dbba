/*
 * Runs a book search by title and shows the results in a two-column list with pull-to-refresh and
 * paging. A keyboard search stores the trimmed text in bookName and requests page 1; refresh
 * repeats page 1 and load-more requests the next page, all with the same fixed filter arguments.
 * The kind of request in flight is recorded as a refresh flag on the adapter's page bean, and
 * returnBookList and showErrorTip read that flag to choose between replacing and appending, and to
 * decide which indicator to stop.
 */
package com.brileto.alingdu_parent.ui.book.activity;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.BookListBean;
import com.brileto.alingdu_parent.bean.GetBookListBean;
import com.brileto.alingdu_parent.ui.book.contract.SearchBookContract;
import com.brileto.alingdu_parent.ui.book.model.SearchBookModel;
import com.brileto.alingdu_parent.ui.book.presenter.SearchBookPresenter;
import com.brileto.alingdu_parent.ui.main.adapter.BookListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收索结果展示界面
 */
public class SearchDetailActivity extends BaseActivity<SearchBookPresenter, SearchBookModel> implements SearchBookContract.View,
        OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.iv_delete)
    ImageView iv_delete;
    @Bind(R.id.irc_book_search)
    IRecyclerView irc_book_search;
    @Bind(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Page number of the latest request: set to 1 by a new search or a refresh, raised by
     * load-more, and stepped back by showErrorTip when a load-more fails.
     */
    private int currentPage = 1;
    private BookListAdapter mBookListAdapter;
    /**
     * Backing list given to the adapter at construction; a new search clears it before asking for
     * page 1.
     */
    private List<BookListBean.BookList> data = new ArrayList<>();
    /**
     * These filter values are sent unchanged with every request; nothing on this screen changes
     * them.
     */
    private boolean onlyAbilityBook = false;
    private String gradeLevel = "0";
    private String bookTypeId = "0";
    boolean hasVedio = false;
    /**
     * Last submitted search text; null until a non-empty search is made, and refresh and load-more
     * send no request while it is empty.
     */
    private String bookName;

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
        irc_book_search.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        mBookListAdapter = new BookListAdapter(mContext, data);
        irc_book_search.setAdapter(mBookListAdapter);
        irc_book_search.setOnRefreshListener(this);
        irc_book_search.setOnLoadMoreListener(this);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Accepts either the keyboard's search action or an Enter key event; event can be
                // null when the call comes from an editor action, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //搜索
                    bookName = et_search.getText().toString().trim();
                    // Blank input after trimming sends no request, but the action is still
                    // reported as handled.
                    if (!TextUtils.isEmpty(bookName)) {
                        data.clear();
                        currentPage = 1;
                        // Marks the request as a refresh so that returnBookList replaces the list
                        // and updates the empty view.
                        mBookListAdapter.getPageBean().setRefresh(true);
                        mPresenter.bookListRequest(new GetBookListBean(AppApplication.getToken(), currentPage + "", "10", bookTypeId, gradeLevel, onlyAbilityBook, bookName, hasVedio));
                    }
                    handled = true;
                }
                return handled;
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.setText("");
            }
        });
    }

    @Override
    public void onRefresh() {
        mBookListAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irc_book_search.setRefreshing(true);
        // No request is sent until a search text has been stored.
        if (!TextUtils.isEmpty(bookName)) {
            mPresenter.bookListRequest(new GetBookListBean(AppApplication.getToken(), currentPage + "", "10", bookTypeId, gradeLevel, onlyAbilityBook, bookName, hasVedio));
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        mBookListAdapter.getPageBean().setRefresh(false);
        irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page number is advanced before the request: after page 1 has loaded this asks for
        // page 2, and a failure moves it back to 1 in showErrorTip.
        currentPage++;
        if (!TextUtils.isEmpty(bookName)) {
            mPresenter.bookListRequest(new GetBookListBean(AppApplication.getToken(), currentPage + "", "10", bookTypeId, gradeLevel, onlyAbilityBook, bookName, hasVedio));
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // The refresh flag decides the cleanup: a failed refresh stops the spinner, while a failed
        // load-more hides the footer and steps currentPage back, never below 1, so the next
        // load-more asks for the same page again.
        if (mBookListAdapter.getPageBean().isRefresh()) {
            irc_book_search.setRefreshing(false);
        } else {
            irc_book_search.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (currentPage > 1) {
                currentPage--;
            }
        }
        // An empty message still stops the indicators but shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUitl.showShort(msg);
        }
    }

    @Override
    public void returnBookList(BookListBean bookListBean) {
        // This local list shadows the field data; the adapter receives it through replaceAll or
        // addAll.
        List<BookListBean.BookList> data = bookListBean.data;
        // On a refresh, an empty page shows the empty view and the adapter's contents are
        // replaced. On a load-more, a non-empty page is appended, and an empty one sets the footer
        // to THE_END.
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
}
