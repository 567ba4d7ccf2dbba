/*
 * Runs a reading-task screen: a ViewPager with two note-list fragments switched by two header
 * tabs, links to three other screens, and a bottom comment bar with a soft-keyboard panel. The
 * fragments talk to this activity through RxBus events ("share_content", "note_reply",
 * "note_award", "hideSoft") that carry the tapped item's view, position, view holder and share
 * data. The handlers keep these in fields, and later presenter callbacks write into that item's
 * views in place. So a "note_reply" event must come before a like or comment result can update the
 * right row. Unsent comment drafts are kept per item position in a map shared with AppApplication.
 */
package com.brileto.alingdu_parent.ui.feature.readtask;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.app.AppConstant;
import com.brileto.alingdu_parent.bean.CommentBean;
import com.brileto.alingdu_parent.bean.NoteRewardStudentBean;
import com.brileto.alingdu_parent.bean.ShareListBean;
import com.brileto.alingdu_parent.bean.TranBean;
import com.brileto.alingdu_parent.ui.feature.readtask.evaluationdata.EvaluationDataActivity;
import com.brileto.alingdu_parent.ui.feature.readtask.notes.NotesContract;
import com.brileto.alingdu_parent.ui.feature.readtask.notes.NotesModel;
import com.brileto.alingdu_parent.ui.feature.readtask.notes.NotesPresenter;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.RankingListActivity;
import com.brileto.alingdu_parent.ui.feature.readtask.readprogress.ReadProgressActivity;
import com.brileto.alingdu_parent.ui.fragment.ChildNotesFragment;
import com.brileto.alingdu_parent.ui.fragment.ClassNotesFragment;
import com.brileto.alingdu_parent.utils.KeywordUtil;
import com.brileto.alingdu_parent.utils.StringUtil;
import com.brileto.alingdu_parent.widget.RewardResultDialog;
import com.brileto.alingdu_parent.widget.ShareWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * Acts as the presenter's view for like, comment and reward results. It also listens for focus
 * changes on the comment box and handles clicks for the tabs, navigation entries and send button.
 */
public class ReadTaskActivity extends BaseActivity<NotesPresenter, NotesModel> implements NotesContract.View, View.OnFocusChangeListener, View.OnClickListener {
    LinearLayout llReadProgres, llEvaluationData, llRankingList, ll_layout, ll_out_layout;
    TextView tvClassNotes, tvChildrenNotes;
    ViewPager viewpager;
    ImageView iv_back;
    private FragmentPagerAdapter fragmentPagerAdapter;
    private List<String> names = new ArrayList<String>();
    /**
     * Index 0 holds the class-notes fragment and index 1 the child-notes fragment; the tab styling
     * in onPageSelected and onClick depends on this order.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    ClassNotesFragment classNotesFragment;
    ChildNotesFragment childNotesFragment;

    EditText et_message;
    RelativeLayout rl_foot_bar, rl_toolbar;
    TextView tv_send, tvSend;
    /**
     * Set from the item in the last "note_reply" event; it is the suffix of the like-state
     * preference keys and the target id sent with a comment.
     */
    private String shareContentId, zanName = "";
    /**
     * The first three are filled by each "share_content" event and read by the share methods;
     * intent_zanName mirrors the liker-name list last written to preferences.
     */
    String shareContent, shareTitle, shareUrl, intent_zanName;
    private ShareWindow mShareWindow;
    private HashMap<Integer, Integer> mZanMap;
    private HashMap<Integer, String> mZanNameMap;
    private HashMap<Integer, Integer> mZanCountMap;
    /**
     * View holder of the note row from the last "note_reply" event; returnSupport and
     * returnComment change views inside this row.
     */
    private ViewHolderHelper mHelper;
    private int zanCount;
    private int selfCount;
    /**
     * Root view of the row from the latest share or reply event; it anchors the share window and
     * is measured by the keyboard polling runnable.
     */
    private View commentView;
    /**
     * Adapter position of the row being replied to, used as the draft key in mEtmap.
     */
    private int position;
    /**
     * Reward amount from the last "note_award" event, shown in the reward result dialog text.
     */
    String aidouNum;
    /**
     * Last non-empty text seen by the watcher. It survives closeSoftPanel's setText(""), because
     * empty text skips the assignment, so returnComment can still show what was sent.
     */
    private String commentContent;
    /**
     * Refers to the same map object as AppApplication.etmap, so drafts keyed by row position are
     * shared with anything else that uses that map.
     */
    private HashMap<Integer, String> mEtmap;
    private ShareListBean.Share mShare;

    @Override
    public int getLayoutId() {
        return R.layout.activity_readtask;
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void returnShareList(ShareListBean shareListBean) {
    }

    /**
     * Toggles the like state of the current row from the per-note "1"/"0" flag in preferences. It
     * expects tv_zan_count to hold a plain integer. Liked with count 3 and names "A、B、Me" gives
     * count 2 and names "A、B". Liked with count 1 gives 0 and hides the liker row. Not liked with
     * count 0 gives 1 and only the user's nickname.
     */
    @Override
    public void returnSupport(BaseResponse baseResponse) {
        LogUtils.loge("点赞返回结果" + baseResponse.toString());
        String isZan = SPUtils.getSharedStringData(this, AppConstant.ZAN + shareContentId);
        TextView tvZanCount = mHelper.getView(R.id.tv_zan_count);
        int zanNum = Integer.valueOf(tvZanCount.getText().toString());
        LogUtils.loge("点赞数量为(fragment) = " + zanNum + ", isZan = " + isZan);
        TextView tvZanName = mHelper.getView(R.id.tv_zan_name);
        String zanNamesOld = String.valueOf(tvZanName.getText().toString());
        // A stored "1" means the user had liked this note, so this response is treated as an
        // unlike; any other value is treated as a like.
        if (isZan.equals("1")) {
            tvZanCount.setText(String.valueOf(zanNum - 1));
            SPUtils.setSharedStringData(this, AppConstant.ZAN + shareContentId, "0");
            mHelper.setImageResource(R.id.iv_zan, R.drawable.note_fabulous);
            if (zanNum - 1 >= 1) {
                mHelper.setVisible(R.id.ll_support, true);
                // Arrays.asList is fixed-size, so it is copied into an ArrayList to allow
                // remove(), which drops only the first entry equal to the nickname.
                List<String> names = new ArrayList<>(Arrays.asList(zanNamesOld.split("、")));
                names.remove(SPUtils.getSharedStringData(this, "NICKNAME"));
                String zanNames = TextUtils.join("、", names);
                mHelper.setText(R.id.tv_zan_name, zanNames);
                intent_zanName = zanNames;
                // Persists the new liker list under a per-note key, so the names can be read back
                // later without the view.
                SPUtils.setSharedStringData(this, AppConstant.ZANNAME + shareContentId, intent_zanName);
            } else {//此时点赞数为0
                mHelper.setVisible(R.id.ll_support, false);
                intent_zanName = "";
                SPUtils.setSharedStringData(this, AppConstant.ZANNAME + shareContentId, intent_zanName);
            }
        } else {
            tvZanCount.setText(String.valueOf(zanNum + 1));
            SPUtils.setSharedStringData(this, AppConstant.ZAN + shareContentId, "1");
            mHelper.setImageResource(R.id.iv_zan, R.drawable.note_fabulous_no);
            // Only the like path asks listeners to refresh the note list; the unlike path posts
            // nothing.
            RxBus.getInstance().post("refresh_noteList", true);
            mHelper.setVisible(R.id.ll_support, true);
            // With at least one other liker the nickname is joined with "、", e.g. "A" becomes
            // "A、Me"; otherwise the list is the nickname alone.
            if (zanNum + 1 > 1) {
                mHelper.setText(R.id.tv_zan_name, tvZanName.getText().toString() + "、" + SPUtils.getSharedStringData(this, "NICKNAME"));
                intent_zanName = tvZanName.getText().toString() + "、" + SPUtils.getSharedStringData(this, "NICKNAME");
                SPUtils.setSharedStringData(this, AppConstant.ZANNAME + shareContentId, intent_zanName);
            } else {
                mHelper.setText(R.id.tv_zan_name, SPUtils.getSharedStringData(this, "NICKNAME"));
                intent_zanName = SPUtils.getSharedStringData(this, "NICKNAME");
                SPUtils.setSharedStringData(this, AppConstant.ZANNAME + shareContentId, intent_zanName);
            }
        }
    }

    @Override
    public void returnComment(BaseResponse baseResponse) {//笔记评论返回结果
        LogUtils.loge("评论结果" + baseResponse.toString());
        // Only code "200" adds a line; other results are logged and ignored.
        if (baseResponse.code.equals("200")) {
            LinearLayout ll_view = mHelper.getView(R.id.ll_comment_container);
            ll_view.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = 20;
            // Builds one comment line locally instead of reloading. It shows "nickname:" plus
            // commentContent, with the prefix given to KeywordUtil in nick_color, and adds it with
            // a 20 px top margin. The text comes from commentContent because the input box was
            // already cleared when the comment was sent.
            View view = View.inflate(mContext, R.layout.item_comments, null);
            TextView et_content = (TextView) view.findViewById(R.id.tv_comment_content);
            String mContent = SPUtils.getSharedStringData(mContext, "NICKNAME") + ":";
            String mText = mContent + commentContent;
            et_content.setText(KeywordUtil.matcherSearchTitle(getResources().getColor(R.color.nick_color), mText,
                    mContent));
            ll_view.addView(view, params);
        }
    }

    @Override
    public void returnRewardStudent(BaseResponse baseResponse) {
        LogUtils.loge("返回的打赏结果为" + baseResponse.toString());
        // Non-"200" responses show nothing; the result dialog appears only on success.
        if (!baseResponse.code.equals("200")) {
            return;
        }
        final RewardResultDialog rewardResultDialog = new RewardResultDialog(this, R.layout.dialog_awardresult, R.id.iv_reward_return);
        rewardResultDialog.setListener(new RewardResultDialog.OnItemClickListener() {
            @Override
            public void OnItemClick(RewardResultDialog dialog, View view) {
                if (view.getId() == R.id.iv_reward_return) {
                    rewardResultDialog.dismiss();
                }
            }
        });
        // The amount text is set after show(); it combines the AWARD_STUDENT preference with
        // aidouNum.
        rewardResultDialog.show();
        TextView tv_awardNum = (TextView) rewardResultDialog.findViewById(R.id.tv_award_num);
        tv_awardNum.setText("奖赏" + SPUtils.getSharedStringData(mContext, "AWARD_STUDENT") + aidouNum + "爱豆");
        // Tells subscribers to reload the bean balance after a successful reward.
        RxBus.getInstance().post("get_beancount", true);
    }


    @Override
    public void returnNoteRewardStudent(BaseResponse baseResponse) {//笔记奖赏
        LogUtils.loge("返回的打赏结果为" + baseResponse.toString());
        if (!baseResponse.code.equals("200")) {
            return;
        }
        final RewardResultDialog rewardResultDialog = new RewardResultDialog(this, R.layout.dialog_awardresult, R.id.iv_reward_return);
        rewardResultDialog.setListener(new RewardResultDialog.OnItemClickListener() {
            @Override
            public void OnItemClick(RewardResultDialog dialog, View view) {
                if (view.getId() == R.id.iv_reward_return) {
                    rewardResultDialog.dismiss();
                }
            }
        });
        rewardResultDialog.show();
        TextView tv_awardNum = (TextView) rewardResultDialog.findViewById(R.id.tv_award_num);
        tv_awardNum.setText("奖赏" + SPUtils.getSharedStringData(mContext, "AWARD_STUDENT") + aidouNum + "爱豆");
        RxBus.getInstance().post("get_beancount", true);
    }

    @Override
    public void showLoading(String message) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model before any request method is called.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The views must be looked up before setListener and the watcher and listener setup below
        // use them.
        initViews();
        setListener();
        // Assigned before the event handlers are registered, since "note_reply" and the text
        // watcher both read it.
        mEtmap = AppApplication.etmap;
        mZanMap = new HashMap<>();
        mZanNameMap = new HashMap<>();
        mZanCountMap = new HashMap<>();
        mZanCountMap.clear();
        mZanNameMap.clear();
        mZanMap.clear();
        fragments.add(createListFragment(1));
        fragments.add(createListFragment1(2));
        // The adapter returns the fragments built above instead of creating new ones, so
        // getItem(position) always maps to the fixed fragments list.
        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewpager.setAdapter(fragmentPagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Makes swiping give the same tab look as tapping the tabs in onClick: the
                // selected tab gets the filled background and white text, the other gets
                // main_color text.
                if (position == 0) {
                    tvClassNotes.setBackgroundResource(R.drawable.bg_shape_left);
                    tvClassNotes.setTextColor(getResources().getColor(R.color.white));
                    tvChildrenNotes.setBackgroundDrawable(null);
                    tvChildrenNotes.setTextColor(getResources().getColor(R.color.main_color));
                    tvChildrenNotes.setBackgroundResource(R.drawable.shape_news_detail1);
                } else if (position == 1) {
                    tvChildrenNotes.setBackgroundResource(R.drawable.bg_shape_right1);
                    tvChildrenNotes.setTextColor(getResources().getColor(R.color.white));
                    tvClassNotes.setBackgroundDrawable(null);
                    tvClassNotes.setTextColor(getResources().getColor(R.color.main_color));
                    tvClassNotes.setBackgroundResource(R.drawable.bg_shape_left1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        //分享类
        mRxManager.on("share_content", new Action1<TranBean>() {
            @Override
            public void call(TranBean tranBean) {
                // Each share event stores the row and share texts, builds a new ShareWindow and
                // shows it at the bottom of the window, anchored to the row's view. QQ and WeChat
                // start a share and cancel dismisses the window.
                commentView = tranBean.view;
                shareContent = tranBean.share.shareContent.shareContent;
                shareTitle = tranBean.share.shareContent.contentTitle;
                shareUrl = tranBean.share.shareUrl;
                mShareWindow = new ShareWindow(mContext, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.iv_qq:
                                shareToQQ();
                                break;
                            case R.id.iv_wechat:
                                shareToWetchat();
                                break;
                            case R.id.tv_cancel:
                                mShareWindow.dismiss();
                                break;
                        }
                    }
                });
                mShareWindow.showAtLocation(commentView, Gravity.BOTTOM, 0, 0);
            }
        });
        //笔记评论回复
        mRxManager.on("note_reply", new Action1<TranBean>() {
            @Override
            public void call(TranBean tranBean) {
                // Captures the target row context for sending and for the result callbacks. It
                // restores that row's saved draft or shows the hint, then opens the input panel.
                position = tranBean.position;
                commentView = tranBean.view;
                shareContentId = tranBean.share.shareContent.shareContentId + "";
                mHelper = tranBean.helper;
                if (StringUtil.isEmpty(mEtmap.get(position))) {
                    et_message.setHint("请输入您的评论(300字以内)");
                } else {
                    et_message.setText(mEtmap.get(position));
                }
                openSoftPanel();
            }
        });
        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns once the length reaches 300; nothing here cuts the text.
                if (s.length() >= 300) {
                    Toast.makeText(mContext, "评论字数已经达到最大", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text is saved as the row's draft and enables the send styling. Empty
                // text leaves the saved draft in place, so clearing the box on close keeps it for
                // the next reply.
                if (!StringUtil.isEmpty(s.toString())) {
                    mEtmap.put(position, s.toString());
                    commentContent = s.toString();
                    tv_send.setBackgroundResource(R.drawable.shape_send_unable);
                    tv_send.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_send.setBackgroundResource(R.drawable.shape_send_enable);
                    tv_send.setTextColor(getResources().getColor(R.color.login_hint));
                }
            }
        });
        et_message.setOnFocusChangeListener(this);
        et_message.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touch handling to the EditText.
                return false;
            }
        });
        ll_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch anywhere on the outer layout closes the comment panel; returning false
                // lets the touch still reach the views below.
                closeSoftPanel();
                return false;
            }
        });
        mRxManager.on("hideSoft", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                closeSoftPanel();
            }
        });

        //笔记奖赏
        mRxManager.on("note_award", new Action1<NoteRewardStudentBean>() {
            @Override
            public void call(NoteRewardStudentBean rewardStudentBean) {
                // Sends the reward request and keeps the amount for the dialog that
                // returnNoteRewardStudent shows.
                LogUtils.loge("笔记打赏-rewardStudentBean = " + rewardStudentBean);
                mPresenter.noteRewardStudentRequest(rewardStudentBean);
                aidouNum = rewardStudentBean.integralCount;
                LogUtils.loge("笔记打赏-aidouNum = " + aidouNum);
            }
        });
    }

    /**
     * Visible-frame bottom from the previous poll of showSoftPanel; 0 means no sample yet.
     */
    private int mShowLastHeight;

    private void setListener() {
        // All of these clicks are sent to onClick, which switches on the view id.
        llReadProgres.setOnClickListener(this);
        llEvaluationData.setOnClickListener(this);
        llRankingList.setOnClickListener(this);
        tvClassNotes.setOnClickListener(this);
        tvChildrenNotes.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_send.setOnClickListener(this);
    }

    private void initViews() {
        llReadProgres = (LinearLayout) findViewById(R.id.ll_readProgress);
        llEvaluationData = (LinearLayout) findViewById(R.id.ll_evaluationData);
        llRankingList = (LinearLayout) findViewById(R.id.ll_rankingList);
        tvClassNotes = (TextView) findViewById(R.id.tv_classNotes);
        tvChildrenNotes = (TextView) findViewById(R.id.tv_childrenNotes);
        viewpager = (ViewPager) findViewById(R.id.vp_readTask);
        iv_back = (ImageView) findViewById(R.id.iv_back);

        et_message = (EditText) findViewById(R.id.et_message);
        ll_layout = (LinearLayout) findViewById(R.id.ll_layout);
        rl_foot_bar = (RelativeLayout) findViewById(R.id.rl_foot_bar);
        tv_send = (TextView) findViewById(R.id.tv_send);
        ll_out_layout = (LinearLayout) findViewById(R.id.ll_out_layout);
        rl_toolbar = (RelativeLayout) findViewById(R.id.rl_toolbar);
    }

    private void openSoftPanel() {
        rl_foot_bar.setVisibility(View.VISIBLE);
        // Focusability is restored because closeSoftPanel and onFocusChange remove it.
        // requestFocus then triggers onFocusChange(true), which raises the keyboard.
        et_message.setFocusable(true);
        et_message.setFocusableInTouchMode(true);
        et_message.requestFocus();
    }

    private void shareToWetchat() {
        // Shares the stored title, text and link with a fixed icon image, straight to WeChat
        // through ShareSDK's one-key share.
        OnekeyShare onekeyShare = new OnekeyShare();
        onekeyShare.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52528675_1533707673/96.jpg");
        onekeyShare.setUrl(shareUrl);
        onekeyShare.setText(shareContent);
        onekeyShare.setTitle(shareTitle);
        onekeyShare.setPlatform(Wechat.NAME);
        onekeyShare.show(mContext);
    }

    private void shareToQQ() {
        OnekeyShare onekeyShare = new OnekeyShare();
        onekeyShare.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52528675_1533707673/96.jpg");
        // Unlike the WeChat path, the QQ share passes the link as the title link.
        onekeyShare.setTitleUrl(shareUrl);
        onekeyShare.setText(shareContent);
        onekeyShare.setTitle(shareTitle);
        onekeyShare.setPlatform(QQ.NAME);
        onekeyShare.show(mContext);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * READ_TYPE 1 is passed to the class-notes fragment and 2 to the child-notes fragment; the
     * instance is also kept in a field.
     */
    private Fragment createListFragment(int type) {//班级笔记
        classNotesFragment = new ClassNotesFragment();
        Bundle args = new Bundle();
        args.putInt("READ_TYPE", type);
        classNotesFragment.setArguments(args);
        return classNotesFragment;
    }

    private Fragment createListFragment1(int type) {//孩子笔记
        childNotesFragment = new ChildNotesFragment();
        Bundle args = new Bundle();
        args.putInt("READ_TYPE", type);
        childNotesFragment.setArguments(args);
        return childNotesFragment;
    }

    private Runnable runnable = new Runnable() {

        public void run() {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void sendComment() {//发送评论
        // An empty box only shows a toast. Otherwise the row's draft is cleared first, the trimmed
        // text is sent with the token and note id, and the panel is closed.
        if (StringUtil.isEmpty(et_message.getText().toString())) {
            ToastUitl.showShort("评论不能为空!");
        } else {
            mEtmap.put(position, "");
            mPresenter.commentRequest(new CommentBean(AppApplication.getToken(), et_message.getText().toString().trim(), shareContentId, "0"));
            closeSoftPanel();
        }
    }

    private void closeSoftPanel() {
        // Removing focusability takes focus away from the box, so onFocusChange(false) hides the
        // keyboard. The text is then cleared, but the watcher's empty branch keeps the stored
        // draft.
        et_message.setFocusable(false);
        et_message.setFocusableInTouchMode(false);
        rl_foot_bar.setVisibility(View.GONE);
        et_message.setText("");
    }

    /**
     * True while the comment box has focus; the polling runnable reposts itself only while this
     * holds.
     */
    private boolean softPanelIsShow = false;

    private Handler handler = new Handler();
    /**
     * Polls the visible-frame bottom every 10 ms until two samples in a row match and are below
     * the screen height, meaning the keyboard has settled. With a 1920 screen, the samples 1920,
     * 1200, 1100, 1100 stop at the fourth. It then reads the row and foot-bar positions and resets
     * the sample to 0.
     */
    final Runnable showSoftPanel = new Runnable() {
        public void run() {
            // 我在操作软键盘 ,获取当前的高度
            final int nowShowHeight = getDecorViewHeight();
            // 如果获取的高度相等,并且只等于上 一次的高度
            if (mShowLastHeight == nowShowHeight && nowShowHeight != DisplayUtil.getScreenHeight(mContext)) {
                int[] rlLocation = new int[2];
                rl_foot_bar.getLocationOnScreen(rlLocation);
                int[] commentLocation = new int[2];
                commentView.getLocationOnScreen(commentLocation);
                int difference = commentLocation[1] + commentView.getHeight() - rlLocation[1];
                commentView.getLocationOnScreen(commentLocation);
                mShowLastHeight = 0;
                // Removes any pending copy of this runnable, so one settled reading ends the loop.
                handler.removeCallbacks(this);
            } else {
                // 否则获 取新的高度 和上次的高度不相等
                mShowLastHeight = nowShowHeight;
                if (softPanelIsShow) {
                    // Polling stops by itself once focus is lost, because softPanelIsShow turns
                    // false.
                    handler.postDelayed(this, 10);
                }
            }
        }
    };

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            softPanelIsShow = true;
            // The keyboard is forced up, and the settling poll starts 20 ms later.
            imm.showSoftInput(et_message, InputMethodManager.SHOW_FORCED);
            handler.postDelayed(showSoftPanel, 20);
        } else {
            softPanelIsShow = false;
            // Losing focus also removes focusability, so the box cannot regain focus until
            // openSoftPanel restores it.
            et_message.setFocusable(false);
            et_message.setFocusableInTouchMode(false);
            imm.hideSoftInputFromWindow(et_message.getWindowToken(), 0); // 隐藏键盘
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_readProgress:
                startActivity(ReadProgressActivity.class);
                break;
            case R.id.ll_evaluationData:
                startActivity(EvaluationDataActivity.class);
                break;
            case R.id.ll_rankingList:
                startActivity(RankingListActivity.class);
                break;
            case R.id.tv_classNotes:
                tvClassNotes.setBackgroundResource(R.drawable.bg_shape_left);
                tvClassNotes.setTextColor(getResources().getColor(R.color.white));
                tvChildrenNotes.setBackgroundDrawable(null);
                tvChildrenNotes.setTextColor(getResources().getColor(R.color.main_color));
                tvChildrenNotes.setBackgroundResource(R.drawable.shape_news_detail1);
                // setCurrentItem also fires onPageSelected when the page changes, which applies
                // the same styling again.
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_childrenNotes:
                tvChildrenNotes.setBackgroundResource(R.drawable.bg_shape_right1);
                tvChildrenNotes.setTextColor(getResources().getColor(R.color.white));
                tvClassNotes.setBackgroundDrawable(null);
                tvClassNotes.setTextColor(getResources().getColor(R.color.main_color));
                tvClassNotes.setBackgroundResource(R.drawable.bg_shape_left1);
                viewpager.setCurrentItem(1);

                break;
            case R.id.tv_send:
                // Sending uses the row, position and note id captured by the last "note_reply"
                // event.
                sendComment();
                break;
        }
    }

    private int getDecorViewHeight() {
        // 获取窗口可见区域的底部位置
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }

}
