/*
 * Shows a course list in an IRecyclerView that supports pull-to-refresh and load-more, and acts as
 * the View side of the course-list contract. initView reads the optional month and grade arguments
 * and the stored token, then attaches the adapter and registers this fragment as both the refresh
 * and load-more listener. A refresh resets the page counter to 1 and a load-more advances it. Each
 * one sets the adapter's page-bean refresh flag before calling getData.
 */
package com.brileto.alingdu_parent.ui.feature.eagle.fragment.course;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.CourseList;
import com.brileto.alingdu_parent.ui.adapter.CourseListAdapter;

import java.util.List;

public class CourseListFragment extends BaseFragment<CourseListPresenter, CourseListModel> implements CourseListContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Both view fields are filled by ButterKnife.bind in onCreateView and stay null until then.
     */
    IRecyclerView irecyclerView;
    RelativeLayout rlEmpty;
    /**
     * The page counter starts at 1, goes back to 1 on every refresh and goes up by one on each
     * load-more.
     */
    int currentPage = 1;
    String token;
    CourseListAdapter courseListAdapter;
    List<CourseList.Data> data;
    String month;
    String grade;
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }





    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_courselist;
    }

    @Override
    protected void initView() {
        // Arguments are optional; without them, month and grade stay null.
        if (getArguments() != null) {
            month = getArguments().getString("month");
            grade = getArguments().getString("grade");
        }
        // The token is read from shared preferences under the key "TOKEN".
        token = SPUtils.getSharedStringData(getActivity(),"TOKEN");
        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseListAdapter = new CourseListAdapter(getActivity(), data);
        irecyclerView.setAdapter(courseListAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // This binds irecyclerView and rlEmpty through CourseListFragment_ViewBinding on the view
        // that the base class inflated.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }



    @Override
    public void onRefresh() {
        // The flag is true here and false in onLoadMore, so the adapter's page bean records which
        // kind of load getData serves.
        courseListAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irecyclerView.setRefreshing(true);
        getData();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        courseListAdapter.getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Starting from 1, two load-mores make the page 3; a later refresh sets it back to 1.
        currentPage++;
        getData();
    }

    private void getData() {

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

    @Override
    public void returnCourseList(com.brileto.alingdu_parent.bean.CourseList courseList) {

    }
}
