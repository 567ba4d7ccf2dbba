/*
 * Shows the signed-in user's videos as a paged list with pull-to-refresh and load-more, and
 * deletes a video after the user confirms. initView wires up the list and sends the first page
 * request. The presenter answers through returnMyVideo, which replaces or appends according to the
 * refresh flag that onRefresh or onLoadMore stored on the adapter's page bean just before asking.
 * Those two handlers share currentPage as the only page cursor. Deletion is started by a "delete"
 * event on the Rx bus, not by a direct adapter callback.
 */
package com.brileto.alingdu_parent.ui.mine.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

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
import com.brileto.alingdu_parent.ui.mine.adapter.MyVideoAdapter;
import com.brileto.alingdu_parent.ui.mine.contract.MyVideoContract;
import com.brileto.alingdu_parent.ui.mine.model.MyVideoModel;
import com.brileto.alingdu_parent.ui.mine.presenter.MyVideoPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MyVideoActivity extends BaseActivity<MyVideoPresenter, MyVideoModel> implements MyVideoContract.View, OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.irc_my_video)
    IRecyclerView mIRecyclerView;
    /**
     * Page cursor, sent as a string with a fixed page size of "10". Refresh resets it to 1 and
     * load-more increments it before requesting, so the first load-more asks for page 2.
     */
    private int currentPage = 1;
    private MyVideoAdapter mMyVideoAdapter;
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
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        // Cleared before the adapter is built so the list starts out empty.
        data.clear();
        //刷新加载
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mMyVideoAdapter = new MyVideoAdapter(mContext, data);
        mIRecyclerView.setAdapter(mMyVideoAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        LoadMoreFooterView loadMoreFooterView = new LoadMoreFooterView(mContext);
        ((TextView) loadMoreFooterView.getTheEndView()).setText("没有更多视频信息啦");
        // Initial load of page 1. It does not set the page bean's refresh flag, so how the answer
        // is merged depends on that flag's starting value.
        mPresenter.myVideoRequest(new GetMyVideoBean(AppApplication.getToken(), "" + currentPage, "10"));
        //删除点击
        mRxManager.on("delete", new Action1<RemoveTran>() {
            @Override
            public void call(final RemoveTran removeTran) {
                // The dialog callbacks capture removeTran, so each confirmation deletes the video
                // from the event that opened that dialog.
                new android.app.AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Light_Dialog_Alert_Self).setTitle("温馨提示").setMessage("确定删除该视频吗").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.deleteRequest(new DeleteVideoBean(AppApplication.getToken(), removeTran.videoId));
                        // The row is removed at once, without waiting for returnDelete, which only
                        // logs. The event's position is two above the adapter index: position 5
                        // removes index 3.
                        mMyVideoAdapter.removeAt(removeTran.position - 2);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }
        });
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
    public void returnMyVideo(MyNewVideoBean myVideoBean) {
        // The response nests videos inside groups. They are flattened in order into one list, so
        // an empty outer or inner list simply adds nothing.
        List<MyNewVideoBean.MyNewVideo> datas = new ArrayList<>();
        for (MyNewVideoBean.Data data : myVideoBean.data) {
            for (MyNewVideoBean.MyNewVideo myNewVideo : data.data) {
                datas.add(myNewVideo);
            }
        }
        LogUtils.loge("返回的我的视频结果为" + datas.size());
        // A refresh answer replaces the whole list and stops the spinner. A load-more answer
        // appends, and an empty page switches the footer to its end state instead of hiding it.
        if (mMyVideoAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mMyVideoAdapter.replaceAll(datas);
        } else {
            if (datas.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mMyVideoAdapter.addAll(datas);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnDelete(BaseResponse baseResponse) {
        LogUtils.loge("视频删除返回结果" + baseResponse.toString());
    }

    @Override
    public void onRefresh() {
        // Guarded because the adapter exists only after initView has run.
        if (mMyVideoAdapter != null) {
            mMyVideoAdapter.getPageBean().setRefresh(true);
            currentPage = 1;
            mIRecyclerView.setRefreshing(true);
            mPresenter.myVideoRequest(new GetMyVideoBean(AppApplication.getToken(), "" + currentPage, "10"));
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (mMyVideoAdapter != null) {
            // The flag is set before the request so that returnMyVideo appends rather than
            // replaces.
            mMyVideoAdapter.getPageBean().setRefresh(false);
            mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            currentPage++;
            mPresenter.myVideoRequest(new GetMyVideoBean(AppApplication.getToken(), "" + currentPage, "10"));
        }
    }
}
