/*
 * Shows a paged, pull-to-refresh list of read tasks for the child whose id is stored under
 * CHILD_ID, ten rows per page. Each listener builds a GetReadTaskBean for currentPage and sends it
 * through ReadCountPresenter; results arrive in returnReadTask and failures in showErrorTip. The
 * refresh flag in the adapter's page bean, set by each listener before it asks, tells both
 * callbacks whether to replace or append and which spinner to stop.
 */
package com.brileto.alingdu_parent.ui.child.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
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

public class ReadCountFragment extends BaseFragment<ReadCountPresenter, ReadCountModel> implements ReadCountContract.View, View.OnClickListener,OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.irc_read_count)
    IRecyclerView mIRecyclerView;


    /**
     * 1-based page sent as a string: after pages 1 and 2 load it is 2, the next scroll asks for 3,
     * and a failure there drops it back to 2.
     */
    private int currentPage = 1;
    /**
     * Both dates go unchanged into every request; nothing here assigns them.
     */
    private String startTime = "2017-09-06";   //TODO---开始时间
    private String endTime = "2017-09-06";     //TODO---结束时间
    private ChooseWindow mChooseWindow;
    private List<ReadTaskBean.ReadTask> data = new ArrayList<>();
    private ReadCountAdapter mReadCountAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_readcount;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView() {
        data.clear();
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mReadCountAdapter = new ReadCountAdapter(getActivity(),data);
        mIRecyclerView.setAdapter(mReadCountAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        // Arguments: token, child id, date range, page as string, page size "10".
        mPresenter.readTaskRequest(new GetReadTaskBean(AppApplication.getToken(), SPUtils.getSharedStringData(getActivity(),"CHILD_ID"),startTime,endTime,""+currentPage,"10"));
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onRefresh() {
        // The page resets to 1 and the flag tells the callbacks to replace the list.
        mReadCountAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        mIRecyclerView.setRefreshing(true);
        mPresenter.readTaskRequest(new GetReadTaskBean(AppApplication.getToken(), SPUtils.getSharedStringData(getActivity(),"CHILD_ID"),startTime,endTime,""+currentPage,"10"));
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Marks load-more so callbacks append; the page advances before the request.
        mReadCountAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        mPresenter.readTaskRequest(new GetReadTaskBean(AppApplication.getToken(), SPUtils.getSharedStringData(getActivity(),"CHILD_ID"),startTime,endTime,""+currentPage,"10"));
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // A failed refresh just stops the spinner; a failed load-more hides the footer and steps
        // currentPage back, never below 1, so the same page is retried next time.
        if (mReadCountAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
        } else {
            mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (currentPage > 1) {
                currentPage--;
            }
        }
    }

    @Override
    public void returnReadTask(ReadTaskBean readTaskBean) {
        LogUtils.loge("返回的阅读统计数据为"+readTaskBean.toString());
        // Local list shadowing the field; holds only the page just received.
        List<ReadTaskBean.ReadTask> data = readTaskBean.data.list;
        if (mReadCountAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mReadCountAdapter.replaceAll(data);
        }else{
            // An empty load-more page shows the end footer and appends nothing.
            if (data.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mReadCountAdapter.addAll(data);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }
}
