/*
 * Shows one weekly ranking list for a student, chosen by the READ_TYPE argument (1 score, 2 note,
 * 3 read, 4 AiDou), with pull-to-refresh and paged load-more. initView picks the matching adapter
 * and requests page 1 through the presenter. The presenter answers through the returnRank
 * callbacks, which switch between the list and the empty view and hand the items to the matching
 * set method. onRefresh, onLoadMore and showErrorTip share currentPage and the adapter's page bean
 * refresh flag, which together decide whether a response replaces the list, appends to it, or ends
 * paging.
 */
package com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week.WeekRankingListContract;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week.WeekRankingListModel;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week.WeekRankingListPresenter;

import java.util.ArrayList;
import java.util.List;

public class WeekGradeFragment extends BaseFragment<WeekRankingListPresenter,WeekRankingListModel> implements WeekRankingListContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Read once in initView and sent unchanged with every ranking request.
     */
    private String token;
    private String studentId;

    //列表开始*********************************
    private List<RankScore.Data> rankScoreList = new ArrayList<RankScore.Data>();
    /**
     * Only the adapter for the current type is created; the other three stay null, so each branch
     * on type touches only its own adapter.
     */
    private RankScoreAdapter rankScoreAdapter;

    private List<RankAiDou.Data> rankAiDouList = new ArrayList<RankAiDou.Data>();
    private RankAiDouAdapter rankAiDouAdapter;

    private List<RankRead.Data> rankReadList = new ArrayList<RankRead.Data>();
    private RankReadAdapter rankReadAdapter;

    private List<RankNote.Data> rankNoteList = new ArrayList<RankNote.Data>();
    private RankNoteAdapter rankNoteAdapter;
    //列表结束*********************************


    private int currentPage = 1;
    /**
     * Both are fixed values passed unchanged into every GetRankingListBean; nothing in this class
     * changes them.
     */
    private int dateType = 1;
    private int rankType = 2;

    /**
     * These stay null until onCreateView binds the inflated layout.
     */
    @BindView(R.id.irecyclerView)
    IRecyclerView irecyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * Links the presenter to this view and the model, so request results come back through the
     * returnRank callbacks.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    /**
     * Defaults to 0; with no arguments or a value outside 1 to 4, no adapter is set, no request is
     * made, and onRefresh and onLoadMore do nothing.
     */
    int type;
    @Override
    protected void initView() {

        if (getArguments() != null){
            type = getArguments().getInt("READ_TYPE");
            LogUtils.loge("传过来的type = " + type);
            currentPage = 1;
        }

        token = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        studentId = SPUtils.getSharedStringData(getActivity(), "CHILD_ID");

        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);

        // Example: READ_TYPE 3 installs a RankReadAdapter over rankReadList and requests page 1 of
        // the read ranking.
        if (type == 1) {
            //成绩榜
            rankScoreAdapter = new RankScoreAdapter(getActivity(), rankScoreList);
            irecyclerView.setAdapter(rankScoreAdapter);
            getRankScore();
        } else if (type == 2) {
            //笔记榜
            rankNoteAdapter = new RankNoteAdapter(getActivity(), rankNoteList);
            irecyclerView.setAdapter(rankNoteAdapter);
            getRankNote();
        }else if (type == 3) {
            //阅读榜
            rankReadAdapter = new RankReadAdapter(getActivity(), rankReadList);
            irecyclerView.setAdapter(rankReadAdapter);
            getRankRead();
        }else if (type == 4) {
            //爱豆榜
            rankAiDouAdapter = new RankAiDouAdapter(getActivity(), rankAiDouList);
            irecyclerView.setAdapter(rankAiDouAdapter);
            getRankAiDou();
        }

    }



    /**
     * Each request reads currentPage when it is built and always asks for a page size of "10".
     * Callers must update currentPage before calling.
     */
    private void getRankScore() {
        mPresenter.getRankScore(new GetRankingListBean(token,currentPage,"10",studentId,dateType,rankType));
    }

    private void getRankNote(){
        mPresenter.getRankNote(new GetRankingListBean(token,currentPage,"10",studentId,dateType,rankType));
    }

    private void getRankRead(){
        mPresenter.getRankRead(new GetRankingListBean(token,currentPage,"10",studentId,dateType,rankType));
    }

    private void getRankAiDou(){
        mPresenter.getRankAiDou(new GetRankingListBean(token,currentPage,"10",studentId,dateType,rankType));
    }

    @Override
    public void returnRankScore(RankScore rankScore) {
        // On page 1 an empty result hides the list and shows rlEmpty without calling setScoreData.
        // Results for later pages always go to setScoreData, where an empty page ends paging.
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

    /**
     * When the refresh flag set by onRefresh is on, the spinner stops and the list is replaced.
     * Otherwise a non-empty page replaces the list on page 1 and is appended on later pages, with
     * the footer hidden. Example: page 3 returns no items, so the footer shows THE_END and
     * currentPage stays 3.
     */
    private void setScoreData(List<RankScore.Data> list) {
        if (rankScoreAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);//数据加载完毕，隐藏了下拉进度条
            rankScoreAdapter.replaceAll(list);//刷新数据，停止刷新
        } else {
            if (list.size() > 0) {
                if (currentPage == 1) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    rankScoreAdapter.replaceAll(list);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    rankScoreAdapter.addAll(list);
                }
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    /**
     * Follows the same page-1 empty check as returnRankScore, applied to the AiDou list.
     */
    @Override
    public void returnRankAiDou(RankAiDou rankAiDou) {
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

    /**
     * Uses the same replace, append or end rules as setScoreData, applied to the AiDou adapter.
     */
    private void setAiDouData(List<RankAiDou.Data> list) {
        if (rankAiDouAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);//数据加载完毕，隐藏了下拉进度条
            rankAiDouAdapter.replaceAll(list);//刷新数据，停止刷新
        } else {
            if (list.size() > 0) {
                if (currentPage == 1) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    rankAiDouAdapter.replaceAll(list);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    rankAiDouAdapter.addAll(list);
                }
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    /**
     * Follows the same page-1 empty check as returnRankScore, applied to the read list.
     */
    @Override
    public void returnRankRead(RankRead rankRead) {
        List<RankRead.Data> list = rankRead.data;
        if (currentPage == 1) {
            if (list.size() > 0) {
                irecyclerView.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                setReadData(list);
            } else {
                irecyclerView.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            setReadData(list);
        }
    }


    /**
     * Uses the same replace, append or end rules as setScoreData, applied to the read adapter.
     */
    private void setReadData(List<RankRead.Data> list) {
        if (rankReadAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);//数据加载完毕，隐藏了下拉进度条
            rankReadAdapter.replaceAll(list);//刷新数据，停止刷新
        } else {
            if (list.size() > 0) {
                if (currentPage == 1) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    rankReadAdapter.replaceAll(list);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    rankReadAdapter.addAll(list);
                }
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    /**
     * Follows the same page-1 empty check as returnRankScore, applied to the note list.
     */
    @Override
    public void returnRankNote(RankNote rankNote) {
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

    /**
     * Uses the same replace, append or end rules as setScoreData, applied to the note adapter.
     */
    private void setNoteData(List<RankNote.Data> list) {
        if (rankNoteAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);//数据加载完毕，隐藏了下拉进度条
            rankNoteAdapter.replaceAll(list);//刷新数据，停止刷新
        } else {
            if (list.size() > 0) {
                if (currentPage == 1) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    rankNoteAdapter.replaceAll(list);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    rankNoteAdapter.addAll(list);
                }
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the superclass has inflated the layout, so irecyclerView and rlEmpty
        // point into that view from here on.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_classranking;
    }

    @Override
    public void onRefresh() {
        // The page must return to 1 before the request is built so page 1 is fetched. The refresh
        // flag set below sends the response down the replace path and stops the spinner.
        currentPage = 1;
        irecyclerView.setRefreshing(true);
        if (type == 1) {
            //成绩榜
            rankScoreAdapter.getPageBean().setRefresh(true);
            getRankScore();
        } else if (type == 2) {
            //笔记榜
            rankNoteAdapter.getPageBean().setRefresh(true);
            getRankNote();
        } else if (type == 3) {
            //阅读榜
            rankReadAdapter.getPageBean().setRefresh(true);
            getRankRead();
        } else if (type == 4) {
            //爱豆榜
            rankAiDouAdapter.getPageBean().setRefresh(true);
            getRankAiDou();
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // currentPage is raised before the request, and the flag is cleared so the response is
        // appended. Example: with page 1 shown, loading more requests page 2 and adds its items
        // with addAll.
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        if (type == 1) { //成绩榜
            rankScoreAdapter.getPageBean().setRefresh(false);
            getRankScore();
        } else if (type == 2) {
            //笔记榜
            rankNoteAdapter.getPageBean().setRefresh(false);
            getRankNote();
        } else if (type == 3) {
            //阅读榜
            rankReadAdapter.getPageBean().setRefresh(false);
            getRankRead();
        } else if (type == 4) {
            //爱豆榜
            rankAiDouAdapter.getPageBean().setRefresh(false);
            getRankAiDou();
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // After a failed load-more, the page is rolled back so the next attempt asks for the same
        // page again. Example: a failed page 2 sets currentPage back to 1 and hides the footer. On
        // page 1 only the spinner stops.
        irecyclerView.setRefreshing(false);
        if (currentPage > 1) {
            currentPage--;
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    /**
     * Left empty; progress is shown only by the list's own refresh spinner and load-more footer.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
