package com.brileto.alingdu_parent.ui.main.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.GetMessageBean;
import com.brileto.alingdu_parent.bean.MessageBean;
import com.brileto.alingdu_parent.bean.MyVideoCommentBean;
import com.brileto.alingdu_parent.ui.adapter.MessageAdapter;
import com.brileto.alingdu_parent.ui.main.contract.MessageContract;
import com.brileto.alingdu_parent.ui.main.model.MessageModel;
import com.brileto.alingdu_parent.ui.main.presenter.MessagePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息: 通知消息 (活动、系统) 和评论消息两页; 首页有未读评论时 (hasMsg) 评论消息上显示红点, 读过后服务器不再计为未读
 */
public class MessageActivity extends BaseActivity<MessagePresenter, MessageModel> implements MessageContract.View, OnLoadMoreListener, View.OnClickListener {
    private Toolbar mToolbar;
    private TextView tv_notice, tv_comment, tv_msg_flag;
    private IRecyclerView mIRecyclerView;
    private RelativeLayout rl_empty;
    private MessageAdapter mMessageAdapter;
    private CommentAdapter mCommentAdapter;
    private boolean showComment;
    private int currentPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_notice = (TextView) findViewById(R.id.tv_notice);
        tv_comment = (TextView) findViewById(R.id.tv_comment);
        tv_msg_flag = (TextView) findViewById(R.id.tv_msg_flag);
        mIRecyclerView = (IRecyclerView) findViewById(R.id.irc_message);
        rl_empty = (RelativeLayout) findViewById(R.id.rl_empty);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_msg_flag.setVisibility(getIntent().getBooleanExtra("hasMsg", false) ? View.VISIBLE : View.GONE);
        tv_notice.setOnClickListener(this);
        tv_comment.setOnClickListener(this);
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mIRecyclerView.setOnLoadMoreListener(this);
        mMessageAdapter = new MessageAdapter(mContext, new ArrayList<MessageBean.Message>());
        mCommentAdapter = new CommentAdapter(mContext);
        showPage(false);
    }

    @Override
    public void onClick(View view) {
        showPage(view.getId() == R.id.tv_comment);
    }

    private void showPage(boolean comment) {
        showComment = comment;
        tv_notice.setTextColor(getResources().getColor(comment ? R.color.text_normal : R.color.main_color));
        tv_comment.setTextColor(getResources().getColor(comment ? R.color.main_color : R.color.text_normal));
        if (comment) {
            tv_msg_flag.setVisibility(View.GONE);
        }
        mIRecyclerView.setAdapter(comment ? mCommentAdapter : mMessageAdapter);
        currentPage = 1;
        request();
    }

    private void request() {
        if (showComment) {
            mCommentAdapter.getPageBean().setRefresh(currentPage == 1);
            mPresenter.commentMessageRequest(new GetMessageBean(AppApplication.getToken(), currentPage + "", "10"));
        } else {
            mMessageAdapter.getPageBean().setRefresh(currentPage == 1);
            mPresenter.messageRequest(new GetMessageBean(AppApplication.getToken(), currentPage + "", "10"));
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        request();
    }

    @Override
    public void returnMessage(MessageBean bean) {
        if (!showComment) {
            show(mMessageAdapter, bean.data);
        }
    }

    @Override
    public void returnCommentMessage(MyVideoCommentBean bean) {
        if (showComment) {
            show(mCommentAdapter, bean.data);
        }
    }

    /** 第一页替换列表 (没有消息时显示空页), 之后的页接在后面 */
    private <T> void show(MultiItemRecycleViewAdapter<T> adapter, List<T> list) {
        if (adapter.getPageBean().isRefresh()) {
            rl_empty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
            adapter.replaceAll(list);
        } else if (list.size() > 0) {
            mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            adapter.addAll(list);
        } else {
            mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        if (currentPage > 1) {
            currentPage--;
            mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    /** 评论消息: 谁评论了哪个视频, 评论内容和时间 */
    private static class CommentAdapter extends MultiItemRecycleViewAdapter<MyVideoCommentBean.MyVideoComment> {
        CommentAdapter(Context context) {
            super(context, new ArrayList<MyVideoCommentBean.MyVideoComment>(), new MultiItemTypeSupport<MyVideoCommentBean.MyVideoComment>() {
                @Override
                public int getLayoutId(int itemType) {
                    return R.layout.item_message;
                }

                @Override
                public int getItemViewType(int position, MyVideoCommentBean.MyVideoComment comment) {
                    return 0;
                }
            });
        }

        @Override
        public void convert(ViewHolderHelper helper, MyVideoCommentBean.MyVideoComment comment) {
            helper.setText(R.id.tv_title, comment.commentatorNickName + " 评论了《" + comment.vedioTitle + "》");
            helper.setText(R.id.tv_date, TimeUtil.formatData(TimeUtil.dateFormat, Long.parseLong(comment.commentDate)));
            helper.setText(R.id.tv_content, comment.commentMsg);
        }
    }
}
