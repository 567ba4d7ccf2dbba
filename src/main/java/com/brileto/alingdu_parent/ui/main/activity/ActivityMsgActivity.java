/*
 * Shows a paged message list that the presenter fills, ten items per request, with pull-to-refresh
 * and load-more on the IRecyclerView. Before each request, the refresh flag on the adapter's page
 * bean records whether it is a refresh or a load-more. The presenter callbacks returnMessage and
 * showErrorTip read that flag to decide whether to replace or append rows and which indicator to
 * reset. currentPage is shared by the request methods and the error callback: load-more advances
 * it and a failed load-more rolls it back.
 */
package com.brileto.alingdu_parent.ui.main.activity;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.GetMessageBean;
import com.brileto.alingdu_parent.bean.MessageBean;
import com.brileto.alingdu_parent.ui.adapter.MessageAdapter;
import com.brileto.alingdu_parent.ui.main.contract.MessageContract;
import com.brileto.alingdu_parent.ui.main.model.MessageModel;
import com.brileto.alingdu_parent.ui.main.presenter.MessagePresenter;

import java.util.ArrayList;
import java.util.List;

public class ActivityMsgActivity extends BaseActivity<MessagePresenter, MessageModel> implements MessageContract.View, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    /**
     * One-based page number, sent as a string; onRefresh resets it to 1, onLoadMore increments it
     * before requesting, and showErrorTip decrements it after a failed load-more but never below
     * 1.
     */
    private int currentPage = 1;
    Toolbar mToolbar;
    IRecyclerView mIRecyclerView;
    RelativeLayout rl_empty;
    /**
     * Backing list handed to the adapter in initView; it is cleared just before the adapter is
     * built.
     */
    private List<MessageBean.Message> data = new ArrayList<>();
    private MessageAdapter mMessageAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_activitymsg;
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
        // Requests the first page straight away with the same fixed arguments that onRefresh and
        // onLoadMore send.
        mPresenter.messageRequest(new GetMessageBean(AppApplication.getToken(), currentPage + "", "10", "1"));
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        data.clear();
        mMessageAdapter = new MessageAdapter(mContext, data);
        mIRecyclerView.setAdapter(mMessageAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        mIRecyclerView.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Flags the pending request as a refresh, so returnMessage replaces the list and
        // showErrorTip only stops the spinner.
        mMessageAdapter.getPageBean().setRefresh(true);
        //请求第一页的数据
        currentPage = 1;
        mIRecyclerView.setRefreshing(true);
        mPresenter.messageRequest(new GetMessageBean(AppApplication.getToken(), currentPage + "", "10", "1"));
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Flags a load-more before advancing the page; for example, from page 2 this asks for page
        // 3, and if it fails showErrorTip puts currentPage back to 2 so the next attempt asks for
        // 3 again.
        mMessageAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        mPresenter.messageRequest(new GetMessageBean(AppApplication.getToken(), currentPage + "", "10", "1"));
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        // A failed refresh only stops the spinner; a failed load-more hides the footer and undoes
        // the increment made in onLoadMore.
        if (mMessageAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
        } else {
            mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (currentPage > 1) {
                currentPage--;
            }
        }
    }

    @Override
    public void returnMessage(MessageBean bean) {
        List<MessageBean.Message> dataS = bean.data;
        LogUtils.loge("返回的消息结果" + bean.toString());
        // A refresh result shows the empty layout when it has zero items and replaces the
        // adapter's contents either way.
        if (mMessageAdapter.getPageBean().isRefresh()) {
            if(dataS.size()==0){
                rl_empty.setVisibility(View.VISIBLE);
            }else {
                rl_empty.setVisibility(View.GONE);
            }
            mIRecyclerView.setRefreshing(false);
            mMessageAdapter.replaceAll(bean.data);
        } else {
            // A non-empty load-more page is appended; an empty one switches the footer to THE_END
            // and leaves currentPage at that empty page's number.
            if (dataS.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mMessageAdapter.addAll(bean.data);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }
}
