/*
 * Shows a two-column, paged grid of books and lets the user narrow it with four filter tabs, a
 * search entry and a back button. Every list fetch goes through the presenter with a
 * GetBookListBean built from the current filter fields, the page number and a fixed page size of
 * 10, and the answer comes back through returnBookList. Pull-to-refresh goes back to page 1 and
 * replaces the list, while load-more moves to the next page and appends to it. The first two tabs
 * open one shared popup whose grid holds either the server-supplied book types or a fixed grade
 * list. Picking an item there changes one filter field, empties the list and fetches page 1 again.
 */
package com.brileto.alingdu_parent.ui.newversion.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.BookListBean;
import com.brileto.alingdu_parent.bean.BookTypeBean;
import com.brileto.alingdu_parent.bean.GetBookListBean;
import com.brileto.alingdu_parent.bean.GradeTypeBean;
import com.brileto.alingdu_parent.ui.activity.SearchDetailActivity;
import com.brileto.alingdu_parent.ui.adapter.BookListAdapter;
import com.brileto.alingdu_parent.ui.main.contract.BookListContract;
import com.brileto.alingdu_parent.ui.main.model.BookListModel;
import com.brileto.alingdu_parent.ui.main.presenter.BookListPresenter;
import com.brileto.alingdu_parent.widget.BookTypeWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view that receives book lists and book types from the inherited mPresenter, and as
 * the listener for the grid's refresh and load-more gestures.
 */
public class BookRecommendActivity extends BaseActivity<BookListPresenter, BookListModel> implements BookListContract.View, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.irc_book)
    IRecyclerView mIRecyclerView;
    @BindView(R.id.ll_cate)
    LinearLayout ll_cate;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.rl_grade)
    RelativeLayout rl_grade;
    @BindView(R.id.rl_ability)
    RelativeLayout rl_ability;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_ability)
    TextView tv_ability;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.v4)
    View v4;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    /**
     * Set only in returnBookType, so it stays null until that response arrives; initPopu passes it
     * as is to the type popup's adapter.
     */
    private List<BookTypeBean.Book> bookTypeData;

    /**
     * Sent as a string in every request; it is reset to 1 when a filter changes or a refresh
     * starts and incremented by each load-more.
     */
    private int currentPage = 1;//默认是从第一页开始

    /**
     * Sent to the server as strings: bookTypeId comes from a picked book type and gradeLevel from
     * a picked grade, whose id 0 entry is the all-grades choice and matches this default.
     */
    private String bookTypeId = "0";
    private String gradeLevel = "0";
    private boolean onlyAbilityBook = false;//是不是能力图书筛选，默认所有图书不筛选,点击筛选的时候变为true
    private String bookName = "";//图书筛选，默认空字符串
    private boolean hasVedio = false;//是否只看有视频的图书，默认false，点击视频筛选的时候才会变为true

    /**
     * Adapter over the data list; its page bean's refresh flag tells returnBookList whether to
     * replace the items or append to them.
     */
    private BookListAdapter mBookListAdapter;
    /**
     * Backing list shared with mBookListAdapter; the filter handlers clear it directly and call
     * notifyDataSetChanged before they fetch page 1.
     */
    private List<BookListBean.BookList> data = new ArrayList<>();
    /**
     * Created on the first tap of the type or grade tab and reused afterwards; both popups fill
     * the same window's grid.
     */
    private BookTypeWindow mBookTypeWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookrecommend;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The grid and its adapter are set up before any request goes out, so returnBookList has
        // an adapter to fill; then the book types and page 1 are requested with every filter at
        // its default.
        initRecy();
        mPresenter.bookTypeRequest();
        //刷新图书列表
        mPresenter.bookListRequest(new GetBookListBean(AppApplication.getToken(), "" + currentPage, "10", bookTypeId, gradeLevel, onlyAbilityBook, bookName, hasVedio));
    }

    /**
     * 加载下拉刷新列表
     */

    private void initRecy() {
        mIRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        data.clear();
        mBookListAdapter = new BookListAdapter(this, data);
        mIRecyclerView.setAdapter(mBookListAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        //上拉加载更多
        LoadMoreFooterView loadMoreFooterView = new LoadMoreFooterView(this);
        ((TextView) loadMoreFooterView.getTheEndView()).setText("已全部加载完毕");
        mIRecyclerView.setLoadMoreFooterView(loadMoreFooterView);
    }

    /**
     * 返回图书列表数据
     *
     * @param bookListBean
     */
    @Override
    public void returnBookList(BookListBean bookListBean) {
        LogUtils.loge("返回的图书列表数据为" + bookListBean.toString());
        List<BookListBean.BookList> list = bookListBean.data;

        // onRefresh sets this flag to true and onLoadMore sets it to false. The filter handlers
        // leave it unchanged, which gives the same result either way: they empty the list first,
        // so replacing or appending page 1 yields the same items.
        if (mBookListAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mBookListAdapter.replaceAll(list);
        } else {
            // Example: if page 3 returns 4 books, they are appended and the footer is hidden; if
            // page 4 then returns none, the footer switches to its end state and currentPage stays
            // at 4.
            if (list.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mBookListAdapter.addAll(list);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    /**
     * 获取图书类型数据
     *
     * @param bookTypeBean
     */
    @Override
    public void returnBookType(BookTypeBean bookTypeBean) {
        LogUtils.loge("返回的图书类型数据为" + bookTypeBean.toString());
        // Only stores the list; the type popup reads it each time it is opened.
        bookTypeData = bookTypeBean.data.bookTypeList;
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

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Must be set before the request so that returnBookList takes the replace branch for this
        // response.
        mBookListAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        mIRecyclerView.setRefreshing(true);
        //刷新图书列表
        mPresenter.bookListRequest(new GetBookListBean(AppApplication.getToken(), "" + currentPage, "10", bookTypeId, gradeLevel, onlyAbilityBook, bookName, hasVedio));
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        mBookListAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Incremented before the request is built, so after page 1 the first load-more asks for
        // page "2".
        currentPage++;
        mPresenter.bookListRequest(new GetBookListBean(AppApplication.getToken(), "" + currentPage, "10", bookTypeId, gradeLevel, onlyAbilityBook, bookName, hasVedio));
    }


    /**
     * 初始化弹窗中按照图书类型展示的Adapter
     */

    private void initPopu(BookTypeWindow bookTypeWindow) {
        // Shows the popup's grid and hides the window's ll_choose area before the grid is filled.
        bookTypeWindow.irc_book_type.setVisibility(View.VISIBLE);
        bookTypeWindow.ll_choose.setVisibility(View.INVISIBLE);
        bookTypeWindow.irc_book_type.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        // A new adapter is built on every opening, so it shows whatever bookTypeData holds at that
        // moment.
        BookTypeAdapter mBookTypeAdapter = new BookTypeAdapter(this, bookTypeData);
        bookTypeWindow.irc_book_type.setAdapter(mBookTypeAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after the base class's onCreate returns; it fills the @BindView fields and
        // attaches the click handlers.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_all, R.id.rl_grade, R.id.rl_ability, R.id.rl_video, R.id.ll_search, R.id.rl_back})
    public void onViewClicked(View view) {
        // Each tab sets onlyAbilityBook and hasVedio so that at most one of them is true. It then
        // marks itself with its indicator view and main_color text, while the other three tabs get
        // login_hint.
        switch (view.getId()) {
            case R.id.rl_all:
                onlyAbilityBook = false;
                hasVedio = false;
                // The popup is created once and kept; on every tap the same window is shown below
                // ll_cate and its grid is refilled with book types.
                if (mBookTypeWindow == null) {
                    mBookTypeWindow = new BookTypeWindow(this);
                    mBookTypeWindow.showAsDropDown(ll_cate);
                    initPopu(mBookTypeWindow);
                } else {
                    mBookTypeWindow.showAsDropDown(ll_cate);
                    initPopu(mBookTypeWindow);
                }

                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.INVISIBLE);
                v3.setVisibility(View.INVISIBLE);
                v4.setVisibility(View.INVISIBLE);
                tv_all.setTextColor(getResources().getColor(R.color.main_color));
                tv_grade.setTextColor(getResources().getColor(R.color.login_hint));
                tv_ability.setTextColor(getResources().getColor(R.color.login_hint));
                tv_video.setTextColor(getResources().getColor(R.color.login_hint));
                break;
            case R.id.rl_grade:
                // Like the type tab, the grade tab clears both flags, and the list is fetched
                // again only after a grade is picked in the popup.
                onlyAbilityBook = false;
                hasVedio = false;
                if (mBookTypeWindow == null) {
                    mBookTypeWindow = new BookTypeWindow(this);
                    mBookTypeWindow.showAsDropDown(ll_cate);
                    initPopu_grade(mBookTypeWindow);
                } else {
                    mBookTypeWindow.showAsDropDown(ll_cate);
                    initPopu_grade(mBookTypeWindow);
                }

                v1.setVisibility(View.INVISIBLE);
                v2.setVisibility(View.VISIBLE);
                v3.setVisibility(View.INVISIBLE);
                v4.setVisibility(View.INVISIBLE);
                tv_all.setTextColor(getResources().getColor(R.color.login_hint));
                tv_grade.setTextColor(getResources().getColor(R.color.main_color));
                tv_ability.setTextColor(getResources().getColor(R.color.login_hint));
                tv_video.setTextColor(getResources().getColor(R.color.login_hint));
                break;
            case R.id.rl_ability:
                onlyAbilityBook = true;
                hasVedio = false;
                v1.setVisibility(View.INVISIBLE);
                v2.setVisibility(View.INVISIBLE);
                v3.setVisibility(View.VISIBLE);
                v4.setVisibility(View.INVISIBLE);
                tv_all.setTextColor(getResources().getColor(R.color.login_hint));
                tv_grade.setTextColor(getResources().getColor(R.color.login_hint));
                tv_ability.setTextColor(getResources().getColor(R.color.main_color));
                tv_video.setTextColor(getResources().getColor(R.color.login_hint));
                // The ability and video tabs fetch at once: the list is emptied and page 1 is
                // requested with the new flag, keeping the current type and grade.
                data.clear();
                mBookListAdapter.notifyDataSetChanged();
                currentPage = 1;
                mPresenter.bookListRequest(new GetBookListBean(AppApplication.getToken(), "" + currentPage, "10", bookTypeId, gradeLevel, onlyAbilityBook, bookName, hasVedio));
                break;
            case R.id.rl_video:
                onlyAbilityBook = false;
                hasVedio = true;
                v1.setVisibility(View.INVISIBLE);
                v2.setVisibility(View.INVISIBLE);
                v3.setVisibility(View.INVISIBLE);
                v4.setVisibility(View.VISIBLE);
                tv_all.setTextColor(getResources().getColor(R.color.login_hint));
                tv_grade.setTextColor(getResources().getColor(R.color.login_hint));
                tv_ability.setTextColor(getResources().getColor(R.color.login_hint));
                tv_video.setTextColor(getResources().getColor(R.color.main_color));
                data.clear();
                mBookListAdapter.notifyDataSetChanged();
                currentPage = 1;
                mPresenter.bookListRequest(new GetBookListBean(AppApplication.getToken(), "" + currentPage, "10", bookTypeId, gradeLevel, onlyAbilityBook, bookName, hasVedio));
                break;
            case R.id.ll_search:
                startActivity(SearchDetailActivity.class);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * 按照图书类型进行筛选图书的
     */
    public class BookTypeAdapter extends MultiItemRecycleViewAdapter<BookTypeBean.Book> {

        /**
         * There is one item type, so every book type is drawn with item_booktype.
         */
        public BookTypeAdapter(Context context, List<BookTypeBean.Book> datas) {
            super(context, datas, new MultiItemTypeSupport<BookTypeBean.Book>() {
                @Override
                public int getLayoutId(int itemType) {
                    return R.layout.item_booktype;
                }

                @Override
                public int getItemViewType(int position, BookTypeBean.Book bookTypeList) {
                    return 0;
                }

            });
        }

        @Override
        public void convert(ViewHolderHelper helper, BookTypeBean.Book bookType) {

            // Looks up the item's position from the view holder and passes it along with the item.
            final int pos = getPosition(helper);
            setItemValues(helper, bookType, pos);

        }

        private void setItemValues(ViewHolderHelper helper, final BookTypeBean.Book bookType, int pos) {

            helper.setText(R.id.tv_typename, bookType.bookTypeName);
            helper.setOnClickListener(R.id.tv_typename, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a type stores its id, shows its name on the type tab, closes the
                    // popup, empties the list and fetches page 1 with the other filters unchanged.
                    bookTypeId = "" + bookType.bookTypeId;
                    currentPage = 1;
                    tv_all.setText(bookType.bookTypeName);
                    mBookTypeWindow.dismiss();
                    data.clear();
                    mBookListAdapter.notifyDataSetChanged();
                    mPresenter.bookListRequest(new GetBookListBean(AppApplication.getToken(), "" + currentPage, "10", bookTypeId, gradeLevel, onlyAbilityBook, bookName, hasVedio));
                }
            });
        }

    }

    /**
     * 按照年级进行筛选图书
     *
     * @param bookTypeWindow
     */
    private void initPopu_grade(BookTypeWindow bookTypeWindow) {
        bookTypeWindow.irc_book_type.setVisibility(View.VISIBLE);
        bookTypeWindow.ll_choose.setVisibility(View.INVISIBLE);

        // This local list shadows the book-list field of the same name only inside this method;
        // the GradeTypeAdapter click handler still clears the book list.
        List<GradeTypeBean> data = new ArrayList<>();
        // Ten fixed entries with ids 0 to 9, where the id is what gets sent as gradeLevel; the
        // popup shows them in the order they are added below.
        GradeTypeBean gradeTypeData0 = new GradeTypeBean();
        gradeTypeData0.setGradeTypeId(0);
        gradeTypeData0.setGradeTypeName("全部年级");

        GradeTypeBean gradeTypeData = new GradeTypeBean();
        gradeTypeData.setGradeTypeId(1);
        gradeTypeData.setGradeTypeName("一年级");

        GradeTypeBean gradeTypeData2 = new GradeTypeBean();
        gradeTypeData2.setGradeTypeId(2);
        gradeTypeData2.setGradeTypeName("二年级");

        GradeTypeBean gradeTypeData3 = new GradeTypeBean();
        gradeTypeData3.setGradeTypeId(3);
        gradeTypeData3.setGradeTypeName("三年级");

        GradeTypeBean gradeTypeData4 = new GradeTypeBean();
        gradeTypeData4.setGradeTypeId(4);
        gradeTypeData4.setGradeTypeName("四年级");

        GradeTypeBean gradeTypeData5 = new GradeTypeBean();
        gradeTypeData5.setGradeTypeId(5);
        gradeTypeData5.setGradeTypeName("五年级");

        GradeTypeBean gradeTypeData6 = new GradeTypeBean();
        gradeTypeData6.setGradeTypeId(6);
        gradeTypeData6.setGradeTypeName("六年级");

        GradeTypeBean gradeTypeData7 = new GradeTypeBean();
        gradeTypeData7.setGradeTypeId(7);
        gradeTypeData7.setGradeTypeName("七年级");

        GradeTypeBean gradeTypeData8 = new GradeTypeBean();
        gradeTypeData8.setGradeTypeId(8);
        gradeTypeData8.setGradeTypeName("八年级");

        GradeTypeBean gradeTypeData9 = new GradeTypeBean();
        gradeTypeData9.setGradeTypeId(9);
        gradeTypeData9.setGradeTypeName("九年级");
        data.add(gradeTypeData0);
        data.add(gradeTypeData);
        data.add(gradeTypeData2);
        data.add(gradeTypeData3);
        data.add(gradeTypeData4);
        data.add(gradeTypeData5);
        data.add(gradeTypeData6);
        data.add(gradeTypeData7);
        data.add(gradeTypeData8);
        data.add(gradeTypeData9);
        LogUtils.loge("list" + data.toString());

        bookTypeWindow.irc_book_type.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        GradeTypeAdapter gradeTypeAdapter = new GradeTypeAdapter(this, data);
        bookTypeWindow.irc_book_type.setAdapter(gradeTypeAdapter);
    }

    /**
     * 按照年级筛选
     */
    public class GradeTypeAdapter extends MultiItemRecycleViewAdapter<GradeTypeBean> {

        public GradeTypeAdapter(Context context, List<GradeTypeBean> datas) {
            super(context, datas, new MultiItemTypeSupport<GradeTypeBean>() {
                @Override
                public int getLayoutId(int itemType) {
                    return R.layout.item_booktype;
                }

                @Override
                public int getItemViewType(int position, GradeTypeBean bookTypeList) {
                    return 0;
                }

            });
        }

        @Override
        public void convert(ViewHolderHelper helper, final GradeTypeBean gradeType) {
            LogUtils.loge("班级名" + gradeType.getGradeTypeName());
            helper.setText(R.id.tv_typename, gradeType.getGradeTypeName());
            helper.setOnClickListener(R.id.tv_typename, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking a grade stores its id as a string (id 3 becomes gradeLevel "3"),
                    // puts its name on the grade tab and fetches page 1 again.
                    mBookTypeWindow.dismiss();
                    data.clear();
                    mBookListAdapter.notifyDataSetChanged();
                    currentPage = 1;
                    gradeLevel = gradeType.getGradeTypeId() + "";
                    tv_grade.setText(gradeType.getGradeTypeName());
                    mPresenter.bookListRequest(new GetBookListBean(AppApplication.getToken(), "" + currentPage, "10", bookTypeId, gradeLevel, onlyAbilityBook, bookName, hasVedio));
                }
            });
        }

    }
}
