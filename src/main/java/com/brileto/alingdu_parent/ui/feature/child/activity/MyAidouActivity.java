/*
 * Shows the user's aidou balance and a paged list of aidou detail records in a pull-to-refresh,
 * load-more IRecyclerView. initView asks the presenter for page 1 with a page size of 10. The
 * presenter answers through returnAidouList, which stores and shows the balance and then chooses
 * between the empty view and the list. onRefresh and onLoadMore set the adapter's page-bean
 * refresh flag and currentPage before each new request. setData reads both of these to decide
 * whether to replace or append rows, so they must be set before the request goes out.
 */
package com.brileto.alingdu_parent.ui.feature.child.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.brileto.alingdu_parent.ui.feature.child.adapter.MyAidouAdapter;
import com.brileto.alingdu_parent.ui.feature.child.contract.AidouListContract;
import com.brileto.alingdu_parent.ui.feature.child.model.AiDouListModel;
import com.brileto.alingdu_parent.ui.feature.child.presenter.AiDouListPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyAidouActivity extends BaseActivity<AiDouListPresenter, AiDouListModel> implements AidouListContract.View, OnRefreshListener, OnLoadMoreListener {
    IRecyclerView irc_myaidou;
    TextView tv_rule;
    ImageView iv_back;

    RelativeLayout rlEmpty;
    TextView tvAidouNum;

    private String mToken;
    private MyAidouAdapter mMyAidouAdapter;
    /**
     * 1-based page number sent as a string with each request. It is reset to 1 on refresh and
     * incremented before each load-more request.
     */
    private int currentPage = 1;
    /**
     * Backing list handed to the adapter when the adapter is built; initView clears it first.
     */
    private List<AidouListBean.AidouList> data = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields read by initView and the callbacks, through
        // MyAidouActivity_ViewBinding.
        ButterKnife.bind(this);



    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myaidou;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model, so responses come back to
        // returnAidouList.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Asks for page currentPage, which is 1 here, with 10 items per page; the token comes from
        // the application.
        mPresenter.aidouListRequest(AppApplication.getToken(),currentPage+"","10");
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
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnAidouList(AidouListBean bean) {
        LogUtils.loge("返回的爱豆详细"+bean.toString());
        // Saves the balance string under the shared-preference key "aidounum" as well as showing
        // it.
        SPUtils.setSharedStringData(mContext,"aidounum",bean.data.aiDouNum);
        tvAidouNum.setText(bean.data.aiDouNum);
        // On the first page, an empty detail list swaps the list for rlEmpty. Later pages never
        // touch the empty view, so an empty later page only ends paging inside setData.
        if(currentPage==1){
            if(bean.data.detailsList.size()==0){
                rlEmpty.setVisibility(View.VISIBLE);
                irc_myaidou.setVisibility(View.GONE);
            }else{
                rlEmpty.setVisibility(View.GONE);
                irc_myaidou.setVisibility(View.VISIBLE);
                setData(bean);
            }
        }else{
            setData(bean);
        }

    }

    /**
     * Merges one page of details into the adapter, choosing replace or append from the refresh
     * flag and currentPage.
     */
    private void setData(AidouListBean bean) {
        List<AidouListBean.AidouList> list=bean.data.detailsList;
        // A refresh reply stops the spinner and replaces all rows, whatever its size.
        if (mMyAidouAdapter.getPageBean().isRefresh()) {
            irc_myaidou.setRefreshing(false);
            mMyAidouAdapter.replaceAll(list);
        } else {
            // A non-empty load-more page hides the footer, then replaces rows on page 1 or appends
            // them later; an empty page sets the footer to THE_END. Example: after onLoadMore
            // moves currentPage from 2 to 3, a 10-item reply is appended below the rows already
            // shown.
            if (list.size() > 0) {
                if(currentPage==1){
                    irc_myaidou.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    mMyAidouAdapter.replaceAll(list);
                }else{
                    irc_myaidou.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    mMyAidouAdapter.addAll(list);
                }

            } else {
                irc_myaidou.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void onRefresh() {
        // Skips the request when the recycler field is unset.
        if (irc_myaidou != null) {
            mMyAidouAdapter.getPageBean().setRefresh(true);
            currentPage = 1;
            irc_myaidou.setRefreshing(true);
            mPresenter.aidouListRequest(AppApplication.getToken(),currentPage+"","10");
        }
    }



    @Override
    public void onLoadMore(View view) {
        if (irc_myaidou != null) {
            mMyAidouAdapter.getPageBean().setRefresh(false);
            irc_myaidou.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            // The increment comes before the request, so the next page is the one sent: from page
            // 1 this asks for "2" with size "10".
            currentPage++;
            mPresenter.aidouListRequest(AppApplication.getToken(),currentPage+"","10");
        }
    }
}
