/*
 * Shows the user's video comments page by page in a pull-to-refresh, load-more IRecyclerView, with
 * an empty-state view. On entry, initView posts true on RxBus under the tag "remove_msg". It then
 * requests page 1 of size 10, wrapped with the app token in a GetMessageBean. Replies come back
 * through returnMyVideoComment, which reads the adapter's page-bean refresh flag set by onRefresh
 * and onLoadMore. On a refresh it replaces rows and toggles the empty view; on load-more it
 * appends a page.
 */
package com.brileto.alingdu_parent.ui.feature.child.activity;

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
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.GetMessageBean;
import com.brileto.alingdu_parent.bean.MyVideoCommentBean;
import com.brileto.alingdu_parent.ui.feature.child.adapter.MyVideoCommentAdapter;
import com.brileto.alingdu_parent.ui.feature.child.contract.MyCommentContract;
import com.brileto.alingdu_parent.ui.feature.child.model.MyCommentModel;
import com.brileto.alingdu_parent.ui.feature.child.presenter.MyCommentPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyCommentActivity extends BaseActivity<MyCommentPresenter, MyCommentModel> implements MyCommentContract.View, OnRefreshListener, OnLoadMoreListener {
    Toolbar mToolbar;
    IRecyclerView mIRecyclerView;
    RelativeLayout rl_empty;
    private MyVideoCommentAdapter mMyVideoCommentAdapter;
    private List<MyVideoCommentBean.MyVideoComment>  data=new ArrayList<>();
    /**
     * 1-based page number, reset to 1 by onRefresh and incremented by onLoadMore before each
     * request.
     */
    private int currentPage =1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_mycomment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        // Any RxBus subscriber to "remove_msg" receives true each time this screen's view is set
        // up.
        RxBus.getInstance().post("remove_msg",true);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAfterTransition exists from API 21 onward; below that the activity just
                // finishes.
                if (Build.VERSION.SDK_INT >= 21) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        // Token, page and size travel together in one GetMessageBean: here "1" and "10".
        mPresenter.videoCommentRequest(new GetMessageBean(AppApplication.getToken(),currentPage+"","10"));
        initRecy();
    }

    /**
     * Builds the adapter over the cleared data list and registers this activity for
     * pull-to-refresh and load-more.
     */
    private void initRecy() {
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        data.clear();
        mMyVideoCommentAdapter = new MyVideoCommentAdapter(mContext, data);
        mIRecyclerView.setAdapter(mMyVideoCommentAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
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

    @Override
    public void returnMyVideoComment(MyVideoCommentBean bean) {
        LogUtils.loge("返回的视频评论数据为"+bean.toString());
        List<MyVideoCommentBean.MyVideoComment> list=bean.data;
        if (mMyVideoCommentAdapter.getPageBean().isRefresh()) {
            // Only refresh replies touch rl_empty: an empty refresh shows it and a non-empty one
            // hides it. An empty load-more page leaves it alone and sets the footer to THE_END
            // instead.
            if(list.size()==0){
                rl_empty.setVisibility(View.VISIBLE);
            }else{
                rl_empty.setVisibility(View.GONE);
            }
            mIRecyclerView.setRefreshing(false);
            mMyVideoCommentAdapter.replaceAll(list);
        } else {
            if (list.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mMyVideoCommentAdapter.addAll(list);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }

    }

    @Override
    public void onRefresh() {
        mMyVideoCommentAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        mIRecyclerView.setRefreshing(true);
        // Always asks for page "1" again, so the replace in returnMyVideoComment shows the first
        // 10 comments.
        mPresenter.videoCommentRequest(new GetMessageBean(AppApplication.getToken(),currentPage+"","10"));
    }

    @Override
    public void onLoadMore(View view) {
        mMyVideoCommentAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page is raised before sending, so going from page 2 asks for "3".
        currentPage++;
        mPresenter.videoCommentRequest(new GetMessageBean(AppApplication.getToken(),currentPage+"","10"));
    }
}
