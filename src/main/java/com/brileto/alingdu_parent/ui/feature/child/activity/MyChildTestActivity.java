/*
 * Lists the selected child's test records page by page in a pull-to-refresh, load-more
 * IRecyclerView. Each request carries the app token, the child id read from shared preferences
 * under "CHILD_ID", the page number and a page size of 10. initView sets up the toolbar and
 * recycler before asking for page 1. returnChildTest then uses the adapter's page-bean refresh
 * flag, which onRefresh or onLoadMore sets, to replace or append rows.
 */
package com.brileto.alingdu_parent.ui.feature.child.activity;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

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
import com.brileto.alingdu_parent.ui.adapter.ReadScoreAdapter;
import com.brileto.alingdu_parent.ui.feature.child.contract.ChildTestContract;
import com.brileto.alingdu_parent.ui.feature.child.model.ChildTestModel;
import com.brileto.alingdu_parent.ui.feature.child.presenter.ChildTestPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyChildTestActivity extends BaseActivity<ChildTestPresenter, ChildTestModel> implements ChildTestContract.View, OnRefreshListener, OnLoadMoreListener {
    Toolbar mToolbar;
    IRecyclerView mIRecyclerView;
    private ReadScoreAdapter mReadScoreAdapter;
    /**
     * 1-based page sent with each request; refresh resets it and load-more raises it first.
     */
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
        // The adapter is built before the request because returnChildTest reads
        // mReadScoreAdapter's page bean.
        initRecy();
        mPresenter.childTestRequest(AppApplication.getToken(),SPUtils.getSharedStringData(mContext,"CHILD_ID"),currentPage+"","10");
    }

    private void initRecy() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAfterTransition exists from API 21 onward; older devices fall back to
                // plain finish.
                if (Build.VERSION.SDK_INT >= 21) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        data.clear();
        // The adapter starts from the cleared data list, so the screen opens with no rows.
        mReadScoreAdapter = new ReadScoreAdapter(mContext, data);
        mIRecyclerView.setAdapter(mReadScoreAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnChildTest(ChildTestBean bean) {
        LogUtils.loge("返回的测评数据为"+bean.toString());
        List<ChildTestBean.ChildTest> list=bean.data;
        // A refresh reply replaces all rows, even with an empty list. A load-more reply appends
        // its rows, and an empty one sets the footer to THE_END.
        if (mReadScoreAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mReadScoreAdapter.replaceAll(list);
        } else {
            if (list.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mReadScoreAdapter.addAll(list);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }

    }

    @Override
    public void onRefresh() {
        mReadScoreAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        mIRecyclerView.setRefreshing(true);
        // The child id is read from preferences again on every request, so a new "CHILD_ID" value
        // applies from the next refresh or page.
        mPresenter.childTestRequest(AppApplication.getToken(),SPUtils.getSharedStringData(mContext,"CHILD_ID"),currentPage+"","10");

    }

    @Override
    public void onLoadMore(View view) {
        mReadScoreAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page moves up before it is sent: from page 3 this requests "4" with size "10".
        currentPage++;
        mPresenter.childTestRequest(AppApplication.getToken(),SPUtils.getSharedStringData(mContext,"CHILD_ID"),currentPage+"","10");

    }
}
