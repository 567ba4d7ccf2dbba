/*
 * Shows a paged list of a child's reading records for a chosen date range and lets the user play
 * each record's voice clip. Every request goes through the presenter with the token, the CHILD_ID
 * preference, the current startTime and endTime, the page number and a page size of "10". The
 * answer arrives in returnReadTask, which replaces or appends rows depending on the adapter page
 * bean's refresh flag. RxManager events feed in the dates (choose_time), start a new search
 * (query) and clear the play marks (stop_play_mark). The play state in selection, isPlay and
 * playPosition is shared between the fragment and the inner adapter, which redraws the play and
 * pause icons from it.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ACache;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ChooseTimeBean;
import com.brileto.alingdu_parent.bean.GetReadTaskBean;
import com.brileto.alingdu_parent.bean.ReadTaskBean;
import com.brileto.alingdu_parent.ui.feature.child.contract.ReadCountContract;
import com.brileto.alingdu_parent.ui.feature.child.model.ReadCountModel;
import com.brileto.alingdu_parent.ui.feature.child.presenter.ReadCountPresenter;
import com.brileto.alingdu_parent.utils.MediaPlayUtil;
import com.brileto.alingdu_parent.utils.StringUtil;
import com.brileto.alingdu_parent.widget.ChooseWindow;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ReadCountFragment extends BaseFragment<ReadCountPresenter, ReadCountModel> implements ReadCountContract.View, View.OnClickListener,
        OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.irecyclerView)
    IRecyclerView mIRecyclerView;
    private ReadCountAdapter mReadCountAdapter;
    @BindView(R.id.tv_date)
    TextView tv_date;
    /**
     * 1-based page counter: onLoadMore advances it, while onRefresh and a query reset it to 1, and
     * a failed load-more moves it back one.
     */
    private int currentPage = 1;
    /**
     * Both dates hold text in TimeUtil.dateFormatYMD form; they stay empty until initView sets
     * them.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * The same list instance is handed to the adapter, so clearing it here also empties what the
     * adapter shows.
     */
    private List<ReadTaskBean.ReadTask> data = new ArrayList<>();
    private ChooseWindow mChooseWindow;
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_readcount;
    }

    @Override
    protected void initView() {
        // Cleared first so a re-created view does not keep rows from an earlier view.
        data.clear();
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mReadCountAdapter = new ReadCountAdapter(getActivity(), data);
        mIRecyclerView.setAdapter(mReadCountAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        // Both ends default to today, so the first request covers one day, with start and end set
        // to the same date.
        startTime = TimeUtil.formatData(TimeUtil.dateFormatYMD, System.currentTimeMillis());
        endTime = TimeUtil.formatData(TimeUtil.dateFormatYMD, System.currentTimeMillis());
        // The page number is sent as text, so page 1 goes out as "1".
        mPresenter.readTaskRequest(new GetReadTaskBean(AppApplication.getToken(), SPUtils.getSharedStringData(getActivity(), "CHILD_ID"), startTime, endTime, currentPage + "", "10"));
        mRxManager.on("choose_time", new Action1<ChooseTimeBean>() {
            @Override
            public void call(ChooseTimeBean mChooseTimeBean) {
                // Type 1 sets the start date, type 2 sets the end date, and any other type is
                // ignored. No request is sent here; the new dates are used at the next query,
                // refresh or load-more.
                switch (mChooseTimeBean.type) {
                    case 1:
                        startTime = mChooseTimeBean.time;
                        break;
                    case 2:
                        endTime = mChooseTimeBean.time;
                        break;
                }
            }
        });
        //查询
        mRxManager.on("query", new Action1<ChooseWindow>() {
            @Override
            public void call(ChooseWindow mChooseWindow) {
                LogUtils.loge("查询的时间区间" + startTime + "--" + endTime);
                // Both dates are parsed with the same format and compared in milliseconds. Equal
                // dates pass, so a one-day range is accepted.
                long startTimeLong = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMD, startTime);
                long endTimeLong = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMD, endTime);
                if (startTimeLong > endTimeLong) {
                    ToastUitl.showShort("开始时间不能大于结束时间");
                    // Returning before dismiss keeps the window open, so the user can correct the
                    // range.
                    return;
                }
                mChooseWindow.dismiss();
                // Old rows are removed and the adapter is told right away, so they are gone before
                // the new first page arrives.
                mIRecyclerView.removeAllViews();
                data.clear();
                mReadCountAdapter.notifyDataSetChanged();
                currentPage = 1;
                // The page bean's refresh flag is not touched here, so returnReadTask replaces or
                // appends according to the last refresh or load-more. In both cases the list has
                // just been emptied.
                mPresenter.readTaskRequest(new GetReadTaskBean(AppApplication.getToken(), SPUtils.getSharedStringData(getActivity(), "CHILD_ID"), startTime, endTime, currentPage + "", "10"));
            }
        });
        mRxManager.on("stop_play_mark", new Action1<Boolean>() {
            @Override
            public void call(Boolean ischange) {
                //停止播放
                selection = -1;
                isPlay = false;
                playPosition = -1;
                mReadCountAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The flag is set before the request so that returnReadTask and showErrorTip know whether
        // to end a pull-to-refresh or a footer load.
        mReadCountAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        mIRecyclerView.setRefreshing(true);
        mPresenter.readTaskRequest(new GetReadTaskBean(AppApplication.getToken(), SPUtils.getSharedStringData(getActivity(), "CHILD_ID"), startTime, endTime, currentPage + "", "10"));
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        mReadCountAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page is advanced before the request, so the request asks for the next page;
        // showErrorTip undoes the step if it fails.
        currentPage++;
        mPresenter.readTaskRequest(new GetReadTaskBean(AppApplication.getToken(), SPUtils.getSharedStringData(getActivity(), "CHILD_ID"), startTime, endTime, currentPage + "", "10"));
    }

    @Override
    public void showErrorTip(String msg) {
        if (mReadCountAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
        } else {
            // If page 3 fails, currentPage falls back to 2, so the next onLoadMore asks for page 3
            // again. The guard keeps the counter from going below 1.
            if (currentPage > 1) {
                currentPage--;
            }
            mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnReadTask(ReadTaskBean readTaskBean) {
        LogUtils.loge("返回的阅读统计数据为" + readTaskBean.toString());
        // The range echoed by the server is cached under start_time and end_time. The header shows
        // that range, not the local fields.
        ACache.get(getActivity()).put("start_time", readTaskBean.data.startTime);
        ACache.get(getActivity()).put("end_time", readTaskBean.data.endTime);
        tv_date.setText(readTaskBean.data.startTime + "至" + readTaskBean.data.endTime);
        List<ReadTaskBean.ReadTask> readTasks = readTaskBean.data.list;
        // A refresh replaces every row. A load-more with items appends them and hides the footer.
        // An empty load-more shows the THE_END footer.
        if (mReadCountAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mReadCountAdapter.replaceAll(readTasks);
        } else {
            if (readTasks.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mReadCountAdapter.addAll(readTasks);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    /**
     * Every row uses the single item_readcount layout; getItemViewType always returns 0.
     */
    public class ReadCountAdapter extends MultiItemRecycleViewAdapter<ReadTaskBean.ReadTask> {

        public ReadCountAdapter(Context context, List<ReadTaskBean.ReadTask> data) {
            super(context, data, new MultiItemTypeSupport<ReadTaskBean.ReadTask>() {
                @Override
                public int getLayoutId(int itemType) {
                    return R.layout.item_readcount;
                }

                @Override
                public int getItemViewType(int position, ReadTaskBean.ReadTask realRecourse) {
                    return 0;
                }
            });
        }

        @Override
        public void convert(final ViewHolderHelper helper, final ReadTaskBean.ReadTask item) {
            helper.setText(R.id.tv_name, item.studentName);
            helper.setText(R.id.tv_score, item.score);
            helper.setText(R.id.tv_bean_count, item.loveBean);
            final String mediaPath = item.voiceUrl;
            final ImageView iv_play = helper.getView(R.id.iv_play);
            final ImageView iv_pause = helper.getView(R.id.iv_pause);
            // With no voiceUrl the play area is hidden and tv_play is shown in its place.
            if (StringUtil.isEmpty(mediaPath)) {
                helper.setVisible(R.id.rl_play, false);
                helper.setVisible(R.id.tv_play, true);
            } else {
                helper.setVisible(R.id.rl_play, true);
                helper.setVisible(R.id.tv_play, false);
                // Only the row last tapped follows isPlay: it shows the pause icon while playing
                // and the play icon otherwise. Every other row shows the play icon.
                if (selection == helper.getLayoutPosition()) {
                    LogUtils.loge("点击就要执行" + selection + " " + helper.getAdapterPosition());
                    if (isPlay == true) {
                        LogUtils.loge("播放");
                        iv_play.setVisibility(View.GONE);
                        iv_pause.setVisibility(View.VISIBLE);
                    } else {
                        LogUtils.loge("暂停");
                        iv_play.setVisibility(View.VISIBLE);
                        iv_pause.setVisibility(View.GONE);
                    }
                } else {
                    iv_play.setVisibility(View.VISIBLE);
                    iv_pause.setVisibility(View.GONE);
                }

            }
            // The listener is set on every bind, including rows whose play area is hidden.
            helper.setOnClickListener(R.id.rl_play, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playRecord(helper, mediaPath, iv_play, iv_pause);
                }
            });
        }

        /**
         * Toggles playback for the tapped row. With nothing playing, it starts this row's clip. If
         * this row is already playing, it stops. If another row is playing, it stops that clip and
         * starts this one. The final notifyDataSetChanged redraws the icons for the new state.
         */
        private void playRecord(final ViewHolderHelper helper, final String mediaPath, ImageView ivPlay, ImageView ivPause) {
            selection = helper.getLayoutPosition();
            if (MediaPlayUtil.getInstance().isPlaying()) {
                if (playPosition == selection) {
                    MediaPlayUtil.getInstance().stop();
                    isPlay = false;
                } else {
                    MediaPlayUtil.getInstance().stop();
                    playPosition = helper.getLayoutPosition();
                    // The stream address is a fixed base address followed by the item's voiceUrl.
                    MediaPlayUtil.getInstance().playFromNet(mContext, "https://student-media.example/" + mediaPath);
                    isPlay = true;
                    // When the clip ends, only isPlay is cleared; selection stays, so the row goes
                    // back to its play icon.
                    MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            isPlay = false;
                            notifyDataSetChanged();
                        }
                    });
                }
            } else {
                playPosition = helper.getLayoutPosition();
                MediaPlayUtil.getInstance().playFromNet(mContext, "https://student-media.example/" + mediaPath);
                isPlay = true;
                MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        isPlay = false;
                        notifyDataSetChanged();
                    }
                });
            }
            notifyDataSetChanged();
        }

    }

    /**
     * Play state shared by the fragment and its adapter. selection is the row last tapped,
     * playPosition is the row whose clip was last started (-1 means none), and isPlay says whether
     * that clip is marked as playing.
     */
    private int selection = -1;
    private boolean isPlay = false;
    private int playPosition = -1;

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared MediaPlayUtil player when the fragment is destroyed.
        MediaPlayUtil.getInstance().release();
    }
}
