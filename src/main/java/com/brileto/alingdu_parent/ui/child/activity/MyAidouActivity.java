/*
 * Shows a paged list of Aidou records in an IRecyclerView and stores the latest Aidou total in
 * shared preferences. initView sends the first request for page 1 with a page size of 10.
 * Pull-to-refresh resets to page 1, and load-more advances currentPage. Each of these sets the
 * adapter's page-bean refresh flag before calling the presenter. returnAidouList reads that flag
 * to decide whether the response replaces the list or is appended to it.
 */
package com.brileto.alingdu_parent.ui.child.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.AidouListBean;
import com.brileto.alingdu_parent.ui.child.adapter.MyAidouAdapter;
import com.brileto.alingdu_parent.ui.child.contract.AidouListContract;
import com.brileto.alingdu_parent.ui.child.model.AiDouListModel;
import com.brileto.alingdu_parent.ui.child.presenter.AiDouListPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyAidouActivity extends BaseActivity<AiDouListPresenter, AiDouListModel> implements AidouListContract.View, OnRefreshListener, OnLoadMoreListener {

    private String mToken;
    @Bind(R.id.irc_my_aidou)
    IRecyclerView irc_myaidou;
    private MyAidouAdapter mMyAidouAdapter;
    /**
     * Starts at 1; after two load-more calls it is 3, and the request sends "3" with a page size
     * of "10".
     */
    private int currentPage = 1;
    private List<AidouListBean.AidouList> data = new ArrayList<>();
    @Bind(R.id.tv_rule)
    TextView tv_rule;
    @Bind(R.id.iv_back)
    ImageView iv_back;


    @Override
    public int getLayoutId() {
        return R.layout.activity_myaidou;
    }

    @Override
    public void initPresenter() {

        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {



        mPresenter.aidouListRequest(AppApplication.getToken(), "" + currentPage, "10");
        data.clear();
        irc_myaidou.setLayoutManager(new LinearLayoutManager(mContext));
        mMyAidouAdapter = new MyAidouAdapter(mContext, data);
        irc_myaidou.setAdapter(mMyAidouAdapter);
        irc_myaidou.setOnRefreshListener(this);
        irc_myaidou.setOnLoadMoreListener(this);
        tv_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AidouRuleActivity.class);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
    public void returnAidouList(AidouListBean aidouListBean) {
        LogUtils.loge("返回的爱豆详细" + aidouListBean.toString());
        // The total is stored under the "aidounum" key on every response, whether from refresh,
        // load-more or the first load.
        SPUtils.setSharedStringData(mContext, "aidounum", aidouListBean.data.aiDouNum);
        List<AidouListBean.AidouList> data = aidouListBean.data.detailsList;
        // On page 1 a null element is inserted at index 0 of the returned list. The adapter
        // therefore receives one more item than the server sent, and it must accept a null at the
        // top.
        if (currentPage == 1){
            data.add(0,null);
        }
        // With the refresh flag set, the page replaces all items and ends the refresh spinner.
        // Otherwise a non-empty page is appended and hides the footer, while an empty page shows
        // the end footer.
        if (mMyAidouAdapter.getPageBean().isRefresh()) {
            irc_myaidou.setRefreshing(false);
            mMyAidouAdapter.replaceAll(data);
        } else {
            if (data.size() > 0) {
                irc_myaidou.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mMyAidouAdapter.addAll(data);
            } else {
                // currentPage was already advanced in onLoadMore and stays advanced when the page
                // comes back empty.
                irc_myaidou.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }


    @Override
    public void onRefresh() {
        // The flag must be set before the request so that returnAidouList takes the replace branch
        // for this response.
        mMyAidouAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        irc_myaidou.setRefreshing(true);
        mPresenter.aidouListRequest(AppApplication.getToken(), "" + currentPage, "10");
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        mMyAidouAdapter.getPageBean().setRefresh(false);
        irc_myaidou.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        mPresenter.aidouListRequest(AppApplication.getToken(), "" + currentPage, "10");
    }
}
