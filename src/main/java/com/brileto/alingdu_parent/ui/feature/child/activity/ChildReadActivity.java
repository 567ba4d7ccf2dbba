/*
 * Shows the child's reading records, with totals taken from a PerformanceBean.Performance passed
 * as the "performance" extra. Paging goes through the presenter: onRefresh and onLoadMore set
 * currentPage and the adapter's refresh flag. returnChildRead flattens the nested response and
 * then replaces or appends the rows according to that flag. The first load starts from initView,
 * after the totals are filled in.
 */
package com.brileto.alingdu_parent.ui.feature.child.activity;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ChildReadBean;
import com.brileto.alingdu_parent.bean.GetChildReadBean;
import com.brileto.alingdu_parent.bean.PerformanceBean;
import com.brileto.alingdu_parent.ui.feature.child.adapter.ChildReadAdapter;
import com.brileto.alingdu_parent.ui.feature.child.contract.ChildReadContract;
import com.brileto.alingdu_parent.ui.feature.child.model.ChildReadModel;
import com.brileto.alingdu_parent.ui.feature.child.presenter.ChildReadPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 吾儿阅读
 */

public class ChildReadActivity extends BaseActivity<ChildReadPresenter, ChildReadModel>
        implements ChildReadContract.View, OnRefreshListener, OnLoadMoreListener {


    IRecyclerView mIRecyclerView;
    TextView tv_book_count;
    TextView tv_text_count;
    Toolbar mToolbar;

    private int currentPage = 1;//当前页
    private String recentDay = "180";
    private List<ChildReadBean.ChildRead> data = new ArrayList<ChildReadBean.ChildRead>();
    private ChildReadAdapter mChildReadAdapter;
    private PerformanceBean.Performance mPerformance;
    private List<Integer> index = new ArrayList<Integer>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_childread;
    }

    @Override
    public void initView() {
        // The adapter must exist before the first request, because returnChildRead reads its page
        // bean.
        initRecy();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断版本号，sdk>= 21时要做的事情
                if (Build.VERSION.SDK_INT >= 21) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        // Read without a null check, so the caller must pass this extra.
        mPerformance = (PerformanceBean.Performance) getIntent().getSerializableExtra("performance");
        tv_book_count.setText("阅读本数: " + mPerformance.readBookCount + "本");
        tv_text_count.setText("总字数: " + mPerformance.readCount);
        // Every request here passes isShow false.
        getChildRead(false);//获取吾儿阅读的数据
    }

    private void getChildRead(boolean isShow) {
        // Sends the token, "10", the current page as text and CHILD_ID from shared preferences.
        // Here the page comes after "10", unlike the share list request.
        mPresenter.childReadRequest(new GetChildReadBean(AppApplication.getToken(),
                "10", currentPage + "", SPUtils.getSharedStringData(mContext, "CHILD_ID")), isShow);
    }

    /**
     * 初始化
     */
    private void initRecy() {
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        data.clear();
        mChildReadAdapter = new ChildReadAdapter(mContext, data);
        mIRecyclerView.setAdapter(mChildReadAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String dialogInfo) {
    }

    @Override
    public void stopLoading() {
        // Of the three view callbacks, only this one acts: it closes LoadingDialog.
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void returnChildRead(ChildReadBean data) {
        LogUtils.loge("返回的吾儿阅读数据" + data.toString());
        List<ChildReadBean.ChildRead> mChildReadList = new ArrayList<ChildReadBean.ChildRead>();
        // Example: data.data [[a, b], [c]] becomes [a, b, c], size 3.
        for (List<ChildReadBean.ChildRead> childReadList : data.data) {
            for (ChildReadBean.ChildRead childRead : childReadList) {
                mChildReadList.add(childRead);
            }
        }
        LogUtils.loge("数组大小"+mChildReadList.size());
        // The flag was set by the last onRefresh or onLoadMore, so a refresh replaces every row.
        if (mChildReadAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);//取消刷新
            mChildReadAdapter.replaceAll(mChildReadList);
        } else {
            if (mChildReadList.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mChildReadAdapter.addAll(mChildReadList);
            } else {
                // In load-more mode an empty flattened page shows THE_END. currentPage stays
                // incremented.
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 with the refresh flag true makes the next response replace the
        // list.
        currentPage = 1;
        mChildReadAdapter.getPageBean().setRefresh(true);
        mIRecyclerView.setRefreshing(true);
        getChildRead(false);
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Moves to the next page. The refresh flag false makes returnChildRead append the rows or
        // mark the end.
        currentPage++;
        mChildReadAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        getChildRead(false);
    }

}
