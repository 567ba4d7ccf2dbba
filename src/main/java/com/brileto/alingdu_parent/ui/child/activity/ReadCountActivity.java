/*
 * Lists the child's reading tasks for a date range in a paged list with pull-to-refresh and
 * load-more. Each request sends the token, the child id read from shared preferences under
 * "CHILD_ID", startTime, endTime, the page number and a page size of "10". onRefresh and
 * onLoadMore set the refresh flag on the adapter's page bean and update currentPage.
 * returnReadTask and showErrorTip read that flag to either end a refresh or settle the load-more
 * footer. Tapping tv_choose opens a ChooseWindow below rl_top.
 */
package com.brileto.alingdu_parent.ui.child.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.brileto.alingdu_parent.bean.GetReadTaskBean;
import com.brileto.alingdu_parent.bean.ReadTaskBean;
import com.brileto.alingdu_parent.ui.child.contract.ReadCountContract;
import com.brileto.alingdu_parent.ui.child.model.ReadCountModel;
import com.brileto.alingdu_parent.ui.child.presenter.ReadCountPresenter;
import com.brileto.alingdu_parent.ui.main.adapter.ReadCountAdapter;
import com.brileto.alingdu_parent.widget.ChooseWindow;

import java.util.ArrayList;
import java.util.List;

public class ReadCountActivity extends BaseActivity<ReadCountPresenter, ReadCountModel> implements ReadCountContract.View
        , View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.rl_top)
    RelativeLayout rl_top;
    @Bind(R.id.tv_choose)
    TextView tv_choose;
    @Bind(R.id.irc_read_count)
    IRecyclerView mIRecyclerView;
    private ReadCountAdapter mReadCountAdapter;
    private List<ReadTaskBean.ReadTask> data = new ArrayList<>();
    private ChooseWindow mChooseWindow;

    /**
     * Reset to 1 on refresh, raised before each load-more, and lowered again when a load-more
     * fails.
     */
    private int currentPage = 1;
    /**
     * No method in this class assigns these, so every request covers the same single day.
     */
    private String startTime="2017-09-06",endTime="2017-09-06";

    @Override
    public int getLayoutId() {
        return R.layout.activity_readcount;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        //初始化recyclerview
        data.clear();
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the activity's list, which was cleared just before, so it starts out
        // empty.
        mReadCountAdapter = new ReadCountAdapter(mContext, data);
        mIRecyclerView.setAdapter(mReadCountAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);

        //获取数据
        mPresenter.readTaskRequest(new GetReadTaskBean(AppApplication.getToken(),
                SPUtils.getSharedStringData(mContext, "CHILD_ID"), startTime, endTime, "" + currentPage, "10"));

        tv_choose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choose:
                // A new window is built on every tap. Its listener's switch has only a default
                // branch that returns, so clicks inside the window trigger nothing here.
                mChooseWindow = new ChooseWindow(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            default:
                                return;
                        }
                    }
                });
                // Drops the window down below rl_top.
                mChooseWindow.showAsDropDown(rl_top);
                break;
            default:
                break;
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
        // A failed refresh only stops the spinner. A failed load-more steps the page back so the
        // next load-more asks for the same page again: if page 3 fails, currentPage returns to 2
        // and the next scroll requests 3. The guard keeps the page at 1 or above.
        if (mReadCountAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
        } else {
            if (currentPage > 1) {
                currentPage--;
            }
            mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void returnReadTask(ReadTaskBean readTaskBean) {
        LogUtils.loge("返回的阅读统计数据为" + readTaskBean.toString());
        // The items sit in the nested data.list of the response. This local shadows the activity's
        // data field.
        List<ReadTaskBean.ReadTask> data = readTaskBean.data.list;
        // A refresh replaces the whole list and stops the spinner. A load-more appends the page or
        // marks the end.
        if (mReadCountAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mReadCountAdapter.replaceAll(data);
        } else {
            // An empty load-more page shows THE_END and leaves the list unchanged.
            if (data.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mReadCountAdapter.addAll(data);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onRefresh() {
        mReadCountAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        // The indicator stays visible until returnReadTask or showErrorTip turns it off.
        mIRecyclerView.setRefreshing(true);
        mPresenter.readTaskRequest(new GetReadTaskBean(AppApplication.getToken(),
                SPUtils.getSharedStringData(mContext, "CHILD_ID"), startTime, endTime, "" + currentPage, "10"));
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        mReadCountAdapter.getPageBean().setRefresh(false);
        // The footer shows LOADING until a response sets it to GONE or THE_END, or a failure sets
        // it to GONE.
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        mPresenter.readTaskRequest(new GetReadTaskBean(AppApplication.getToken(),
                SPUtils.getSharedStringData(mContext, "CHILD_ID"), startTime, endTime, "" + currentPage, "10"));
    }
}
