/*
 * Lists the audio items of one book entry, chosen by the eagleId argument, for the current child.
 * Each request sends the token, the child id and eagleId to the presenter. returnEagleDetail then
 * either builds a new adapter over the returned items or shows the empty view. Bus events let
 * other screens move the highlighted item, ask for a reload, or reload after the CHILD_ID
 * preference has changed. The last nonempty item list is kept in a public static field.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.EagleDetail;
import com.brileto.alingdu_parent.bean.EagleDetailBean;
import com.brileto.alingdu_parent.bean.PositionBean;
import com.brileto.alingdu_parent.ui.adapter.EagleSoundAdapter;
import com.brileto.alingdu_parent.ui.feature.eagle.detail.EagleDetailContract;
import com.brileto.alingdu_parent.ui.feature.eagle.detail.EagleDetailModel;
import com.brileto.alingdu_parent.ui.feature.eagle.detail.EagleDetailPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class EagleSoundListFragment extends BaseFragment<EagleDetailPresenter, EagleDetailModel> implements EagleDetailContract.View {

    RecyclerView recyclerView;
    /**
     * Shared by all instances and replaced only when a response has at least one item, so an empty
     * response keeps the previous list.
     */
    public static List<EagleDetail.DataBean.BookVideosBean> bookVideos = new ArrayList<>();
    String token;
    String studentId;
    EagleSoundAdapter eagleSoundAdapter;
    /**
     * Stays 0 when no arguments are given, because Bundle.getInt defaults to 0.
     */
    private int eagleId;
    RelativeLayout rlEmpty;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_eaglesoundlist;
    }

    @Override
    protected void initView() {
        // The token and the child id are read once here; after this, only the update_eagleList
        // event reads the child id again.
        token = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        studentId = SPUtils.getSharedStringData(getActivity(), "CHILD_ID");

        if (getArguments() != null) {
            eagleId = getArguments().getInt("eagleId");
        }
        getData();
        mRxManager.on("refresh_eagleList", new Action1<PositionBean>() {
            @Override
            public void call(PositionBean positionBean) {
                LogUtils.loge("refresh_eagleList");
                // The play position carried by the event is passed to the current adapter, which
                // decides how that row is shown.
                int position = positionBean.playPosition;
                eagleSoundAdapter.setPosition(position);
            }
        });
        mRxManager.on("get_eagleList", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                getData();
            }
        });

        //重新读取孩子ID后刷新列表
        mRxManager.on("update_eagleList", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                studentId = SPUtils.getSharedStringData(getActivity(), "CHILD_ID");
                getData();
            }
        });
    }

    @Override
    public void onResume() {
        // Reloads each time the fragment resumes, so returning here refreshes the items and the
        // sign flag.
        super.onResume();
        getData();
    }

    private void getData() {
        mPresenter.getEagleDetail(new EagleDetailBean(token, studentId, eagleId));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);//绑定控件
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
    public void returnPlayCount(BaseResponse baseResponse) {
    }

    @Override
    public void returnEagleDetail(EagleDetail eagleDetail) {
        // Every nonempty response creates a new layout manager and a new adapter, so a position
        // set earlier through refresh_eagleList is not carried over.
        if (eagleDetail.data.bookVideos.size() > 0) {
            bookVideos = eagleDetail.data.bookVideos;
            rlEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Removing the item animator stops row change animations in this list.
            recyclerView.setItemAnimator(null);
            eagleSoundAdapter = new EagleSoundAdapter(getActivity(), eagleDetail.data.bookVideos);
            recyclerView.setAdapter(eagleSoundAdapter);
            eagleSoundAdapter.setEagleId(eagleId);
            eagleSoundAdapter.setIsSign(eagleDetail.data.isSign);
            // A nonzero isSign posts "change_buyFlag" to bus subscribers; a value of 0 only writes
            // a log line.
            if (eagleDetail.data.isSign == 0) {
                LogUtils.loge("不作处理");
            } else {
                RxBus.getInstance().post("change_buyFlag", true);
            }
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
