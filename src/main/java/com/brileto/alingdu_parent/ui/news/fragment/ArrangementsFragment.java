/*
 * Pages through the arrangements of one type in a two-column list that supports pull-to-refresh
 * and load-more. initView reads the type, sets up the adapter and footer, and requests page 1 when
 * the adapter is empty. onRefresh resets the page to 1 and onLoadMore increments it, and each
 * requests ten items. Both set the refresh flag on the adapter's page bean. returnArrangementBean
 * reads that flag to decide whether to replace the list or append to it.
 */
package com.brileto.alingdu_parent.ui.news.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ArrangementBean;
import com.brileto.alingdu_parent.bean.GetArrangementBean;
import com.brileto.alingdu_parent.ui.news.adapter.ArrangementAdapter;
import com.brileto.alingdu_parent.ui.news.contract.ArrangementContract;
import com.brileto.alingdu_parent.ui.news.model.ArrangementModel;
import com.brileto.alingdu_parent.ui.news.presenter.ArrangementPresenter;

import java.util.ArrayList;
import java.util.List;

public class ArrangementsFragment extends BaseFragment<ArrangementPresenter, ArrangementModel> implements ArrangementContract.View, OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.irc_news_detail)
    IRecyclerView mIRecyclerView;
    /**
     * This is the page number sent with every request. It starts at 1, is set back to 1 on
     * refresh, and is incremented before each load-more request.
     */
    private int currentPage = 1;
    private String mType;
    private ArrangementAdapter mArrangementAdapter;
    /**
     * This list is handed to the adapter. It is cleared before the adapter is built, so the
     * adapter starts empty.
     */
    private List<ArrangementBean.Arrangement> data = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_newsdetail;
    }

    @Override
    public void initPresenter() {
        // This links the presenter to this view and the model, and it must happen before any
        // arrangementRequest call.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // ArrangementFragment.createFragment sets the type to "1" or "2". This fragment therefore
        // needs an arguments bundle, since getArguments() is dereferenced here.
        mType = getArguments().getString("type");
        mIRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2, OrientationHelper.VERTICAL, false));
        data.clear();
        mArrangementAdapter = new ArrangementAdapter(getActivity(), data);
        mIRecyclerView.setAdapter(mArrangementAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        LoadMoreFooterView loadMoreFooterView = new LoadMoreFooterView(getActivity());
        ((TextView) loadMoreFooterView.getTheEndView()).setText("暂无活动数据");
        mIRecyclerView.setLoadMoreFooterView(loadMoreFooterView);
        // The first page is fetched only when the adapter holds no items, so a list that already
        // has data is not loaded again here.
        if (mArrangementAdapter.getSize() <= 0)
            mPresenter.arrangementRequest(new GetArrangementBean(AppApplication.getToken(), "" + currentPage, "10", mType));
    }

    /**
     * The loading and error callbacks do nothing. Progress shows only through the list's refresh
     * indicator and the load-more footer.
     */
    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String s) {

    }

    @Override
    public void returnArrangementBean(ArrangementBean arrangementBean) {
        LogUtils.loge("返回的活动安排数据为" + arrangementBean.toString());
        List<ArrangementBean.Arrangement> data = arrangementBean.data;
        // The flag set by onRefresh or onLoadMore chooses the branch. A refresh stops the spinner
        // and replaces every item. A load-more with items appends them and hides the footer. An
        // empty load-more, for example page 3 returning 0 items, shows the end view with the
        // no-data text.
        if (mArrangementAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mArrangementAdapter.replaceAll(data);
        } else {
            if (data.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mArrangementAdapter.addAll(data);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onRefresh() {
        if (mArrangementAdapter != null) {
            // The flag is set before the request so that the response replaces the list instead of
            // being appended.
            mArrangementAdapter.getPageBean().setRefresh(true);
            currentPage = 1;
            mIRecyclerView.setRefreshing(true);
            mPresenter.arrangementRequest(new GetArrangementBean(AppApplication.getToken(), "" + currentPage, "10", mType));
        }
    }

    @Override
    public void onLoadMore(View view) {
        if (mArrangementAdapter != null) {
            mArrangementAdapter.getPageBean().setRefresh(false);
            mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            // The page is incremented before the request is built. After page 1, the first
            // load-more therefore asks for page 2 with the same size of 10 and the same type.
            currentPage++;
            mPresenter.arrangementRequest(new GetArrangementBean(AppApplication.getToken(), "" + currentPage, "10", mType));
        }
    }
}
