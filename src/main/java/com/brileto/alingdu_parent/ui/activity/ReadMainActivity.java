/*
 * Shows a paged list of ReadMainBean.ReadMain records for the child whose id is stored under
 * "CHILD_ID" in shared preferences, with pull-to-refresh and load-more on an IRecyclerView.
 * initView wires the list and requests the first page, while onRefresh and onLoadMore set the
 * adapter page bean's refresh flag, adjust currentPage and request again. The presenter answers
 * through returnReadMain or showErrorTip. Both read that same flag to decide whether to replace
 * the list, append to it, or roll back the page counter.
 */
package com.brileto.alingdu_parent.ui.activity;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ReadMainBean;
import com.brileto.alingdu_parent.ui.feature.child.adapter.ReadMainAdapter;
import com.brileto.alingdu_parent.ui.feature.child.contract.ReadMainContract;
import com.brileto.alingdu_parent.ui.feature.child.model.ReadMainModel;
import com.brileto.alingdu_parent.ui.feature.child.presenter.ReadMainPresenter;

import java.util.ArrayList;
import java.util.List;

public class ReadMainActivity extends BaseActivity<ReadMainPresenter, ReadMainModel> implements ReadMainContract.View, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.irc_readmain)
    IRecyclerView mIRecyclerView;

    /**
     * 1-based page number of the last page requested, sent as a string, so page 2 goes out as "2".
     * It is reset to 1 on refresh, incremented before each load-more request and decremented again
     * when that request fails.
     */
    private int currentPage = 1;

    private ReadMainAdapter mReadMainAdapter;
    /**
     * List handed to the adapter when it is built; replies later reach the adapter through
     * replaceAll and addAll rather than through this field.
     */
    private List<ReadMainBean.ReadMain> data = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_readmain;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its view and mModel as its model, so its replies
        // arrive at returnReadMain and showErrorTip.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From Lollipop on, finishAfterTransition lets a return transition play; older
                // versions lack that method, so plain finish is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });

        mIRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        data.clear();
        mReadMainAdapter = new ReadMainAdapter(mContext, data);
        mIRecyclerView.setAdapter(mReadMainAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);

        // The refresh flag is not set before this first request, so how its reply is routed
        // depends on the adapter page bean's default state.
        mPresenter.readMainRequest(AppApplication.getToken(), SPUtils.getSharedStringData(mContext, "CHILD_ID"), currentPage + "", "10");

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Failure handling follows the request type. A failed refresh only stops the spinner,
        // while a failed load-more undoes the page increment and hides the footer: a failing
        // request for page 3 sets currentPage back to 2, so the next load-more asks for page 3
        // again.
        if (mReadMainAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
        } else {
            currentPage -= 1;
            mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void returnReadMain(ReadMainBean readMainBean) {
        LogUtils.loge("返回的朗读作业数据为" + readMainBean.toString());
        // This local list shadows the field of the same name and holds only the page just
        // received.
        List<ReadMainBean.ReadMain> data = readMainBean.data;
        // A refresh replaces the whole list with the new first page, and load-more appends; an
        // empty load-more page switches the footer to THE_END to show that no further pages
        // follow.
        if (mReadMainAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mReadMainAdapter.replaceAll(data);
        } else {
            if (data.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mReadMainAdapter.addAll(data);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The flag must be set before the request so that returnReadMain and showErrorTip take the
        // refresh branch for this reply.
        mReadMainAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        mIRecyclerView.setRefreshing(true);
        mPresenter.readMainRequest(AppApplication.getToken(), SPUtils.getSharedStringData(mContext, "CHILD_ID"), currentPage + "", "10");
    }

    @Override
    public void onLoadMore(View view) {
        // Clearing the flag routes the reply to the append branch; the page counter is bumped
        // before the request and rolled back in showErrorTip if it fails.
        mReadMainAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage += 1;
        mPresenter.readMainRequest(AppApplication.getToken(), SPUtils.getSharedStringData(mContext, "CHILD_ID"), currentPage + "", "10");
    }
}
