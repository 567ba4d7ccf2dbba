/*
 * Shows a child's test records in a paged IRecyclerView. Each request passes the stored token, the
 * child id read from shared preferences under "CHILD_ID", the current page and a page size of 10.
 * initView builds the list through initRecy first and only then requests page 1. Refresh and
 * load-more update the adapter's refresh flag and currentPage before asking again, and
 * returnChildTest uses that flag to replace or append.
 */
package com.brileto.alingdu_parent.ui.child.activity;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ChildTestBean;
import com.brileto.alingdu_parent.ui.child.adapter.ReadScoreAdapter;
import com.brileto.alingdu_parent.ui.child.contract.ChildTestContract;
import com.brileto.alingdu_parent.ui.child.model.ChildTestModel;
import com.brileto.alingdu_parent.ui.child.presenter.ChildTestPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 孩子的测评详细
 */

public class MyChildTestActivity extends BaseActivity<ChildTestPresenter, ChildTestModel> implements ChildTestContract.View, OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.irc_child_test)
    IRecyclerView mIRecyclerView;
    private ReadScoreAdapter mReadScoreAdapter;
    private int currentPage = 1;
    private List<ChildTestBean.ChildTest> data = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_mychildtest;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        initRecy();
        // The child id is read from preferences on each request, so a changed "CHILD_ID" is picked
        // up by the next refresh or load-more.
        mPresenter.childTestRequest(AppApplication.getToken(), SPUtils.getSharedStringData(mContext, "CHILD_ID"), currentPage + "", "10");
    }

    @Override
    public void showLoading(String title) {

    }

    private void initRecy() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAfterTransition exists only from API 21, so older devices fall back to a
                // plain finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        data.clear();
        mReadScoreAdapter = new ReadScoreAdapter(mContext, data);
        mIRecyclerView.setAdapter(mReadScoreAdapter);
        // This activity is both the refresh and the load-more listener, so onRefresh and
        // onLoadMore below drive all later requests.
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnChildTest(ChildTestBean childTestBean) {
        LogUtils.loge("返回的测评数据为" + childTestBean.toString());
        // The returned list is passed to the adapter unchanged; no element is prepended on page 1.
        List<ChildTestBean.ChildTest> data = childTestBean.data;
        // The refresh flag set in onRefresh or onLoadMore picks the branch. A refresh replaces all
        // items and stops the spinner. A load-more appends a non-empty page, or shows the end
        // footer for an empty one.
        if (mReadScoreAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mReadScoreAdapter.replaceAll(data);
        } else {
            if (data.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mReadScoreAdapter.addAll(data);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Setting the flag and resetting currentPage to 1 before the request makes the response
        // replace everything with the first page.
        mReadScoreAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        mIRecyclerView.setRefreshing(true);
        mPresenter.childTestRequest(AppApplication.getToken(), SPUtils.getSharedStringData(mContext, "CHILD_ID"), currentPage + "", "10");
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        mReadScoreAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // For example, starting from page 1, two load-more calls send "2" and then "3"; the
        // counter is not rolled back if a page returns empty.
        currentPage++;
        mPresenter.childTestRequest(AppApplication.getToken(), SPUtils.getSharedStringData(mContext, "CHILD_ID"), currentPage + "", "10");
    }
}
