/*
 * Lists reading-progress items, page by page, for the child in the CHILD_ID preference, limited to
 * the int READ_TYPE read from the fragment arguments. Each request from getData carries the token,
 * currentPage, the page size "10", the type and the child id. The result returns through
 * returnReadProgress. On page 1 it shows either the list or the rl_empty view, and setData
 * replaces or appends rows based on the adapter page bean's refresh flag and currentPage. The
 * error and loading callbacks are left empty.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ReadProgress;
import com.brileto.alingdu_parent.bean.ReadProgressBean;
import com.brileto.alingdu_parent.ui.adapter.ReadProgressAdapter;
import com.brileto.alingdu_parent.ui.feature.readtask.readprogress.ReadProgressContract;
import com.brileto.alingdu_parent.ui.feature.readtask.readprogress.ReadProgressModel;
import com.brileto.alingdu_parent.ui.feature.readtask.readprogress.ReadProgressPresenter;

import java.util.ArrayList;
import java.util.List;

public class ReadProgressTeacherFragment extends BaseFragment<ReadProgressPresenter, ReadProgressModel> implements ReadProgressContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.irecyclerView)
    IRecyclerView irecyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Starts at 0 and keeps that value unless the arguments supply READ_TYPE.
     */
    int type = 0;
    /**
     * Backing list shared with the adapter built in initView.
     */
    private List<ReadProgress.Data> data = new ArrayList<>();
    public ReadProgressAdapter readProgressAdapter;
    /**
     * Current page, starting at 1; it is reset by onRefresh and incremented by onLoadMore.
     */
    int currentPage = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_readprogress;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // A missing READ_TYPE key gives 0 from Bundle.getInt.
            type = getArguments().getInt("READ_TYPE");
        }
        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        readProgressAdapter = new ReadProgressAdapter(getActivity(), data);
        irecyclerView.setAdapter(readProgressAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
        getData();
    }

    private void getData() {
        // Page is sent as an int and the page size as the text "10".
        mPresenter.readProgressRequest(new ReadProgressBean(AppApplication.getToken(), currentPage, "10", type, SPUtils.getSharedStringData(getActivity(), "CHILD_ID")));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Attaches the annotated fields to the view inflated by the base class.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void onRefresh() {
        // Marking a refresh first sends the answer down the replace path in setData, which also
        // ends the spinner.
        readProgressAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irecyclerView.setRefreshing(true);
        getData();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        readProgressAdapter.getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Advances to the following page before getData builds the request.
        currentPage++;
        getData();
    }

    @Override
    public void returnReadProgress(ReadProgress baseRespose) {
        // For page 1, an empty result swaps the list for rl_empty and skips setData. Otherwise the
        // list is shown and filled.
        if (currentPage == 1) {
            if (baseRespose.data.size() > 0) {
                irecyclerView.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                setData(baseRespose);
            } else {
                irecyclerView.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            // Any later page, empty or not, is handled by setData.
            setData(baseRespose);
        }
    }

    private void setData(ReadProgress baseRespose) {
        List<ReadProgress.Data> dataList = baseRespose.data;
        // A refresh stops the spinner and replaces the whole list.
        if (readProgressAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            readProgressAdapter.replaceAll(dataList);
        } else {
            if (dataList.size() > 0) {
                // Without a refresh, page 1 replaces the rows and any later page appends, such as
                // page 2 going after page 1's ten items.
                if (currentPage == 1) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    readProgressAdapter.replaceAll(dataList);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    readProgressAdapter.addAll(dataList);
                }
            } else {
                // No items on a later page switches the footer to THE_END.
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }
}
