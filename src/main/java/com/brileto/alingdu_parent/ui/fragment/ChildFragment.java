/*
 * Shows one selected child's dashboard to a parent: ability score bars, reading and writing
 * performance, the bean balance, a flipping award ticker and a paged feed of shared content that
 * can be liked, commented on and shared. The selected child's id is kept in shared preferences
 * under "CHILD_ID". childRequest reads that id and fires the child-scoped presenter requests, and
 * the presenter answers through the return* methods, which fill the views. Events posted on
 * mRxManager by list items and other screens set position, mHelper, commentView and shareContentId
 * before a request is sent, so that returnSupport and returnComment can apply the answer to the
 * right feed item. A footer comment bar, whose keyboard state is tracked through focus changes and
 * a polling runnable, a child picker popup and a time-entry dialog complete the interactions.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ACache;
import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.AbilityScoreBean;
import com.brileto.alingdu_parent.bean.AwardBean;
import com.brileto.alingdu_parent.bean.AwardBeanConfig;
import com.brileto.alingdu_parent.bean.BeanCount;
import com.brileto.alingdu_parent.bean.ChangeBindBean;
import com.brileto.alingdu_parent.bean.CommentBean;
import com.brileto.alingdu_parent.bean.GetShareListBean;
import com.brileto.alingdu_parent.bean.GetTimeBean;
import com.brileto.alingdu_parent.bean.MessageUnreadBean;
import com.brileto.alingdu_parent.bean.MyChildBean;
import com.brileto.alingdu_parent.bean.NoticeBean;
import com.brileto.alingdu_parent.bean.PerformanceBean;
import com.brileto.alingdu_parent.bean.RollActivityBean;
import com.brileto.alingdu_parent.bean.SchoolMagazine;
import com.brileto.alingdu_parent.bean.ShareListBean;
import com.brileto.alingdu_parent.bean.Statistic;
import com.brileto.alingdu_parent.bean.SupportBean;
import com.brileto.alingdu_parent.bean.TranBean;
import com.brileto.alingdu_parent.ui.adapter.ShareListAdapter;
import com.brileto.alingdu_parent.ui.feature.child.activity.ChildCreateActivity;
import com.brileto.alingdu_parent.ui.feature.child.activity.ChildReadActivity;
import com.brileto.alingdu_parent.ui.feature.child.activity.MyAidouActivity;
import com.brileto.alingdu_parent.ui.feature.child.activity.MyChildTestActivity;
import com.brileto.alingdu_parent.ui.feature.chinesehomework.ChineseHomeworkActivity;
import com.brileto.alingdu_parent.ui.feature.payaidou.AiDouChargeActivity;
import com.brileto.alingdu_parent.ui.html5.schoolmagazine.SchoolMagazineActivity;
import com.brileto.alingdu_parent.ui.main.activity.MessageActivity;
import com.brileto.alingdu_parent.ui.main.contract.ChildContract;
import com.brileto.alingdu_parent.ui.main.model.ChildModel;
import com.brileto.alingdu_parent.ui.main.presenter.ChildPresenter;
import com.brileto.alingdu_parent.utils.KeywordUtil;
import com.brileto.alingdu_parent.utils.StringUtil;
import com.brileto.alingdu_parent.widget.ChooseChildWindow1;
import com.brileto.alingdu_parent.widget.ShareWindow;
import com.brileto.alingdu_parent.widget.timedialog.TimePickerDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import rx.functions.Action1;

/**
 * Acts as its own click, focus, pull-to-refresh and load-more listener, so onClick, onFocusChange,
 * onRefresh and onLoadMore below are all wired to views inside this class.
 */
public class ChildFragment extends BaseFragment<ChildPresenter, ChildModel> implements ChildContract.View, View.OnClickListener, OnRefreshListener, OnLoadMoreListener, View.OnFocusChangeListener {
    private static final String TAG = "ChildFragment";
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.iv_pull)
    ImageView iv_pull;
    @BindView(R.id.rl_pull)
    RelativeLayout rlPull;
    @BindView(R.id.ll_performance)
    LinearLayout ll_performance;
    @BindView(R.id.tv_read_count)
    TextView tv_read_count;
    @BindView(R.id.tv_read_total)
    TextView tv_read_total;
    @BindView(R.id.tv_create_count)
    TextView tv_create_count;
    @BindView(R.id.tv_create_total)
    TextView tv_create_total;
    @BindView(R.id.tv_create_rank)
    TextView tv_create_rank;
    @BindView(R.id.tv_read_rank)
    TextView tv_read_rank;
    @BindView(R.id.iv_read_rank)
    ImageView iv_read_rank;
    @BindView(R.id.iv_create_rank)
    ImageView iv_create_rank;
    @BindView(R.id.rl_choose)
    RelativeLayout rl_choose;
    @BindView(R.id.tv_childName)
    TextView tv_childName;
    @BindView(R.id.iv_pull_score)
    ImageView iv_pull_score;
    @BindView(R.id.rl_pull_score)
    RelativeLayout rlPullScore;
    @BindView(R.id.expand_performance)
    ExpandableLayout expand_performance;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.tv_get_nowscore)
    TextView tv_get_nowscore;
    @BindView(R.id.tv_get_nowshape)
    TextView tv_get_nowshape;
    @BindView(R.id.tv_gaikuo_nowscore)
    TextView tv_gaikuo_nowscore;
    @BindView(R.id.tv_gaikuo_nowshape)
    TextView tv_gaikuo_nowshape;
    @BindView(R.id.tv_tuili_nowscore)
    TextView tv_tuili_nowscore;
    @BindView(R.id.tv_tuili_nowshape)
    TextView tv_tuili_nowshape;
    @BindView(R.id.tv_get_hisscore)
    TextView tv_get_hisscore;
    @BindView(R.id.tv_get_hisshape)
    TextView tv_get_hisshape;
    @BindView(R.id.tv_gaikuo_hisscore)
    TextView tv_gaikuo_hisscore;
    @BindView(R.id.tv_gaikuo_hisshape)
    TextView tv_gaikuo_hisshape;
    @BindView(R.id.tv_tuili_hisscore)
    TextView tv_tuili_hisscore;
    @BindView(R.id.tv_tuili_hisshape)
    TextView tv_tuili_hisshape;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.expand_score)
    ExpandableLayout expand_score;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ll_child_create)
    LinearLayout ll_child_create;
    @BindView(R.id.ll_child_read)
    LinearLayout ll_child_read;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    @BindView(R.id.rl_foot_bar)
    RelativeLayout rl_foot_bar;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.IRecyclerView)
    IRecyclerView mIRecyclerView;
    @BindView(R.id.iv_charge)
    ImageView iv_charge;
    @BindView(R.id.tv_bean_count)
    TextView tv_bean_count;
    @BindView(R.id.ll_aidou)
    LinearLayout ll_aidou;
    @BindView(R.id.tv_msg_flag)
    TextView tv_msg_flag;
    @BindView(R.id.et_message)
    EditText et_message;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.viewFlipper)
    ViewFlipper mViewFlipper;

    @BindView(R.id.iv_campus)
    ImageView ivCampus;
    @BindView(R.id.ll_time_statistic)
    LinearLayout llTimeStatistic;

    @BindView(R.id.ll_test_score)
    LinearLayout ll_test_score;

    private ChooseChildWindow1 mChooseChildWindow1;
    private ChooseChildAdapter mChooseChildAdapter;
    private List<MyChildBean.MyChild> mMyChildList;
    private ShareWindow mShareWindow;
    private ShareListAdapter mShareListAdapter;
    /**
     * Page number sent with each share-list request. It is reset to 1 by childRequest, onRefresh
     * and a child switch, and incremented by onLoadMore.
     */
    private int currentPage = 1;
    /**
     * Backing list handed to ShareListAdapter in initRecy. childRequest and a child switch clear
     * it before the feed is reloaded.
     */
    private List<ShareListBean.Share> data = new ArrayList<>();
    /**
     * Award amounts from returnAwardNum, kept as strings and written to ACache under "awardNum".
     */
    private ArrayList<String> awardNum = new ArrayList<>();
    /**
     * Award amounts from returnAwardNumNew, kept as integers and written to ACache under
     * "awardNumNew".
     */
    private ArrayList<Integer> awardNumNew = new ArrayList<>();
    List<RollActivityBean.RollActivity> bannerData;
    private String zanName = "";
    private int zanCount;
    private String beannum;
    private String shareContentId;
    private boolean hasMsg = false;
    private ShareListBean.Share mShare;
    private String childId;
    /**
     * Index of the current child in mMyChildList; ChooseChildAdapter shows the check mark on this
     * row. returnMyChild sets it to -1 when the stored child id is not in the list.
     */
    private int selectPosition = 0;
    /**
     * Child ids in the same order as mMyChildList, rebuilt by returnMyChild only to look up
     * selectPosition.
     */
    private List<String> ids = new ArrayList<>();
    /**
     * True while the comment box holds focus; showSoftPanel keeps re-posting itself only while
     * this is set.
     */
    private boolean softPanelIsShow = false;
    /**
     * Runs the showSoftPanel polling; onDestroyView removes any pending run.
     */
    private Handler handler = new Handler();

    // 等软键盘高度稳定后，把当前评论条目滚动到输入栏上方
    final Runnable showSoftPanel = new Runnable() {
        // Waits for the keyboard height to settle before scrolling, because the visible frame
        // keeps shrinking while the keyboard animates in.
        @Override
        public void run() {
            // The keyboard counts as settled when two readings in a row match and differ from the
            // full screen height. Example on a 1920 px screen: the first reading is 1200, which
            // differs from the stored 0, so it is saved and the check runs again; the next reading
            // is also 1200, so the scroll runs.
            int decorViewHeight = getDecorViewHeight();
            if (mShowLastHeight == decorViewHeight
                    && decorViewHeight != DisplayUtil.getScreenHeight(getActivity())) {
                int[] location = new int[2];
                rl_foot_bar.getLocationOnScreen(location);

                int[] location2 = new int[2];
                commentView.getLocationOnScreen(location2);

                // y is the bottom of the tapped item on screen and i is how far that bottom lies
                // below the top of the footer bar. Example: item bottom 1400 and bar top 1100 give
                // i = 300, so the list scrolls 300 px to lift the item above the bar; a negative i
                // scrolls the other way.
                int y = location2[1] + commentView.getHeight();
                int i = y - location[1];


                mIRecyclerView.smoothScrollBy(i, 100);


                commentView.getLocationOnScreen(location2);

                // Resets the reading so the next time the keyboard opens, detection starts fresh
                // instead of matching a stale height.
                mShowLastHeight = 0;
                handler.removeCallbacks(this);

            } else {
                mShowLastHeight = decorViewHeight;
                // Losing focus clears the flag in onFocusChange, which ends this polling loop.
                if (softPanelIsShow) {
                    handler.postDelayed(this, 10);
                }
            }
        }
    };
    /**
     * Last visible frame bottom seen by showSoftPanel; 0 means no reading yet.
     */
    private int mShowLastHeight;
    /**
     * Latest non-empty text of the comment box, set by the text watcher; returnComment uses it to
     * build the comment row it appends.
     */
    private String commentContent;
    private String childName;
    private AbilityScoreBean.AbilityScore mData;
    private PerformanceBean.Performance mPerformance;
    /**
     * mZanCountMap, mZannameMap and mZanMap hold, per adapter position, the like count, the joined
     * liker names and the current user's own like count. They are seeded on the first like tap for
     * an item and then kept up to date locally by returnSupport, so repeated taps toggle without
     * refetching. All three are cleared whenever the list reloads, because positions then point at
     * different items.
     */
    private HashMap<Integer, Integer> mZanCountMap;
    private HashMap<Integer, String> mZannameMap;
    private int selfCount;
    /**
     * Adapter position of the item last targeted by a like or comment event; returnSupport,
     * returnComment and the draft map all key on it.
     */
    private int position;
    private HashMap<Integer, Integer> mZanMap;
    /**
     * Item view from the last share or comment event, used as the share popup anchor and as the
     * target that showSoftPanel scrolls into view.
     */
    private View commentView;
    /**
     * Draft comment text per adapter position. It is the same map object as AppApplication.etmap,
     * so drafts outlive this fragment's view.
     */
    private HashMap<Integer, String> mEtmap;
    /**
     * View helper of the item last targeted by a like or comment event, used to change that row in
     * place after the server answers.
     */
    private ViewHolderHelper mHelper;

    /**
     * Title, text and link of the feed item currently being shared, filled by the "share_content"
     * event and read by the four shareTo methods.
     */
    String shareContent;
    String shareTitle;
    String shareUrl;
    /**
     * Share data for the school magazine, filled by returnSchoolMagazine and passed to
     * SchoolMagazineActivity when iv_campus is tapped.
     */
    String school_shareTitle;
    String school_shareContent;
    String school_shareUrl;

    /**
     * Built the first time showTimeDialog runs and reused after that.
     */
    private Dialog timeDialog;
    String timeHour;
    String timeMin;

    /**
     * Connects this view and the model to the presenter, whose request results come back through
     * the return* callbacks below.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Maps are created before initRecy and childRequest run, and initRecy must come before
     * childRequest, because childRequest clears the maps and calls notifyDataSetChanged on
     * mShareListAdapter.
     */
    @Override
    protected void initView() {
        mEtmap = AppApplication.etmap;
        mZanMap = new HashMap<>();
        mZannameMap = new HashMap<>();
        mZanCountMap = new HashMap<>();

        mZanCountMap.clear();
        mZannameMap.clear();
        mZanMap.clear();

        // Syncs each arrow with its section's starting state, using the same icon pairing as the
        // toggles in onViewClicked: ic_pull when expanded, ic_push when collapsed.
        if (expand_performance.isExpanded()) {
            iv_pull.setBackgroundResource(R.drawable.ic_pull);
        } else {
            iv_pull.setBackgroundResource(R.drawable.ic_push);
        }
        if (expand_score.isExpanded()) {
            iv_pull_score.setBackgroundResource(R.drawable.ic_pull);
        } else {
            iv_pull_score.setBackgroundResource(R.drawable.ic_push);
        }
        initRecy();
        initRx();
        ll_test_score.setOnClickListener(this);
        ll_aidou.setOnClickListener(this);
        rl_choose.setOnClickListener(this);
        iv_charge.setOnClickListener(this);
        ll_child_create.setOnClickListener(this);
        ll_child_read.setOnClickListener(this);
        iv_message.setOnClickListener(this);
        // Startup requests: unread messages, both award amount lists, the award ticker, all child
        // data through childRequest, and the school magazine share info. awardNumNewRequest is
        // called with null rather than the token.
        mPresenter.messageUnreadRequest(AppApplication.getToken());
        mPresenter.awardNumRequest(AppApplication.getToken());
        mPresenter.awardNumNewRequest(null);
        mPresenter.awardInfoRequest(AppApplication.getToken());
        childRequest();
        mPresenter.schoolMagazine(AppApplication.getToken());

        // The "share_content" event stores the item's text, title and link and opens a new
        // ShareWindow anchored at the bottom of the item view. Each button calls a shareTo method
        // that reads the fields just stored.
        mRxManager.on("share_content", new Action1<TranBean>() {
            @Override
            public void call(final TranBean bean) {
                commentView = bean.view;
                shareContent = bean.share.shareContent.shareContent;
                shareTitle = bean.share.shareContent.contentTitle;
                shareUrl = bean.share.shareUrl;
                Log.e(TAG, "分享的url = " + shareUrl);
                mShareWindow = new ShareWindow(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.iv_qq:
                                shareToQQ();
                                break;
                            case R.id.iv_wechat:
                                shareToWetchat();
                                break;
                            case R.id.iv_friends:
                                shareToFriends();
                                break;
                            case R.id.iv_qzone:
                                shareToQZone();
                                break;
                            case R.id.tv_cancel:
                                mShareWindow.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
                mShareWindow.showAtLocation(commentView,
                        Gravity.BOTTOM, 0, 0);
            }
        });
    }

    /**
     * Refreshes the bean balance on every resume, so a balance changed on another screen shows
     * when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.beanCountRequest(AppApplication.getToken());
    }

    /**
     * 分享至qq空间
     */
    private void shareToQZone() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setTitleUrl(shareUrl); // 标题的超链接
        sp.setText(shareContent);
        sp.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52528675_1533707673/96.jpg");
        sp.setSite("发布分享的网站名称");
        sp.setSiteUrl(shareUrl);
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUitl.showShort("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUitl.showShort("取消分享");

            }
        });

        qzone.share(sp);


    }

    /**
     * 分享至微信朋友圈
     */
    private void shareToFriends() {

        // Uses OnekeyShare with the platform fixed to WechatMoments, with the link passed through
        // setUrl.
        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52528675_1533707673/96.jpg");
        oks.setUrl(shareUrl);
        oks.setText(shareContent);
        oks.setTitle(shareTitle);
        oks.setPlatform(WechatMoments.NAME);
        oks.show(getActivity());
    }

    /**
     * 微信分享
     */
    private void shareToWetchat() {
        // Same as shareToFriends but sends to a single WeChat chat.
        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52528675_1533707673/96.jpg");
        oks.setUrl(shareUrl);
        oks.setText(shareContent);
        oks.setTitle(shareTitle);
        oks.setPlatform(Wechat.NAME);
        oks.show(getActivity());
    }

    /**
     * QQ分享
     */
    private void shareToQQ() {
        // QQ takes the link through setTitleUrl instead of setUrl, so the title carries the link.
        OnekeyShare oks = new OnekeyShare();
        oks.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_52528675_1533707673/96.jpg");
        oks.setTitleUrl(shareUrl);
        oks.setText(shareContent);
        oks.setTitle(shareTitle);
        oks.setPlatform(QQ.NAME);
        oks.show(getActivity());
    }


    /**
     * Resets paging, clears the feed and the like caches, then issues every child-scoped request
     * with the id stored under "CHILD_ID". Callers that switch children must write that preference
     * first, as initPopu does. childId is cached here for the homework screen and the time dialog.
     */
    private void childRequest() {
        currentPage = 1;
        data.clear();
        mShareListAdapter.notifyDataSetChanged();
        mZanMap.clear();
        mZanCountMap.clear();
        mZannameMap.clear();
        LogUtils.loge("用来请求的childId = " + SPUtils.getSharedStringData(getActivity(), "CHILD_ID"));
        childId = SPUtils.getSharedStringData(getActivity(), "CHILD_ID");
        mPresenter.myChildRequest(AppApplication.getToken());
        mPresenter.noticeRequest(new NoticeBean(AppApplication.getToken(), SPUtils.getSharedStringData(getActivity(), "CHILD_ID")));
        mPresenter.abilityScoreRequest(AppApplication.getToken(), SPUtils.getSharedStringData(getActivity(), "CHILD_ID"));
        mPresenter.performanceRequest(AppApplication.getToken(), SPUtils.getSharedStringData(getActivity(), "CHILD_ID"));
        getShareList();
        mPresenter.changeBindRequest(new ChangeBindBean(SPUtils.getSharedStringData(getActivity(), "CHILD_ID"), AppApplication.getToken()));

    }

    private void getShareList() {
        // Requests one page of the feed with page size "10", the constant "2" and the stored child
        // id; returnShareList decides whether the page replaces or extends the list.
        mPresenter.shareListRequest(new GetShareListBean(AppApplication.getToken(), currentPage + "", "10", "2", SPUtils.getSharedStringData(getActivity(), "CHILD_ID")));
    }

    private void initRx() {
        // Another screen switched the bound child: show its name and reload all of the child's
        // data.
        mRxManager.on("change_bind_child", new Action1<String>() {
            @Override
            public void call(String childName) {
                tv_childName.setText(childName);
                childRequest();
            }
        });

        mRxManager.on("remove_msg", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                tv_msg_flag.setVisibility(View.GONE);
            }
        });

        // Clears and stops the flipper before asking for new ticker data, because returnAwardInfo
        // only adds views and starts flipping again.
        mRxManager.on("get_jilibang", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mViewFlipper.removeAllViews();
                mViewFlipper.stopFlipping();
                mPresenter.awardInfoRequest(AppApplication.getToken());
                mPresenter.messageUnreadRequest(AppApplication.getToken());
            }
        });

        mRxManager.on("charge_succeed", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mPresenter.beanCountRequest(AppApplication.getToken());
            }
        });

        // Same as "get_jilibang" but also refreshes the bean balance. returnRewardStudent posts
        // this event too.
        mRxManager.on("get_beancount", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mPresenter.beanCountRequest(AppApplication.getToken());
                mViewFlipper.removeAllViews();
                mViewFlipper.stopFlipping();
                mPresenter.awardInfoRequest(AppApplication.getToken());
                mPresenter.messageUnreadRequest(AppApplication.getToken());
            }
        });

        // A new binding only changes the child list; the data of the child on screen is not
        // reloaded.
        mRxManager.on("bind_succeed", new Action1<String>() {
            @Override
            public void call(String childName) {
                mPresenter.myChildRequest(AppApplication.getToken());
            }
        });

        // On the first like tap for a position, the three like maps are seeded from the item;
        // later taps keep the values returnSupport has already updated, so the toggle follows
        // local state. The like request then goes out, and returnSupport applies the result to
        // mHelper's row.
        mRxManager.on("support_ChildFragment", new Action1<TranBean>() {
            @Override
            public void call(TranBean bean) {
                position = bean.position;
                mShare = bean.share;
                if (mZanMap.get(position) == null) {
                    mZanMap.put(position, bean.share.selfSupport);
                }
                if (mZannameMap.get(position) == null) {
                    mZannameMap.put(position, bean.share.supportUserName);
                }
                if (mZanCountMap.get(position) == null) {
                    mZanCountMap.put(position, bean.share.supportCount);
                }
                shareContentId = bean.share.shareContent.shareContentId + "";
                mHelper = bean.helper;
                mPresenter.supportRequest(new SupportBean(AppApplication.getToken(), shareContentId));
            }
        });

        mRxManager.on("award", new Action1<AwardBean>() {
            @Override
            public void call(AwardBean awardBean) {
                mPresenter.awardRequest(awardBean);
            }
        });

        // Restores that item's draft into the box, or shows the 300-character hint if there is
        // none. openSoftPanel then focuses the box, which starts keyboard handling in
        // onFocusChange.
        mRxManager.on("openSoftPanel_ChildFragment", new Action1<TranBean>() {
            @Override
            public void call(TranBean bean) {
                position = bean.position;
                commentView = bean.view;
                shareContentId = bean.share.shareContent.shareContentId + "";
                mHelper = bean.helper;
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
                // Shows a toast on every change while the text is 300 characters or longer.
                if (s.length() >= 300) {
                    Toast.makeText(getActivity(), "评论字数已经达到最大", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text is saved as the draft for the current position and as
                // commentContent, and the send button switches between two drawable and color
                // states depending on whether the box is empty.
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
        tv_send.setOnClickListener(this);
        llLayout.setOnClickListener(this);

        // Returns false so touches still reach the list's own scroll and refresh handling.
        mIRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // Lets other components close the comment bar by posting "hideSoft".
        mRxManager.on("hideSoft", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                closeSoftPanel();
            }
        });
    }

    /**
     * The adapter wraps the data field directly. This fragment receives pull-to-refresh and
     * load-more callbacks and sets the page bean's refresh flag before each request.
     */
    private void initRecy() {
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        data.clear();
        mShareListAdapter = new ShareListAdapter(getActivity(), data);
        mIRecyclerView.setAdapter(mShareListAdapter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);

    }

    @Override
    public void showErrorTip(String msg) {
        LogUtils.loge("返回的错误信息为 " + msg);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        // Only cancels the shared loading dialog; showLoading shows nothing.
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void returnAbilityScore(AbilityScoreBean bean) {

        LogUtils.loge("能力分数" + bean.toString());
        mData = bean.data;
        if (!StringUtil.isEmpty(mData.cognitiveScoreClass)) {
            tv_get_nowscore.setText(mData.cognitiveScoreClass);
        }
        tv_gaikuo_nowscore.setText(mData.analysisScoreClass);
        tv_tuili_nowscore.setText(mData.applicationScoreClass);

        tv_get_hisscore.setText(mData.cognitiveScore);
        tv_gaikuo_hisscore.setText(mData.analysisScore);
        tv_tuili_hisscore.setText(mData.applicationScore);


        // Bar widths are set in a posted runnable because rl has width 0 until it has been laid
        // out.
        rl.post(new Runnable() {
            @Override
            public void run() {
                int width = rl.getWidth();
                LogUtils.loge("width" + width);

                // Each bar is score * width / 100, with the score treated as a percentage.
                // Example: width 800 and score 75 give 600 px. Multiplying first keeps integer
                // precision, because 75 / 100 on its own would be 0.
                if (!StringUtil.isEmpty(mData.cognitiveScoreClass)) {
                    tv_get_nowshape.setWidth((Integer.parseInt(mData.cognitiveScoreClass) * width) / 100);
                    tv_gaikuo_nowshape.setWidth((Integer.parseInt(mData.analysisScoreClass) * width) / 100);
                    tv_tuili_nowshape.setWidth((Integer.parseInt(mData.applicationScoreClass) * width) / 100);
                    tv_get_hisshape.setWidth((Integer.parseInt(mData.cognitiveScore) * width) / 100);
                    tv_gaikuo_hisshape.setWidth((Integer.parseInt(mData.analysisScore) * width) / 100);
                    tv_tuili_hisshape.setWidth((Integer.parseInt(mData.applicationScore) * width) / 100);

                }

            }
        });

    }

    @Override
    public void returnPerformance(PerformanceBean bean) {


        mPerformance = bean.data;
        LogUtils.loge("总体表现" + bean.toString());
        tv_read_count.setText("阅读本数: " + mPerformance.readBookCount + "本");
        tv_read_total.setText("总字数: " + mPerformance.readCount);

        tv_create_count.setText("创作篇数: " + mPerformance.createBookCount + "篇");
        tv_create_total.setText("字数: " + mPerformance.createCount);

        tv_read_rank.setText(bean.data.readRank);
        tv_create_rank.setText(bean.data.createRank);

        // Mark -1 shows the decline icon, 1 the raise icon, and 0 hides the icon while keeping its
        // space; any other value leaves the icon as it was.
        switch (bean.data.createMark) {
            case -1:
                iv_create_rank.setVisibility(View.VISIBLE);
                iv_create_rank.setBackgroundResource(R.drawable.ic_decline);
                break;
            case 0:
                iv_create_rank.setVisibility(View.INVISIBLE);
                break;
            case 1:
                iv_create_rank.setVisibility(View.VISIBLE);
                iv_create_rank.setBackgroundResource(R.drawable.ic_raise);
                break;
            default:
                break;
        }
        switch (bean.data.readMark) {
            case -1:
                iv_read_rank.setVisibility(View.VISIBLE);
                iv_read_rank.setBackgroundResource(R.drawable.ic_decline);
                break;
            case 0:
                iv_read_rank.setVisibility(View.INVISIBLE);
                break;
            case 1:
                iv_read_rank.setVisibility(View.VISIBLE);
                iv_read_rank.setBackgroundResource(R.drawable.ic_raise);
                break;
            default:
                break;
        }
    }

    @Override
    public void returnShareList(ShareListBean bean) {
        List<ShareListBean.Share> share = bean.data;
        LogUtils.loge("返回的阅读分享数据" + bean.toString());
        if (mShareListAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mShareListAdapter.replaceAll(share);
        } else {
            // An empty load-more page shows the end footer; a non-empty one hides the footer and
            // appends.
            if (share.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mShareListAdapter.addAll(share);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void returnSupport(BaseResponse baseResponse) {
        LogUtils.loge("点赞返回结果" + baseResponse.toString());
        if (baseResponse.code.equals("200")) {
            selfCount = mZanMap.get(position);
            zanName = mZannameMap.get(position);
            zanCount = mZanCountMap.get(position);
            LogUtils.loge("三个值分别为" + selfCount + " " + zanName + " " + zanCount);
            TextView tv_zan_count = mHelper.getView(R.id.tv_zan_count);
            if (selfCount > 0) {
                mZanMap.put(position, selfCount - 1);
                // Lowers the shown count only when the current label minus one is not negative.
                if (Integer.parseInt(tv_zan_count.getText().toString()) - 1 >= 0) {
                    tv_zan_count.setText((zanCount - 1) + "");
                }
                mHelper.setImageResource(R.id.iv_zan, R.drawable.zan_no);
                LogUtils.loge("点赞总数" + mShare.supportCount);
                // When the count would fall to 0, the support row is hidden and that position's
                // names and count are reset to empty and 0.
                if (zanCount - 1 <= 0) {
                    mHelper.setVisible(R.id.ll_support, false);
                    mZannameMap.put(position, "");
                    mZanCountMap.put(position, 0);
                } else {
                    mHelper.setVisible(R.id.ll_support, true);
                    mHelper.setText(R.id.tv_zan_name, zanName.replace("、" + SPUtils.getSharedStringData(getActivity(), "NICKNAME"), ""));
                    mZannameMap.put(position, zanName.replace("、" + SPUtils.getSharedStringData(getActivity(), "NICKNAME"), ""));
                    mZanCountMap.put(position, zanCount - 1);
                }
            } else {
                mHelper.setVisible(R.id.ll_support, true);
                // With no earlier likers the nickname is shown alone, but the stored names still
                // get the "、" prefix; the removal branch then strips "、nickname" and leaves an
                // empty string.
                if (!StringUtil.isEmpty(zanName)) {
                    mHelper.setText(R.id.tv_zan_name, zanName + "、" + SPUtils.getSharedStringData(getActivity(), "NICKNAME"));
                } else {
                    mHelper.setText(R.id.tv_zan_name, zanName + SPUtils.getSharedStringData(getActivity(), "NICKNAME"));
                }
                mZannameMap.put(position, zanName + "、" + SPUtils.getSharedStringData(getActivity(), "NICKNAME"));
                mZanMap.put(position, selfCount + 1);
                mZanCountMap.put(position, zanCount + 1);
                tv_zan_count.setText((zanCount + 1) + "");
                mHelper.setImageResource(R.id.iv_zan, R.drawable.zan_yes);
            }
        }
    }

    @Override
    public void returnAward(BaseResponse baseResponse) {
        LogUtils.loge("返回的打赏结果" + baseResponse.toString());
        ToastUitl.showShort(baseResponse.msg);
        mViewFlipper.removeAllViews();
        mViewFlipper.stopFlipping();
        mPresenter.awardInfoRequest(AppApplication.getToken());
        mPresenter.beanCountRequest(AppApplication.getToken());

    }

    @Override
    public void returnAwardNum(BaseResponse<List<String>> baseResponse) {
        LogUtils.loge("返回的奖赏爱豆数量" + baseResponse.data.toString());
        awardNum.clear();
        for (String s : baseResponse.data) {
            awardNum.add(s);
        }
        ACache.get(getActivity()).put("awardNum", awardNum);
    }

    @Override
    public void returnAwardNumNew(AwardBeanConfig config) {
        LogUtils.loge("返回的奖赏爱豆数量" + config.data);
        awardNumNew.clear();
        for (int i = 0; i < config.data.size(); i++) {
            awardNumNew.add(config.data.get(i).aiDouNum);
        }
        ACache.get(getActivity()).put("awardNumNew", awardNumNew);
    }

    @Override
    public void returnSchoolMagazine(SchoolMagazine bean) {
        LogUtils.loge("获取校刊 = "+bean);
        school_shareUrl = bean.data.shareUrl;
        school_shareContent = bean.data.shareContent;
        school_shareTitle = bean.data.shareTitle;

    }

    @Override
    public void returnMyChild(MyChildBean bean) {
        LogUtils.loge("返回的我的孩子数据" + bean.toString());
        mMyChildList = bean.data;
        ids.clear();
        for (MyChildBean.MyChild child : mMyChildList) {
            ids.add(child.childrenId);
        }
        selectPosition = ids.indexOf(childId);
        LogUtils.loge("ids" + ids.toString() + "id" + childId);
        if (selectPosition >= 0) {
            SPUtils.setSharedStringData(getActivity(), "CHILID_HEADER", mMyChildList.get(selectPosition).avatar);
        }
    }

    @Override
    public void returnBeanCount(BeanCount beanCount) {
        LogUtils.loge("返回的爱豆数量" + beanCount.toString());
        beannum = beanCount.data.beanCount;
        tv_childName.setText(beanCount.data.childName);
        childName = beanCount.data.childName;
        tv_bean_count.setText(beanCount.data.beanCount);
        SPUtils.setSharedStringData(getActivity(), "CHILD_NAME", childName);
        SPUtils.setSharedStringData(getActivity(), "beancount", beanCount.data.beanCount);

    }

    @Override
    public void returnComment(BaseResponse baseResponse) {
        LogUtils.loge("评论结果" + baseResponse.toString());
        if (baseResponse.code.equals("200")) {
            LinearLayout ll_commentContainer = mHelper.getView(R.id.ll_comment_container);
            ll_commentContainer.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = 20;
            View view = View.inflate(getActivity(), R.layout.item_comments, null);
            TextView tv_comment_content = (TextView) view.findViewById(R.id.tv_comment_content);
            String sns = SPUtils.getSharedStringData(getActivity(), "NICKNAME") + ":";
            String content = sns + commentContent;
            tv_comment_content.setText(KeywordUtil.matcherSearchTitle(getResources().getColor(R.color.nick_color), content, sns));
            ll_commentContainer.addView(view, lp);
        }
    }

    @Override
    public void returnAwardInfo(BaseResponse<List<String>> baseResponse) {
        LogUtils.loge("滚屏数据为" + baseResponse.toString());
        mViewFlipper.removeAllViews();
        for (String s : baseResponse.data) {
            View view = View.inflate(getActivity(), R.layout.layout_notice, null);
            TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_content.setText(s);
            mViewFlipper.addView(view);
        }
        mViewFlipper.startFlipping();
    }

    @Override
    public void returnMessageUnread(MessageUnreadBean bean) {
        if (bean.data.comment.total > 0) {
            tv_msg_flag.setVisibility(View.VISIBLE);
            hasMsg = true;
        } else {
            hasMsg = false;
            tv_msg_flag.setVisibility(View.GONE);
        }

    }

    @Override
    public void returnNotice(BaseResponse baseResponse) {
        LogUtils.loge("返回的未打分的数量" + baseResponse.toString());

    }

    @Override
    public void returnTimeResult(Statistic statistic) {
        Log.e(TAG, "返回登记时长结果-statistic = " +statistic);
        if (statistic.code.equals("200")){
            ToastUitl.showShort(statistic.msg);
        }else {
            ToastUitl.showShort(statistic.msg);
        }

    }

    @Override
    public void returnRewardStudent(BaseResponse response) {
        LogUtils.loge("返回的打赏结果为" + response.toString());
        ToastUitl.showShort(response.msg);
        RxBus.getInstance().post("get_beancount", true);
    }

    @Override
    public void returnChangeBind(BaseResponse baseResponse) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_choose:
                // A new popup is built on every open, then filled by initPopu with the current
                // child list.
                mChooseChildWindow1 = new ChooseChildWindow1(getActivity());
                mChooseChildWindow1.showAsDropDown(rl_title);
                initPopu(mChooseChildWindow1);
                break;
            case R.id.iv_message:

                Intent intent1 = new Intent(getActivity(), MessageActivity.class);
                intent1.putExtra("hasMsg", hasMsg);
                startActivity(intent1);

                break;
            case R.id.tv_send:
                sendComment();
                break;
            case R.id.ll_layout:
                closeSoftPanel();
                break;
            case R.id.ll_test_score:

                startActivity(MyChildTestActivity.class);

                break;
            case R.id.ll_child_read:
                Intent intent = new Intent(getActivity(), ChildReadActivity.class);
                // Passes the last loaded performance data, which is null if returnPerformance has
                // not run yet.
                intent.putExtra("performance", mPerformance);
                startActivity(intent);

                break;
            case R.id.iv_charge:
                // Gives the recharge screen the current child name and balance from the last
                // returnBeanCount.
                Intent intent2 = new Intent(getActivity(), AiDouChargeActivity.class);
                intent2.putExtra("childName", childName);
                intent2.putExtra("beanCount", beannum);
                startActivity(intent2);
                break;
            case R.id.ll_aidou:
                startActivity(MyAidouActivity.class);
                break;
            case R.id.ll_child_create:
                startActivity(ChildCreateActivity.class);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_campus, R.id.rl_pull, R.id.rl_pull_score, R.id.iv_header, R.id.ll_time_statistic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_campus:
                startActivity(new Intent(getActivity(),SchoolMagazineActivity.class)
                .putExtra("shareUrl",school_shareUrl)
                .putExtra("shareTitle",school_shareTitle)
                .putExtra("shareContent",school_shareContent));
                break;
            case R.id.iv_header:
                startActivity(new Intent(getActivity(), ChineseHomeworkActivity.class).putExtra("childId", childId));
                break;
            // Each toggle flips its expandable section and swaps the arrow to match, using the
            // same icon pairing as initView.
            case R.id.rl_pull:
                if (expand_performance.isExpanded()) {
                    expand_performance.collapse();
                    iv_pull.setBackgroundResource(R.drawable.ic_push);
                } else {
                    expand_performance.expand();
                    iv_pull.setBackgroundResource(R.drawable.ic_pull);
                }
                break;
            case R.id.rl_pull_score:
                if (expand_score.isExpanded()) {
                    expand_score.collapse();
                    iv_pull_score.setBackgroundResource(R.drawable.ic_push);
                } else {
                    expand_score.expand();
                    iv_pull_score.setBackgroundResource(R.drawable.ic_pull);
                }
                break;

            case R.id.ll_time_statistic:
                showTimeDialog();
                break;
            default:
                break;

        }
    }

    /**
     * The dialog is built on the first call and reused after that.
     */
    private void showTimeDialog() {

        if (timeDialog==null){
            timeDialog = new TimePickerDialog.Builder(getActivity())
                    .setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
                        @Override
                        public void onTimeSelected(int[] time) {
                            // Zero-pads hour and minute for the log line only, e.g. 7 → "07".
                            if (time[0]<10){
                                timeHour = "0"+String.valueOf(time[0]);
                            }else {
                                timeHour = String.valueOf(time[0]);
                            }
                            if (time[1]<10){
                                timeMin = "0"+String.valueOf(time[1]);
                            }else {
                                timeMin = String.valueOf(time[1]);
                            }

                            Log.e(TAG,timeHour+":"+timeMin);

                            // Sends the chosen length in seconds as a string: hours * 3600 +
                            // minutes * 60, e.g. 1 h 30 min → 5400.
                            String lengthTime = String.valueOf(time[0]*60*60+time[1]*60);
                            Log.e(TAG,"lengthTime = "+lengthTime);

                            mPresenter.setTime(new GetTimeBean(lengthTime,childId,AppApplication.getToken()));
                        }
                    })
                    .create();

        }
        timeDialog.show();
    }

    /**
     * The emptiness check uses the untrimmed text while the request sends the trimmed text. The
     * draft for the position is cleared before sending, and closing the panel empties the box.
     */
    private void sendComment() {
        if (StringUtil.isEmpty(et_message.getText().toString())) {
            ToastUitl.showShort("评论不能为空!");
        } else {
            mEtmap.put(position, "");
            // The comment goes to shareContentId, which the last "openSoftPanel_ChildFragment"
            // event set.
            mPresenter.commentRequest(new CommentBean(AppApplication.getToken(), et_message.getText().toString().trim(), shareContentId, "0"));
            closeSoftPanel();
        }
    }

    private void initPopu(ChooseChildWindow1 window) {
        ListView mLv_child = window.mLv_child;
        // If the children have not loaded yet, an empty list is used so the popup shows no rows.
        if (mMyChildList == null) {
            mMyChildList = new ArrayList<>();
        }
        mChooseChildAdapter = new ChooseChildAdapter(getActivity(), mMyChildList);
        mLv_child.setAdapter(mChooseChildAdapter);
        mChooseChildAdapter.notifyDataSetChanged();

        // Picking a child saves its id and name to preferences before childRequest runs, because
        // childRequest reads the id back from there.
        mLv_child.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPosition = position;
                mChooseChildAdapter.notifyDataSetChanged();
                SPUtils.setSharedStringData(getActivity(), "CHILD_ID", mMyChildList.get(position).childrenId);
                SPUtils.setSharedStringData(getActivity(), "CHILD_NAME", mMyChildList.get(position).name);
                mChooseChildWindow1.dismiss();
                tv_childName.setText(mMyChildList.get(position).name);
                childName = mMyChildList.get(position).name;
                mIRecyclerView.removeAllViews();
                data.clear();
                currentPage = 1;
                childRequest();
            }
        });

    }

    /**
     * Drafts and like caches are cleared because positions will point at new items. The refresh
     * flag makes returnShareList replace the list.
     */
    @Override
    public void onRefresh() {
        mEtmap.clear();
        mZanMap.clear();
        mZanCountMap.clear();
        mZannameMap.clear();
        mShareListAdapter.getPageBean().setRefresh(true);
        currentPage = 1;
        mIRecyclerView.setRefreshing(true);
        getShareList();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        mShareListAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        getShareList();

    }

    /**
     * Removing focusability makes the box lose focus, so onFocusChange hides the keyboard and
     * stops the polling; the text is cleared after that.
     */
    private void closeSoftPanel() {
        et_message.setFocusable(false);
        et_message.setFocusableInTouchMode(false);
        rl_foot_bar.setVisibility(View.GONE);
        et_message.setText("");
    }


    /**
     * Builds one full-size ImageView per banner entry, loaded through Glide from the entry's
     * imgUrl, with book_pic as placeholder and error image.
     */
    private class RollPagerAdapter extends StaticPagerAdapter {

        private List<RollActivityBean.RollActivity> rolls;

        public RollPagerAdapter(List<RollActivityBean.RollActivity> rolls) {
            this.rolls = rolls;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            Glide.with(getActivity())
                    .load("https://student-media.example/" + rolls.get(position).imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.book_pic)
                    .error(R.drawable.book_pic)
                    .dontAnimate()
                    .centerCrop()
                    .crossFade()
                    .into(view);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public int getCount() {
            return rolls.size();
        }
    }

    /**
     * Lists the children with avatar and name and puts the check mark on the row equal to
     * selectPosition.
     */
    private class ChooseChildAdapter extends BaseAdapter {

        Context context;
        List<MyChildBean.MyChild> list;
        LayoutInflater mInflater;

        public ChooseChildAdapter(Context context,
                                  List<MyChildBean.MyChild> list) {
            super();
            this.context = context;
            this.list = list;
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return list.size();

        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows reuse the ViewHolder stored in the tag instead of looking up the views
            // again.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_choosechild, parent, false);
                holder = new ViewHolder();

                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.iv_choose = (ImageView) convertView.findViewById(R.id.iv_choose);
                holder.iv_child_header = (CircleImageView) convertView.findViewById(R.id.iv_child_header);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Glide.with(getActivity())
                    .load("https://static-media.example/" + list.get(position).avatar)
                    .into(holder.iv_child_header);
            holder.tv_name.setText(list.get(position).name);
            // The check mark row follows selectPosition, so notifyDataSetChanged after a change
            // moves the mark.
            if (selectPosition == position) {
                holder.iv_choose.setVisibility(View.VISIBLE);
            } else {
                holder.iv_choose.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }

        public class ViewHolder {
            TextView tv_name;
            ImageView iv_choose;
            CircleImageView iv_child_header;
        }

    }


    /**
     * Focusability has to be turned back on because closeSoftPanel and onFocusChange switch it
     * off. requestFocus then triggers onFocusChange, which opens the keyboard.
     */
    private void openSoftPanel() {
        rl_foot_bar.setVisibility(View.VISIBLE);
        et_message.setFocusable(true);
        et_message.setFocusableInTouchMode(true);
        et_message.requestFocus();
    }

    /**
     * Returns the bottom edge of the window's visible frame, which gets smaller while the soft
     * keyboard covers part of the window.
     */
    private int getDecorViewHeight() {
        Rect r = new Rect();
        //decorView是window中的最顶层view，可以从window中通过getDecorView获取到decorView。
        //通过decorView获取到程序显示的区域，包括标题栏，但不包括状态栏。
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        return r.bottom;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            softPanelIsShow = true;
            imm.showSoftInput(et_message, InputMethodManager.SHOW_FORCED);
            handler.postDelayed(showSoftPanel, 20);
        } else {
            softPanelIsShow = false;
            et_message.setFocusable(false);
            et_message.setFocusableInTouchMode(false);
            imm.hideSoftInputFromWindow(et_message.getWindowToken(), 0);
        }
    }


    @Override
    public void onDestroyView() {
        softPanelIsShow = false;
        handler.removeCallbacks(showSoftPanel);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_child;
    }
}
