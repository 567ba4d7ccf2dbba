/*
 * Shows books in a paged two-column grid that can be filtered by category, grade, ability-only or
 * video-only, and opens a search screen. The filter choices and currentPage are kept in fields,
 * and every list request is rebuilt from them with a page size of "10". Pull-to-refresh and
 * load-more set the adapter page bean's refresh flag, and returnBookList reads that flag to either
 * replace the grid or append to it. Tab taps and popup item taps clear the list and reset to page
 * 1 before they request again. The category list arrives once through returnBookType, and the
 * grade list is built locally each time its popup opens.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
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

public class BookFragment extends BaseFragment<BookListPresenter, BookListModel>
        implements BookListContract.View, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    /**
     * These view fields are not private so that BookFragment_ViewBinding, in the same package, can
     * assign them and later set them to null.
     */
    IRecyclerView mIRecyclerView;
    LinearLayout ll_cate;
    RelativeLayout rl_all;
    RelativeLayout rl_grade;
    RelativeLayout rl_ability;
    RelativeLayout rl_video;
    TextView tv_all;
    TextView tv_grade;
    TextView tv_ability;
    TextView tv_video;
    View v1;
    View v2;
    View v3;
    View v4;
    LinearLayout ll_search;
    /**
     * This is the 1-based page number, sent as a string. Refresh and every filter change reset it
     * to 1, and load-more increments it.
     */
    private int currentPage = 1;
    /**
     * It is replaced by the chosen category's id turned into a string, and it stays in effect
     * across later grade, ability and video choices.
     */
    private String bookTypeId = "0";//图书种类，选择全部，传0
    private String gradeLevel = "0";//年级编号，选择全部，传0
    private boolean onlyAbilityBook = false;//是否只看能力书
    /**
     * Nothing in this class assigns it, so requests built here always send an empty name.
     */
    private String bookName = "";//图书名字
    private boolean hasVedio = false;//是否只看有视频的
    /**
     * The list handed to BookListAdapter in initRecy. Filter handlers clear it and then call
     * notifyDataSetChanged.
     */
    private List<BookListBean.BookList> data = new ArrayList<>();
    /**
     * A single popup, created lazily and shared by the category and grade tabs. Each opening
     * installs a fresh adapter in its irc_book_type.
     */
    private BookTypeWindow mBookTypeWindow;
    /**
     * It stays null until returnBookType runs, and initPopu hands it to BookTypeAdapter as it is.
     */
    private List<BookTypeBean.Book> bookTypeData;
    private BookListAdapter mBookListAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_book;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * 页面初始化
     */
    @Override
    protected void initView() {
        // initRecy has to run first because returnBookList dereferences mBookListAdapter. The
        // category and list requests are sent independently, and neither response depends on the
        // other.
        initRecy();
        rl_all.setOnClickListener(this);
        rl_grade.setOnClickListener(this);
        rl_ability.setOnClickListener(this);
        rl_video.setOnClickListener(this);
        ll_search.setOnClickListener(this);
        mPresenter.bookTypeRequest();//获取图书种类列表
        // The first request asks for page 1 with 10 items, category "0", grade "0", no ability or
        // video restriction and an empty name.
        mPresenter.bookListRequest(new GetBookListBean(AppApplication.getToken(), currentPage + "", "10"
                , bookTypeId, gradeLevel, onlyAbilityBook, bookName, hasVedio));//获取图书列表

    }

    /**
     * 初始化RecycleView
     */
    private void initRecy() {
        // A vertical grid with two books per row.
        mIRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false));
        data.clear();
        mBookListAdapter = new BookListAdapter(getActivity(), data);
        mIRecyclerView.setAdapter(mBookListAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        // A custom load-more footer whose end view shows the all-loaded text once THE_END is set.
        LoadMoreFooterView view = new LoadMoreFooterView(getActivity());
        TextView endView = (TextView) view.getTheEndView();
        endView.setText("已全部加载完毕");
        mIRecyclerView.setLoadMoreFooterView(view);

    }

    @Override
    public void returnBookList(BookListBean bean) {
        LogUtils.loge("返回的图书列表数据为" + bean.toString());
        // This local variable hides the field data. Rows reach the grid only through replaceAll or
        // addAll.
        List<BookListBean.BookList> data = bean.data;

        // The flag was set by onRefresh (true) or onLoadMore (false). Filter changes don't set it,
        // so their response follows whichever branch was chosen last, which works because the list
        // was cleared first.
        if (mBookListAdapter.getPageBean().isRefresh()) {//如果是下拉刷新
            mIRecyclerView.setRefreshing(false);
            mBookListAdapter.replaceAll(data);
        } else {
            // An empty page while loading more means the list is exhausted. For example, if page 3
            // returns nothing, the footer switches to THE_END and no rows are added. A non-empty
            // page hides the footer and appends.
            if (data.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mBookListAdapter.addAll(data);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }

    }

    @Override
    public void returnBookType(BookTypeBean bean) {
        LogUtils.loge("返回的图书类型数据为" + bean.toString());
        // Only cached here. It is shown the next time the category popup opens.
        bookTypeData = bean.data.bookTypeList;

    }

    /**
     * Loading, stop and error callbacks are empty, so nothing is shown on screen for them.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onRefresh() {
        // Marks the reply as a refresh so returnBookList calls replaceAll and stops the spinner.
        // Paging restarts at 1 while the current filters are kept.
        mBookListAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        mIRecyclerView.setRefreshing(true);
        mPresenter.bookListRequest(new GetBookListBean(AppApplication.getToken(), currentPage + "", "10"
                , bookTypeId, gradeLevel, onlyAbilityBook, bookName, hasVedio));//获取图书列表
    }

    @Override
    public void onLoadMore(View view) {
        // Marks the reply as an append. For example, with currentPage at 1 the next request asks
        // for page "2".
        mBookListAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage += 1;
        mPresenter.bookListRequest(new GetBookListBean(AppApplication.getToken(), currentPage + "", "10"
                , bookTypeId, gradeLevel, onlyAbilityBook, bookName, hasVedio));//获取图书列表
    }

    @Override
    public void onClick(View v) {
        // Each tab moves the underline (v1–v4) and the highlight colour to itself and greys the
        // other three. The ability and video tabs request at once, while the category and grade
        // tabs wait for a popup choice.
        switch (v.getId()) {
            //点击全部弹窗
            case R.id.rl_all:
                // Opening the category popup switches off the ability and video filters. The next
                // request, sent from the popup item, carries false for both.
                onlyAbilityBook = false;
                hasVedio = false;
                //创建或显示分类弹窗
                if (mBookTypeWindow == null) {
                    // Both branches show the popup before filling it, then call initPopu to
                    // rebuild its list from bookTypeData.
                    mBookTypeWindow = new BookTypeWindow(getActivity());
                    mBookTypeWindow.showAsDropDown(ll_cate);
                    initPopu(mBookTypeWindow);
                } else {//如果已经创建，则直接显示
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
                onlyAbilityBook = false;
                hasVedio = false;
                //创建或显示年级弹窗
                if (mBookTypeWindow == null) {
                    // Reuses the same window as the category popup. initPopu_grade replaces its
                    // adapter with the grade list.
                    mBookTypeWindow = new BookTypeWindow(getActivity());
                    mBookTypeWindow.showAsDropDown(ll_cate);
                    initPopu_grade(mBookTypeWindow);
                } else {//如果已经创建，则直接显示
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
                // Ability-only and video-only are mutually exclusive: each one sets its own flag
                // and clears the other, while the category and grade filters stay as they are.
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
                //刷新列表
                data.clear();
                mBookListAdapter.notifyDataSetChanged();
                // Removes the child views from the recycler after the adapter has been told the
                // list is empty. Resetting to page 1 follows, so the request starts a fresh list.
                mIRecyclerView.removeAllViews();
                currentPage = 1;
                mPresenter.bookListRequest(new GetBookListBean(AppApplication.getToken(), currentPage + "", "10"
                        , bookTypeId, gradeLevel, onlyAbilityBook, bookName, hasVedio));//获取图书列表
                break;
            case R.id.rl_video:
                onlyAbilityBook = false;
                // Same refresh steps as the ability tab, with hasVedio true and onlyAbilityBook
                // false.
                hasVedio = true;
                v1.setVisibility(View.INVISIBLE);
                v2.setVisibility(View.INVISIBLE);
                v3.setVisibility(View.INVISIBLE);
                v4.setVisibility(View.VISIBLE);
                tv_all.setTextColor(getResources().getColor(R.color.login_hint));
                tv_grade.setTextColor(getResources().getColor(R.color.login_hint));
                tv_ability.setTextColor(getResources().getColor(R.color.login_hint));
                tv_video.setTextColor(getResources().getColor(R.color.main_color));
                //刷新列表
                data.clear();
                mBookListAdapter.notifyDataSetChanged();
                mIRecyclerView.removeAllViews();
                currentPage = 1;
                mPresenter.bookListRequest(new GetBookListBean(AppApplication.getToken(), currentPage + "", "10"
                        , bookTypeId, gradeLevel, onlyAbilityBook, bookName, hasVedio));//获取图书列表

                break;
            case R.id.ll_search:
                // Search opens a separate activity and changes none of the filter fields here.
                startActivity(SearchDetailActivity.class);
                break;
        }
    }

    /**
     * 初始化弹窗中的图书种类列表
     * @param mBookTypeWindow
     */
    private void initPopu(BookTypeWindow mBookTypeWindow) {
        // Shows the type list and hides ll_choose inside the popup. This runs before every
        // display, because both popups share one window.
        mBookTypeWindow.irc_book_type.setVisibility(View.VISIBLE);
        mBookTypeWindow.ll_choose.setVisibility(View.INVISIBLE);
        mBookTypeWindow.irc_book_type.setLayoutManager(new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false));
        // A new adapter is built on every opening. A category fetched after an earlier opening
        // therefore appears the next time the popup opens.
        BookTypeAdapter mBookTypeAdapter = new BookTypeAdapter(getActivity(), bookTypeData);
        mBookTypeWindow.irc_book_type.setAdapter(mBookTypeAdapter);

    }

    /**
     * Builds ten grade entries with ids 0 to 9, where id 0 is the all-grades choice that matches
     * gradeLevel's default "0". The list is rebuilt on each opening.
     */
    private void initPopu_grade(BookTypeWindow mBookTypeWindow) {
        mBookTypeWindow.irc_book_type.setVisibility(View.VISIBLE);
        mBookTypeWindow.ll_choose.setVisibility(View.INVISIBLE);
        List<GradeTypeBean> gradeTypeData= new ArrayList<>();
        GradeTypeBean mGradeTypeBean=new GradeTypeBean();
        mGradeTypeBean.setGradeTypeId(0);
        mGradeTypeBean.setGradeTypeName("全部年级");
        GradeTypeBean mGradeTypeBean1=new GradeTypeBean();
        mGradeTypeBean1.setGradeTypeId(1);
        mGradeTypeBean1.setGradeTypeName("一年级");
        GradeTypeBean mGradeTypeBean2=new GradeTypeBean();
        mGradeTypeBean2.setGradeTypeId(2);
        mGradeTypeBean2.setGradeTypeName("二年级");
        GradeTypeBean mGradeTypeBean3=new GradeTypeBean();
        mGradeTypeBean3.setGradeTypeId(3);
        mGradeTypeBean3.setGradeTypeName("三年级");
        GradeTypeBean mGradeTypeBean4=new GradeTypeBean();
        mGradeTypeBean4.setGradeTypeId(4);
        mGradeTypeBean4.setGradeTypeName("四年级");
        GradeTypeBean mGradeTypeBean5=new GradeTypeBean();
        mGradeTypeBean5.setGradeTypeId(5);
        mGradeTypeBean5.setGradeTypeName("五年级");
        GradeTypeBean mGradeTypeBean6=new GradeTypeBean();
        mGradeTypeBean6.setGradeTypeId(6);
        mGradeTypeBean6.setGradeTypeName("六年级");
        GradeTypeBean mGradeTypeBean7=new GradeTypeBean();
        mGradeTypeBean7.setGradeTypeId(7);
        mGradeTypeBean7.setGradeTypeName("七年级");
        GradeTypeBean mGradeTypeBean8=new GradeTypeBean();
        mGradeTypeBean8.setGradeTypeId(8);
        mGradeTypeBean8.setGradeTypeName("八年级");
        GradeTypeBean mGradeTypeBean9=new GradeTypeBean();
        mGradeTypeBean9.setGradeTypeId(9);
        mGradeTypeBean9.setGradeTypeName("九年级");
        gradeTypeData.add(mGradeTypeBean);
        gradeTypeData.add(mGradeTypeBean1);
        gradeTypeData.add(mGradeTypeBean2);
        gradeTypeData.add(mGradeTypeBean3);
        gradeTypeData.add(mGradeTypeBean4);
        gradeTypeData.add(mGradeTypeBean5);
        gradeTypeData.add(mGradeTypeBean6);
        gradeTypeData.add(mGradeTypeBean7);
        gradeTypeData.add(mGradeTypeBean8);
        gradeTypeData.add(mGradeTypeBean9);
        LogUtils.loge("list"+gradeTypeData.toString());
        // Same two-column grid as the category popup, so both popups use the same item layout and
        // look alike.
        mBookTypeWindow.irc_book_type.setLayoutManager(new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false));
        BookFragment.GradeTypeAdapter mGradeTypeAdapter = new BookFragment.GradeTypeAdapter(getActivity(), gradeTypeData);
        mBookTypeWindow.irc_book_type.setAdapter(mGradeTypeAdapter);

    }

    /**
     * 图书分类的adapter
     */
    public class BookTypeAdapter extends MultiItemRecycleViewAdapter<BookTypeBean.Book> {

        /**
         * One view type only: every category is drawn with item_booktype.
         */
        public BookTypeAdapter(Context mContext, List<BookTypeBean.Book> mData) {
            super(mContext, mData, new MultiItemTypeSupport<BookTypeBean.Book>() {
                @Override
                public int getLayoutId(int viewtype) {
                    return R.layout.item_booktype;
                }

                @Override
                public int getItemViewType(int i, BookTypeBean.Book o) {
                    return 0;
                }
            });
        }

        @Override
        public void convert(ViewHolderHelper helper, BookTypeBean.Book bookType) {
            int position = getPosition(helper);
            setItemValues(helper, bookType, position);
        }

        private void setItemValues(ViewHolderHelper helper, final BookTypeBean.Book bookType, int position) {
            helper.setText(R.id.tv_typename, bookType.bookTypeName);
            // Tapping a category stores its id as bookTypeId (id 4 becomes "4"), shows its name on
            // the tab, closes the popup, empties the grid and requests page 1. Grade, ability and
            // video stay as they currently are.
            helper.setOnClickListener(R.id.tv_typename, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击后根据选择刷新数据
                    bookTypeId = bookType.bookTypeId + "";
                    currentPage = 1;
                    tv_all.setText(bookType.bookTypeName);
                    mBookTypeWindow.dismiss();
                    data.clear();
                    mBookListAdapter.notifyDataSetChanged();
                    mIRecyclerView.removeAllViews();
                    mPresenter.bookListRequest(new GetBookListBean(AppApplication.getToken(), currentPage + "", "10"
                            , bookTypeId, gradeLevel, onlyAbilityBook, bookName, hasVedio));//获取图书列表
                }
            });
        }
    }


    /**
     * 选择年级
     */
    public class GradeTypeAdapter extends MultiItemRecycleViewAdapter<GradeTypeBean> {

        /**
         * One view type only, drawn with the same item_booktype layout as the categories.
         */
        public GradeTypeAdapter(Context mContext, List<GradeTypeBean> mData) {
            super(mContext, mData, new MultiItemTypeSupport<GradeTypeBean>() {
                @Override
                public int getLayoutId(int viewtype) {
                    return R.layout.item_booktype;
                }

                @Override
                public int getItemViewType(int i, GradeTypeBean o) {
                    return 0;
                }
            });
        }

        @Override
        public void convert(ViewHolderHelper helper, final GradeTypeBean gradeType) {
            LogUtils.loge("班级名"+gradeType.getGradeTypeName());
            helper.setText(R.id.tv_typename, gradeType.getGradeTypeName());
            // Tapping a grade closes the popup, empties the grid, resets to page 1 and stores the
            // grade id as gradeLevel (grade 3 becomes "3"). It then shows the grade name on the
            // tab and requests with the current category kept.
            helper.setOnClickListener(R.id.tv_typename, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击后根据选择刷新数据
                    mBookTypeWindow.dismiss();
                    data.clear();
                    mBookListAdapter.notifyDataSetChanged();
                    mIRecyclerView.removeAllViews();
                    currentPage = 1;
                    gradeLevel=gradeType.getGradeTypeId()+"";
                    tv_grade.setText(gradeType.getGradeTypeName());
                    mPresenter.bookListRequest(new GetBookListBean(AppApplication.getToken(), currentPage+"", "10",
                            bookTypeId,gradeLevel,onlyAbilityBook,bookName,hasVedio));
                }
            });
        }
    }

}
