/*
 * Shows one tab of monthly course lists. initView reads the saved token and child id, sets up a
 * month list and a paged course list, and asks the presenter for months. returnMonth picks a month
 * and calls getData, which sends token, month, student id, grade and page to the presenter;
 * returnCourseList then shows the empty view or passes the page to setData. currentPage and the
 * adapter's refresh flag are shared by onRefresh, onLoadMore and setData to decide whether results
 * replace or extend the list, and audio playback is stopped on month change and pause.
 */
package com.brileto.alingdu_parent.ui.feature.eagle.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.CourseList;
import com.brileto.alingdu_parent.bean.CourseListBean;
import com.brileto.alingdu_parent.bean.EagleBanner;
import com.brileto.alingdu_parent.bean.EagleGrade;
import com.brileto.alingdu_parent.bean.EagleMonth;
import com.brileto.alingdu_parent.ui.adapter.CourseListAdapter;
import com.brileto.alingdu_parent.ui.adapter.MonthAdapter;
import com.brileto.alingdu_parent.ui.feature.eagle.EagleContract;
import com.brileto.alingdu_parent.ui.feature.eagle.EagleModel;
import com.brileto.alingdu_parent.ui.feature.eagle.EaglePresenter;
import com.brileto.alingdu_parent.utils.MediaPlayUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TabFragment extends BaseFragment<EaglePresenter, EagleModel> implements EagleContract.View, OnRefreshListener, OnLoadMoreListener {


    /**
     * These are argument keys; newInstance stores only GradeName, so a fragment made that way
     * reads grade as 0 from the missing GRADE key.
     */
    public static final String GradeName = "GradeName";
    public static final String GRADE = "grade";
    @BindView(R.id.rv_month)
    RecyclerView rvMonth;
    @BindView(R.id.irecyclerView)
    IRecyclerView irecyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * This is the month list shown by rvMonth; returnMonth replaces this reference with the
     * server's list.
     */
    private List<EagleMonth.Data> data = new ArrayList<>();
    String token;
    String studentId;
    MonthAdapter monthAdapter;
    /**
     * This month is sent with every course request; it stays null until returnMonth or a month
     * click sets it.
     */
    String intent_month;
    String gradeName;
    int grade;
    /**
     * The page index is 1-based; it is reset to 1 on month change, resume and refresh, and
     * increased by onLoadMore.
     */
    int currentPage = 1;
    CourseListAdapter courseListAdapter;
    List<CourseList.Data> courseData = new ArrayList<>();

    public static TabFragment newInstance(String gradeName) {
        Bundle bundle = new Bundle();
        TabFragment fragment = new TabFragment();
        bundle.putString(GradeName, gradeName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        token = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        studentId = SPUtils.getSharedStringData(getActivity(), "CHILD_ID");
        if (getArguments() != null) {
            gradeName = getArguments().getString(GradeName);
            grade = getArguments().getInt(GRADE);
            LogUtils.loge("获取到的年级为 " + grade);
        }

        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseListAdapter = new CourseListAdapter(getActivity(), courseData);
        irecyclerView.setAdapter(courseListAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);


        mPresenter.getMonth(null);
        rvMonth.setLayoutManager(new LinearLayoutManager(getActivity()));
        monthAdapter = new MonthAdapter(getActivity(), data);
        rvMonth.setAdapter(monthAdapter);
        // Selecting a month highlights it, stops any playing audio and reloads page 1 for that
        // month.
        monthAdapter.setOnItemClickListener(new MonthAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, View view, String month) {
                monthAdapter.setPosition(position);
                intent_month = month;
                if (MediaPlayUtil.getInstance().isPlaying()) {
                    MediaPlayUtil.getInstance().stop();
                }
                currentPage = 1;
                getData();
            }
        });
        // Handles the tag posted in onPause: it clears the static playing-row index, shared by
        // every CourseListAdapter, and redraws all rows.
        mRxManager.on("refresh_courseListAdapter", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                CourseListAdapter.playPosition = -1;
                courseListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the first page for the current month.
        currentPage = 1;
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
        }
        // Posts true on the tag handled in initView so the adapter drops its playing state.
        RxBus.getInstance().post("refresh_courseListAdapter", true);
    }

    private void getData() {
        LogUtils.loge("请求参数为月份 = " + intent_month + "学生id = " + studentId + "年级 = " + grade + "当前页" + currentPage + "页数10");
        // The page size is fixed at 10 and sent as a string.
        mPresenter.getCourseList(new CourseListBean(token, intent_month, studentId, grade, currentPage, "10"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_tab;
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnBanner(EagleBanner eagleBanner) {

    }

    @Override
    public void returnGrade(EagleGrade eagleGrade) {

    }

    @Override
    public void returnMonth(EagleMonth eagleMonth) {
        LogUtils.loge("返回的月份 = " + eagleMonth.data.toString());
        data = eagleMonth.data;
        monthAdapter.setData(data);
        // Every pass assigns the first month, so intent_month ends up as the month of element 0;
        // with an empty list it keeps its previous value and getData still runs.
        for (int i = 0; i < eagleMonth.data.size(); i++) {
            intent_month = eagleMonth.data.get(0).getMonth();
            LogUtils.loge("intent_month = " + intent_month);
        }
        getData();
    }

    @Override
    public void returnCourseList(CourseList courseList) {
        LogUtils.loge("返回的课程列表 = " + courseList);
        courseListAdapter.setSignMsg(courseList.signMsg);
        // Resetting playPosition before the rows are rebound clears the playing-row index for the
        // new data.
        CourseListAdapter.playPosition = -1;
        // Only the first page decides between the list and the empty view; an empty later page
        // still goes to setData, which marks the footer as ended.
        if (currentPage == 1) {
            if (courseList.data.size() > 0) {
                irecyclerView.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                setData(courseList);
            } else {
                irecyclerView.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            }
        } else
            setData(courseList);
    }

    @Override
    public void returnErrorTip(String errorMsg) {
        ToastUitl.showShort(errorMsg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void showLoading(String message) {
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void onRefresh() {
        // The request is skipped when the bound view field is null.
        if (irecyclerView != null) {
            // Marks the request as a refresh so that setData replaces the list and stops the
            // refresh indicator.
            courseListAdapter.getPageBean().setRefresh(true);
            currentPage = 1;
            irecyclerView.setRefreshing(true);
            getData();
        }
    }

    @Override
    public void onLoadMore(View view) {
        if (irecyclerView != null) {
            courseListAdapter.getPageBean().setRefresh(false);
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            // The page is advanced before the request; for example, after page 2 a load-more asks
            // for page 3.
            currentPage++;
            getData();
        }
    }

    private void setData(CourseList courseList) {
        List<CourseList.Data> data = courseList.data;
        // The refresh flag is checked before the page number, so a pull-to-refresh result always
        // replaces the list.
        if (courseListAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            courseListAdapter.replaceAll(data);
        } else {
            if (data.size() > 0) {
                // Page 1 without the refresh flag, as after a month change or resume, also
                // replaces the list rather than appending to it.
                if (currentPage == 1) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    courseListAdapter.replaceAll(data);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    courseListAdapter.addAll(data);
                }
            } else {
                // An empty page that is not a refresh ends paging; for example, page 3 returning 0
                // items shows THE_END and currentPage stays at 3.
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }
}
