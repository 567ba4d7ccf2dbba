/*
 * Shows one monthly ranking list, chosen by the READ_TYPE argument (1 score, 2 note, 3 read, 4
 * AiDou), in a recycler view with pull-to-refresh, load-more and an empty layout. initView reads
 * the token and child id from shared preferences, creates only the adapter for that type and
 * requests page 1, and results come back through the matching returnRank* callback. onRefresh and
 * onLoadMore change currentPage and the adapter's refresh flag before each request, and the
 * set*Data method reads both to decide whether to replace rows, append them or mark the end.
 * Failed requests reach showErrorTip, which undoes a load-more page step.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.month.fragment;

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
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.GetRankingListBean;
import com.brileto.alingdu_parent.bean.RankAiDou;
import com.brileto.alingdu_parent.bean.RankNote;
import com.brileto.alingdu_parent.bean.RankRead;
import com.brileto.alingdu_parent.bean.RankScore;
import com.brileto.alingdu_parent.ui.adapter.RankAiDouAdapter;
import com.brileto.alingdu_parent.ui.adapter.RankNoteAdapter;
import com.brileto.alingdu_parent.ui.adapter.RankReadAdapter;
import com.brileto.alingdu_parent.ui.adapter.RankScoreAdapter;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.month.MonthRankingListContract;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.month.MonthRankingListModel;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.month.MonthRankingListPresenter;

import java.util.ArrayList;
import java.util.List;

public class MonthGradeFragment extends BaseFragment<MonthRankingListPresenter, MonthRankingListModel> implements MonthRankingListContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.irecyclerView)
    IRecyclerView irecyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * Page sent with every request: onRefresh resets it to 1, onLoadMore raises it before asking,
     * and showErrorTip lowers it again after a failed page above 1.
     */
    private int currentPage = 1;// 当前页
    private String studentId;// 孩子id
    private String token;// Token
    /**
     * Only values 1 to 4 create an adapter or send a request; with no arguments it stays 0 and
     * nothing is loaded.
     */
    int type;// 1 积分，2 随记，3 共读，4 爱豆

    private RankScoreAdapter rankScoreAdapter;// 积分的适配器
    private RankAiDouAdapter rankAiDouAdapter;// 爱豆的适配器
    private RankReadAdapter rankReadAdapter;// 共读的适配器
    private RankNoteAdapter rankNoteAdapter;// 随记的适配器

    // 存储不同类型的排行榜bean
    private List<RankScore.Data> rankScoreList = new ArrayList<>();
    /**
     * Each list is handed to its adapter at construction; only the one matching type is used.
     */
    private List<RankAiDou.Data> rankAiDouList = new ArrayList<>();
    private List<RankRead.Data> rankReadList = new ArrayList<>();
    private List<RankNote.Data> rankNoteList = new ArrayList<>();

    /**
     * Neither dateType nor rankType is changed anywhere in this class, so every request carries 2
     * and 2.
     */
    private int dateType = 2;// 日期类型
    private int rankType = 2;//排行类型 1班级，2年级

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_classranking;
    }

    @Override
    public void initPresenter() {
        // Hands this fragment, as the contract's View, and the model to the presenter before any
        // request is made.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Without arguments type keeps its default of 0, so no adapter is created below.
        if (getArguments() != null) {
            type = getArguments().getInt("READ_TYPE");// type : 1 积分，2 随记，3 共读，4 爱豆
            LogUtils.loge("传过来的type = " + type);
            currentPage = 1;
        }
        // Both values are read once here and reused in every later request.
        token = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        studentId = SPUtils.getSharedStringData(getActivity(), "CHILD_ID");
        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This fragment itself handles both gestures through onRefresh and onLoadMore.
        irecyclerView.setOnRefreshListener(this);// 下拉刷新
        irecyclerView.setOnLoadMoreListener(this);// 加载更多
        // （1 积分）初始化适配器，请求第一页数据
        if (type == 1) {
            rankScoreAdapter = new RankScoreAdapter(getActivity(), rankScoreList);
            irecyclerView.setAdapter(rankScoreAdapter);
            getRankScore();
            // （2 随记）初始化适配器，请求第一页数据
        } else if (type == 2) {
            rankNoteAdapter = new RankNoteAdapter(getActivity(), rankNoteList);
            irecyclerView.setAdapter(rankNoteAdapter);
            getRankNote();
            // （3 共读）初始化适配器，请求第一页数据
        } else if (type == 3) {
            rankReadAdapter = new RankReadAdapter(getActivity(), rankReadList);
            irecyclerView.setAdapter(rankReadAdapter);
            getRankRead();
            // （4 爱豆）初始化适配器，请求第一页数据
        } else if (type == 4) {
            rankAiDouAdapter = new RankAiDouAdapter(getActivity(), rankAiDouList);
            irecyclerView.setAdapter(rankAiDouAdapter);
            getRankAiDou();
        }
    }

    //（1 积分）请求积分排行
    private void getRankScore() {
        // Every request, for all four types, takes the current page, the same fixed "10", the
        // student id and the two constant types.
        mPresenter.getRankScore(new GetRankingListBean(token, currentPage, "10", studentId, dateType, rankType));
    }

    //（2 随记）请求随记排行
    private void getRankNote() {
        mPresenter.getRankNote(new GetRankingListBean(token, currentPage, "10", studentId, dateType, rankType));
    }

    //（3 共读）请求共读排行
    private void getRankRead() {
        mPresenter.getRankRead(new GetRankingListBean(token, currentPage, "10", studentId, dateType, rankType));
    }

    //（4 爱豆）请求爱豆排行
    private void getRankAiDou() {
        mPresenter.getRankAiDou(new GetRankingListBean(token, currentPage, "10", studentId, dateType, rankType));
    }

    //（1 积分）返回积分排行
    @Override
    public void returnRankScore(RankScore rankScore) {
        // On page 1 an empty result shows the empty layout and skips setScoreData, so the adapter
        // keeps its earlier rows; later pages go straight to setScoreData, where an empty result
        // marks the end.
        List<RankScore.Data> list = rankScore.data;
        if (currentPage == 1) {
            if (list.size() > 0) {
                irecyclerView.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                setScoreData(list);
            } else {
                irecyclerView.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            setScoreData(list);
        }
    }

    private void setScoreData(List<RankScore.Data> list) {
        // The refresh flag was set by onRefresh (true) or onLoadMore (false). When true, the
        // spinner stops and the rows are replaced. When false, a non-empty page 1 replaces the
        // rows, a non-empty later page is appended, and an empty page sets the footer to THE_END.
        // Example: a load-more for page 3 returning 0 rows shows THE_END, while returning 10 rows
        // appends them.
        if (rankScoreAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);// 取消刷新
            rankScoreAdapter.replaceAll(list);
        } else {
            if (list.size() > 0) {
                if (currentPage == 1) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);// 重置加载更多状态
                    rankScoreAdapter.replaceAll(list);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);// 重置加载更多状态
                    rankScoreAdapter.addAll(list);
                }
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);// 没有更多的了
            }
        }
    }

    //（4 爱豆）返回爱豆排行
    @Override
    public void returnRankAiDou(RankAiDou rankAiDou) {
        // Same flow as returnRankScore, using the AiDou list and adapter.
        List<RankAiDou.Data> list = rankAiDou.data;
        if (currentPage == 1) {
            if (list.size() > 0) {
                irecyclerView.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                setAiDouData(list);
            } else {
                irecyclerView.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            setAiDouData(list);
        }
    }

    private void setAiDouData(List<RankAiDou.Data> list) {
        // Same replace, append or end rules as setScoreData, applied to the AiDou adapter.
        if (rankAiDouAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);// 取消刷新
            rankAiDouAdapter.replaceAll(list);
        } else {
            if (list.size() > 0) {
                if (currentPage == 1) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);// 重置加载更多状态
                    rankAiDouAdapter.replaceAll(list);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);// 重置加载更多状态
                    rankAiDouAdapter.addAll(list);
                }
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);// 没有更多的了
            }
        }
    }

    //（3 共读）返回共读排行
    @Override
    public void returnRankRead(RankRead rankRead) {
        // Same flow as returnRankScore, using the read list and adapter.
        List<RankRead.Data> list = rankRead.data;
        if (currentPage == 1) { // 第一页，如果有数据显示数据显示，没有数据显示无数据空布局
            if (list.size() > 0) {
                irecyclerView.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                setReadData(list);
            } else {
                irecyclerView.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            }
        } else { // 其他页
            setReadData(list);
        }
    }

    private void setReadData(List<RankRead.Data> list) {
        if (rankReadAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);// 取消刷新
            rankReadAdapter.replaceAll(list);
        } else {
            if (list.size() > 0) {
                if (currentPage == 1) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);// 重置加载更多状态
                    rankReadAdapter.replaceAll(list);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);// 重置加载更多状态
                    rankReadAdapter.addAll(list);
                }
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);// 没有更多的了
            }
        }
    }

    //（2 随记）返回随记排行
    @Override
    public void returnRankNote(RankNote rankNote) {
        // Same flow as returnRankScore, using the note list and adapter.
        List<RankNote.Data> list = rankNote.data;
        if (currentPage == 1) {
            if (list.size() > 0) {
                irecyclerView.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                setNoteData(list);
            } else {
                irecyclerView.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            setNoteData(list);
        }
    }

    private void setNoteData(List<RankNote.Data> list) {
        if (rankNoteAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);// 取消刷新
            rankNoteAdapter.replaceAll(list);
        } else {
            if (list.size() > 0) {
                if (currentPage == 1) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);// 重置加载更多状态
                    rankNoteAdapter.replaceAll(list);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);// 重置加载更多状态
                    rankNoteAdapter.addAll(list);
                }
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);// 没有更多的了
            }
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // The spinner is stopped for any failure, but the page is stepped back only after a
        // load-more. Example: page 3 fails, currentPage drops to 2, and the next onLoadMore asks
        // for page 3 again.
        irecyclerView.setRefreshing(false);// 取消刷新
        if (currentPage > 1) {
            currentPage--;// 回退请求页数
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);// 重置加载更多状态
        }
    }

    @Override
    public void showLoading(String showdialogMessage) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the inflated view, so irecyclerView and rlEmpty must not
        // be used before this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //刷新
    @Override
    public void onRefresh() {
        // Resetting to page 1 first makes the response take the page-1 path in returnRank*.
        currentPage = 1;// 重置当前页
        irecyclerView.setRefreshing(true);// 开始刷新
        if (type == 1) {
            // The flag makes the matching set*Data method stop the spinner and replace the rows
            // rather than append.
            rankScoreAdapter.getPageBean().setRefresh(true);
            getRankScore();
        } else if (type == 2) {
            rankNoteAdapter.getPageBean().setRefresh(true);
            getRankNote();
        } else if (type == 3) {
            rankReadAdapter.getPageBean().setRefresh(true);
            getRankRead();
        } else if (type == 4) {
            rankAiDouAdapter.getPageBean().setRefresh(true);
            getRankAiDou();
        }
    }

    //加载更多
    @Override
    public void onLoadMore(View loadMoreView) {
        // currentPage is raised before the request so that it carries the next page; after the
        // first load, the first load-more asks for page 2. If type is not 1 to 4, the page still
        // rises but no request is sent.
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);// 正在加载
        currentPage++;// 设置请求页数
        if (type == 1) {
            // Clearing the flag makes the response follow the append or THE_END path in set*Data.
            rankScoreAdapter.getPageBean().setRefresh(false);
            getRankScore();
        } else if (type == 2) {
            rankNoteAdapter.getPageBean().setRefresh(false);
            getRankNote();
        } else if (type == 3) {
            rankReadAdapter.getPageBean().setRefresh(false);
            getRankRead();
        } else if (type == 4) {
            rankAiDouAdapter.getPageBean().setRefresh(false);
            getRankAiDou();
        }
    }
}
