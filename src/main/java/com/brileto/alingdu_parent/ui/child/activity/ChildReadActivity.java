/*
 * Shows a child's reading record. Two totals come from a PerformanceBean.Performance passed in the
 * intent, and a paged list of reads is loaded through ChildReadPresenter for the child id stored
 * under CHILD_ID. Refresh restarts at page 1 and load-more asks for the next page. returnChildRead
 * flattens the nested response into rows, then replaces or appends them according to the adapter's
 * refresh flag.
 */
package com.brileto.alingdu_parent.ui.child.activity;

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
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.ChildReadBean;
import com.brileto.alingdu_parent.bean.GetChildReadBean;
import com.brileto.alingdu_parent.bean.PerformanceBean;
import com.brileto.alingdu_parent.ui.child.adapter.ChildReadAdapter;
import com.brileto.alingdu_parent.ui.child.contract.ChildReadContract;
import com.brileto.alingdu_parent.ui.child.model.ChildReadModel;
import com.brileto.alingdu_parent.ui.child.presenter.ChildReadPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: ChildRead页面
 */
public class ChildReadActivity extends BaseActivity<ChildReadPresenter, ChildReadModel> implements ChildReadContract.View, OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.irc_child_read)
    IRecyclerView mIRecyclerView;
    @Bind(R.id.tv_text_count)
    TextView tv_text_count;
    @Bind(R.id.tv_book_count)
    TextView tv_book_count;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    private ChildReadAdapter mChildReadAdapter;
    /**
     * Page sent as the third request argument, as a string. It is 1 at start and on refresh, and
     * is raised before each load-more.
     */
    private int currentPage = 1;
    private String recentDay = "180";
    private List<ChildReadBean.ChildRead> data = new ArrayList<>();
    private List<Integer> index = new ArrayList<>();
    private PerformanceBean.Performance mPerformance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_childread;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Builds the adapter first, so the request made at the end of initView has somewhere to
        // put its rows.
        initRecy();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAfterTransition exists only from API 21; older devices use a plain finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        // The intent must carry a Performance under "performance". Its readBookCount and readCount
        // fill the two header texts before the first page is requested.
        mPerformance = (PerformanceBean.Performance) getIntent().getSerializableExtra("performance");
        tv_book_count.setText("阅读本数: "+mPerformance.readBookCount+"本");
        tv_text_count.setText("总字数: "+mPerformance.readCount);
        mPresenter.childReadRequest(new GetChildReadBean(AppApplication.getToken(), "10", currentPage + "", SPUtils.getSharedStringData(mContext, "CHILD_ID")));
    }

    private void initRecy() {
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        data.clear();
        mChildReadAdapter = new ChildReadAdapter(mContext, data);
        mIRecyclerView.setAdapter(mChildReadAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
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
    public void returnChildRead(ChildReadBean childReadBean) {
        LogUtils.loge("返回的吾儿阅读数据" + childReadBean.toString());
        // The response holds a list of lists, copied in order into one flat list; for example,
        // [[a, b], [c]] becomes [a, b, c]. The local data variable hides the field.
        List<ChildReadBean.ChildRead> datas = new ArrayList<ChildReadBean.ChildRead>();
        List<List<ChildReadBean.ChildRead>> data = childReadBean.data;
        for (List<ChildReadBean.ChildRead> childReadList : data) {
            for (ChildReadBean.ChildRead childRead : childReadList) {
                datas.add(childRead);
            }
        }
        LogUtils.loge("数组大小" + datas.size());
        // A refresh (flag set in onRefresh) stops the spinner and replaces all rows, even when the
        // page is empty. A load-more appends a non-empty page, or marks the footer THE_END when
        // nothing came back.
        if (mChildReadAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mChildReadAdapter.replaceAll(datas);
        } else {
            if (datas.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mChildReadAdapter.addAll(datas);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onRefresh() {
        // The flag must be set before requesting, so the response replaces the rows instead of
        // appending.
        mChildReadAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        mIRecyclerView.setRefreshing(true);
        mPresenter.childReadRequest(new GetChildReadBean(AppApplication.getToken(), "10", currentPage + "", SPUtils.getSharedStringData(mContext, "CHILD_ID")));
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Clearing the flag makes the response append. The page is raised first, so the first
        // load-more asks for page 2.
        mChildReadAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        mPresenter.childReadRequest(new GetChildReadBean(AppApplication.getToken(), "10", currentPage + "", SPUtils.getSharedStringData(mContext, "CHILD_ID")));
    }

}
