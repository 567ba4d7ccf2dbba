/*
 * Shows the signed-in user's own videos in a pull-to-refresh, load-more list and lets the user
 * delete one. Each list request goes through the presenter with the token, the page number and a
 * page size of 10. The result comes back in returnMyVideo, which reads the adapter's page flag to
 * decide whether to replace the list (refresh) or append to it (load more). onRefresh and
 * onLoadMore set that flag and the page counter before requesting, so that state must be in place
 * before the matching response arrives. Deletion starts from a "delete" event, asks for
 * confirmation, then calls the presenter and drops the row locally.
 */
package com.brileto.alingdu_parent.ui.feature.mine.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.DeleteVideoBean;
import com.brileto.alingdu_parent.bean.GetMyVideoBean;
import com.brileto.alingdu_parent.bean.MyNewVideoBean;
import com.brileto.alingdu_parent.bean.RemoveTran;
import com.brileto.alingdu_parent.ui.feature.mine.adapter.MyVideoAdapter;
import com.brileto.alingdu_parent.ui.feature.mine.contract.MyVideoContract;
import com.brileto.alingdu_parent.ui.feature.mine.presenter.MyVideoPresenter;
import com.brileto.alingdu_parent.ui.model.MyVideoModel;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import rx.functions.Action1;

/**
 * 我的视频页面
 */
public class MyVideoActivity extends BaseActivity<MyVideoPresenter, MyVideoModel> implements MyVideoContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.irc_my_video)
    IRecyclerView mIRecyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * Created in initView over the data list; onRefresh and onLoadMore do nothing while it is
     * still null.
     */
    private MyVideoAdapter mMyVideoAdapter;
    //加载的页数
    private int currentPage = 1;
    //每一页的数据
    private List<MyNewVideoBean.MyNewVideo> data = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_myvideo;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAfterTransition exists only from API 21, so older devices fall back to a
                // plain finish.
                if (Build.VERSION.SDK_INT >= 21) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        // Emptied before the adapter is built on this list, so the screen starts with no rows.
        data.clear();
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //加载Adapter
        mMyVideoAdapter = new MyVideoAdapter(mContext, data);
        mIRecyclerView.setAdapter(mMyVideoAdapter);
        //Refresh相关
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        //加载到底的时候文字
        View footerView = new LoadMoreFooterView(mContext).getTheEndView();
        TextView textView = (TextView) footerView;
        textView.setText("没有更多视频信息啦");
        // First page request on opening; its result lands in returnMyVideo.
        mPresenter.myVideoRequest(new GetMyVideoBean(AppApplication.getToken(), currentPage + "", "10"));
        //删除视频
        mRxManager.on("delete", new Action1<RemoveTran>() {
            @Override
            public void call(final RemoveTran removeTran) {
                // Each "delete" event carries the video id and the row's list position; nothing is
                // removed until the user confirms in this dialog.
                new AlertDialog.Builder(mContext,R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                        .setTitle("温馨提示")
                        .setMessage("确定删除该视频吗")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //视频删除接口
                                mPresenter.deleteRequest(new DeleteVideoBean(AppApplication.getToken(),removeTran.videoId));
                                // The event position is two higher than the adapter's data index,
                                // so a RemoveTran at position 2 removes the first video. The row
                                // disappears as soon as the user confirms, without waiting for
                                // returnDelete.
                                mMyVideoAdapter.removeAt(removeTran.position-2);
                            }
                        }).setNegativeButton("取消",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }
        });
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * 接口回调
     *
     * @param bean
     */
    @Override
    public void returnMyVideo(MyNewVideoBean bean) {
        // Flattens the nested response: every inner video of every outer Data entry goes into one
        // list, in order; for example, two groups of 3 and 2 videos give 5 rows.
        List<MyNewVideoBean.MyNewVideo> dataCurrent = new ArrayList<>();
        for (MyNewVideoBean.Data da : bean.data) {
            for (MyNewVideoBean.MyNewVideo video : da.data) {
                dataCurrent.add(video);
            }
        }
        LogUtils.loge("返回的我的视频结果为" + dataCurrent.size());
        // The flag was set to true by onRefresh or to false by onLoadMore before the request went
        // out.
        if (mMyVideoAdapter.getPageBean().isRefresh()) {
            // The empty view is toggled only on refresh; an empty load-more page leaves it as it
            // is.
            if (dataCurrent.size() == 0) {
                rl_empty.setVisibility(View.VISIBLE);
            } else {
                rl_empty.setVisibility(View.GONE);
            }
            // Stops the spinner started in onRefresh, then replaces all rows with this page.
            mIRecyclerView.setRefreshing(false);
            mMyVideoAdapter.replaceAll(dataCurrent);
        } else {
            // A non-empty page hides the footer and appends its rows; an empty page switches the
            // footer to its end state instead.
            if (dataCurrent.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mMyVideoAdapter.addAll(dataCurrent);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status
                        .THE_END);
            }
        }
    }

    @Override
    public void returnDelete(BaseResponse bean) {
        // Only logs the response; the row was already removed when the user confirmed.
        LogUtils.loge("视频删除返回结果"+bean.toString());
    }

    @Override
    public void onRefresh() {
        if (mMyVideoAdapter != null) {
            mMyVideoAdapter.getPageBean().setRefresh(true);
            // Resets to page 1 so that a later load more asks for page 2.
            currentPage = 1;
            mIRecyclerView.setRefreshing(true);
            mPresenter.myVideoRequest(new GetMyVideoBean(AppApplication.getToken(), currentPage + "", "10"));
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (mMyVideoAdapter != null) {
            mMyVideoAdapter.getPageBean().setRefresh(false);
            mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            // Advanced before the request, so starting from page 1 this call asks for page 2.
            currentPage++;
            mPresenter.myVideoRequest(new GetMyVideoBean(AppApplication.getToken(), currentPage + "", "10"));
        }
    }
}
