/*
 * Shows one monthly ranking list with rankType 1, picked by the READ_TYPE argument (1 score, 2
 * note, 3 read, 4 AiDou), with pull-to-refresh and paged load-more. It works like
 * MonthAllSchoolFragment except for that filter value and null guards in onRefresh and onLoadMore.
 * initView loads the stored token and child id, installs the matching adapter and requests page 1;
 * answers arrive in the returnX callbacks, which show the list or the empty layout and pass rows
 * to setXData. currentPage and the adapter's page-bean refresh flag are set before each request
 * and read when its answer arrives, and showErrorTip rolls the page back after a failed load.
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

public class MonthClassFragment extends BaseFragment<MonthRankingListPresenter, MonthRankingListModel> implements MonthRankingListContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.irecyclerView)
    IRecyclerView irecyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Ranking kind taken from the READ_TYPE argument; it is 0 when there are no arguments, which
     * leaves the list without an adapter and sends no request.
     */
    int type;

    /**
     * Only the adapter that matches type is ever built; the others remain null.
     */
    private RankScoreAdapter rankScoreAdapter;
    private RankAiDouAdapter rankAiDouAdapter;
    private RankReadAdapter rankReadAdapter;
    private RankNoteAdapter rankNoteAdapter;

    /**
     * Current page of the request. It is reset to 1 by onRefresh and raised by onLoadMore before
     * each request, and showErrorTip lowers it again when a later page fails: from page 4, a
     * failed load-more for 5 returns it to 4.
     */
    private int currentPage = 1;
    /**
     * Fixed filter values placed in every request; rankType here is 1, and MonthAllSchoolFragment
     * uses 3.
     */
    private int dateType = 2;
    private int rankType = 1;

    /**
     * Lists handed to the adapters at construction; only the one for the current type is attached
     * to the view.
     */
    private List<RankScore.Data> rankScoreList = new ArrayList<>();
    private List<RankAiDou.Data> rankAiDouList = new ArrayList<>();
    private List<RankRead.Data> rankReadList = new ArrayList<>();
    private List<RankNote.Data> rankNoteList = new ArrayList<>();

    /**
     * Loaded from shared preferences in initView only, so every request of this fragment instance
     * carries the values read then.
     */
    private String token, studentId;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Without arguments type keeps its default of 0, and none of the branches below run.
        if (getArguments() != null) {
            type = getArguments().getInt("READ_TYPE");
            LogUtils.loge("传过来的type = " + type);
            currentPage = 1;
        }

        token = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        studentId = SPUtils.getSharedStringData(getActivity(), "CHILD_ID");

        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);

        // No refresh flag is set for this first load, so setXData handles its answer by the flag
        // the new adapter's page bean starts with.
        if (type == 1) {
            rankScoreAdapter = new RankScoreAdapter(getActivity(), rankScoreList);
            irecyclerView.setAdapter(rankScoreAdapter);
            getRankScore();
        } else if (type == 2) {
            rankNoteAdapter = new RankNoteAdapter(getActivity(), rankNoteList);
            irecyclerView.setAdapter(rankNoteAdapter);
            getRankNote();
        } else if (type == 3) {
            rankReadAdapter = new RankReadAdapter(getActivity(), rankReadList);
            irecyclerView.setAdapter(rankReadAdapter);
            getRankRead();
        } else if (type == 4) {
            rankAiDouAdapter = new RankAiDouAdapter(getActivity(), rankAiDouList);
            irecyclerView.setAdapter(rankAiDouAdapter);
            getRankAiDou();
        }
    }

    /**
     * Each call builds a new request from the fields as they are now, so currentPage has to be
     * updated before it; "10" and both filters are the same for every page.
     */
    private void getRankScore() {
        mPresenter.getRankScore(new GetRankingListBean(token, currentPage, "10", studentId, dateType, rankType));
    }

    private void getRankNote() {
        mPresenter.getRankNote(new GetRankingListBean(token, currentPage, "10", studentId, dateType, rankType));
    }

    private void getRankRead() {
        mPresenter.getRankRead(new GetRankingListBean(token, currentPage, "10", studentId, dateType, rankType));
    }

    private void getRankAiDou() {
        mPresenter.getRankAiDou(new GetRankingListBean(token, currentPage, "10", studentId, dateType, rankType));
    }

    /**
     * Only page 1 can switch to the empty layout; an empty first page hides the list and skips
     * setScoreData. Any later page, empty or not, goes to setScoreData so the footer can report
     * the end.
     */
    @Override
    public void returnRankScore(RankScore rankScore) {
        List<RankScore.Data> dataList = rankScore.data;
        if (currentPage == 1) {
            if (dataList.size() > 0) {
                irecyclerView.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                setScoreData(dataList);
            } else {
                irecyclerView.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            setScoreData(dataList);
        }
    }

    /**
     * With a pending refresh the spinner stops and all rows are replaced. Otherwise rows replace
     * the list on page 1 or are appended on later pages, hiding the footer; an empty page instead
     * sets the footer to THE_END. For example, a load-more for page 3 that returns nothing keeps
     * pages 1 and 2 on screen and shows THE_END.
     */
    private void setScoreData(List<RankScore.Data> dataList) {
        if (rankScoreAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            rankScoreAdapter.replaceAll(dataList);
        } else {
            if (dataList.size() > 0) {
                if (currentPage == 1) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    rankScoreAdapter.replaceAll(dataList);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    rankScoreAdapter.addAll(dataList);
                }
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    /**
     * Same handling as returnRankScore for AiDou rows; it uses rankAiDouAdapter, which exists only
     * when type is 4.
     */
    @Override
    public void returnRankAiDou(RankAiDou rankAiDou) {
        List<RankAiDou.Data> dataList = rankAiDou.data;
        if (currentPage == 1) {
            if (dataList.size() > 0) {
                irecyclerView.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                setAiDouData(dataList);
            } else {
                irecyclerView.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            setAiDouData(dataList);
        }
    }

    /**
     * Applies setScoreData's replace, append or end rules to rankAiDouAdapter.
     */
    private void setAiDouData(List<RankAiDou.Data> dataList) {
        if (rankAiDouAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            rankAiDouAdapter.replaceAll(dataList);
        } else {
            if (dataList.size() > 0) {
                if (currentPage == 1) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    rankAiDouAdapter.replaceAll(dataList);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    rankAiDouAdapter.addAll(dataList);
                }
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    /**
     * Same handling as returnRankScore for read rows; it uses rankReadAdapter, which exists only
     * when type is 3.
     */
    @Override
    public void returnRankRead(RankRead rankRead) {
        List<RankRead.Data> dataList = rankRead.data;
        if (currentPage == 1) {
            if (dataList.size() > 0) {
                irecyclerView.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                setReadData(dataList);
            } else {
                irecyclerView.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            setReadData(dataList);
        }
    }

    /**
     * Applies setScoreData's replace, append or end rules to rankReadAdapter.
     */
    private void setReadData(List<RankRead.Data> dataList) {
        if (rankReadAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            rankReadAdapter.replaceAll(dataList);
        } else {
            if (dataList.size() > 0) {
                if (currentPage == 1) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    rankReadAdapter.replaceAll(dataList);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    rankReadAdapter.addAll(dataList);
                }
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    /**
     * Same handling as returnRankScore for note rows; it uses rankNoteAdapter, which exists only
     * when type is 2.
     */
    @Override
    public void returnRankNote(RankNote rankNote) {
        List<RankNote.Data> dataList = rankNote.data;
        if (currentPage == 1) {
            if (dataList.size() > 0) {
                irecyclerView.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                setNoteData(dataList);
            } else {
                irecyclerView.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            setNoteData(dataList);
        }
    }

    /**
     * Applies setScoreData's replace, append or end rules to rankNoteAdapter.
     */
    private void setNoteData(List<RankNote.Data> dataList) {
        if (rankNoteAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            rankNoteAdapter.replaceAll(dataList);
        } else {
            if (dataList.size() > 0) {
                if (currentPage == 1) {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    rankNoteAdapter.replaceAll(dataList);
                } else {
                    irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    rankNoteAdapter.addAll(dataList);
                }
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    /**
     * Binding after the base class inflates the root is what fills irecyclerView and rlEmpty,
     * which all later view calls use.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Every failure stops the spinner. A failed later page gives back the page that onLoadMore
     * added and hides the footer so the next load-more retries it; page 1 is never decremented.
     */
    @Override
    public void showErrorTip(String msg) {
        irecyclerView.setRefreshing(false);
        if (currentPage > 1) {
            currentPage--;
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    /**
     * Left empty: loading is shown only by the refresh spinner and the load-more footer.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void onRefresh() {
        // Skipped entirely while the list view is not bound, so no page reset or request happens
        // then.
        if (irecyclerView != null) {
            // Returning to page 1 with the refresh flag set makes setXData replace the list and
            // stop the spinner when the answer arrives.
            currentPage = 1;
            irecyclerView.setRefreshing(true);
            if (type == 1) {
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
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Like onRefresh, does nothing while the list view is not bound.
        if (irecyclerView != null) {
            // The footer shows loading, the page moves forward and the refresh flag is cleared so
            // the answer is appended; from page 1 this requests page 2.
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            currentPage++;
            if (type == 1) {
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

    /**
     * Shared with MonthAllSchoolFragment; the layout must contain the irecyclerView and rl_empty
     * views bound above.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_classranking;
    }

}
