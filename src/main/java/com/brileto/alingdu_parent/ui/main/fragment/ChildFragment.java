/*
 * Drives a parent-facing dashboard for the currently selected child: ability scores drawn as
 * proportional bars, a reading and writing performance summary with rank arrows, the child's bean
 * balance, a flipping strip of award notices, an unread-message badge and a paged list of reading
 * shares with like and comment actions. initView starts presenter requests, and the presenter
 * answers through the return methods, each of which fills its own views. The selected child id
 * lives in shared preferences under CHILD_ID, and childRequest reloads everything that depends on
 * it. Events posted from list rows set the shared fields position, mHelper and shareContentId,
 * which the later support and comment callbacks read to find the row to update. A row event opens
 * a bottom comment bar and focuses it to raise the keyboard; the keyboard is then polled until it
 * settles, so the row can be scrolled above the bar.
 */
package com.brileto.alingdu_parent.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.ACache;
import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.AbilityScoreBean;
import com.brileto.alingdu_parent.bean.AwardBean;
import com.brileto.alingdu_parent.bean.BeanCount;
import com.brileto.alingdu_parent.bean.ChangeBindBean;
import com.brileto.alingdu_parent.bean.CommentBean;
import com.brileto.alingdu_parent.bean.GetShareListBean;
import com.brileto.alingdu_parent.bean.MessageUnreadBean;
import com.brileto.alingdu_parent.bean.MyChildBean;
import com.brileto.alingdu_parent.bean.PerformanceBean;
import com.brileto.alingdu_parent.bean.ShareListBean;
import com.brileto.alingdu_parent.bean.SupportBean;
import com.brileto.alingdu_parent.bean.TranBean;
import com.brileto.alingdu_parent.ui.child.activity.AiDouChargeActivity;
import com.brileto.alingdu_parent.ui.child.activity.ChildCreateActivity;
import com.brileto.alingdu_parent.ui.child.activity.ChildReadActivity;
import com.brileto.alingdu_parent.ui.child.activity.MyAidouActivity;
import com.brileto.alingdu_parent.ui.child.activity.MyChildTestActivity;
import com.brileto.alingdu_parent.ui.main.activity.MessageActivity;
import com.brileto.alingdu_parent.ui.main.adapter.ShareListAdapter;
import com.brileto.alingdu_parent.ui.main.contract.ChildContract;
import com.brileto.alingdu_parent.ui.main.model.ChildModel;
import com.brileto.alingdu_parent.ui.main.presenter.ChildPresenter;
import com.brileto.alingdu_parent.utils.KeywordUtil;
import com.brileto.alingdu_parent.utils.StringUtil;
import com.brileto.alingdu_parent.widget.ChooseChildWindow1;
import com.brileto.alingdu_parent.widget.MessageEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import rx.functions.Action1;

/**
 * View half of the child contract that also serves as click, refresh, load-more and focus listener
 * for its own widgets, so onClick and onFocusChange dispatch for several views.
 */
public class ChildFragment extends BaseFragment<ChildPresenter, ChildModel> implements ChildContract.View, View.OnClickListener, OnRefreshListener, OnLoadMoreListener, View.OnFocusChangeListener {

    @Bind(R.id.ll_1)
    LinearLayout ll_1;
    @Bind(R.id.ll_container)
    LinearLayout ll_container;
    @Bind(R.id.rl_pull_score)
    RelativeLayout rl_pull_score;
    @Bind(R.id.ll_test_score)
    LinearLayout ll_test_score;
    @Bind(R.id.ll_aidou)
    LinearLayout ll_aidou;
    @Bind(R.id.iv_charge)
    ImageView iv_charge;
    @Bind(R.id.rl_pull)
    RelativeLayout rl_pull;
    @Bind(R.id.ll_child_read)
    LinearLayout ll_child_read;
    @Bind(R.id.ll_child_create)
    LinearLayout ll_child_create;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.tv_childName)
    TextView tv_childName;
    @Bind(R.id.rl_choose)
    RelativeLayout rl_choose;
    @Bind(R.id.tv_get_nowscore)
    TextView tv_get_nowscore;
    @Bind(R.id.tv_gaikuo_nowscore)
    TextView tv_gaikuo_nowscore;
    @Bind(R.id.tv_tuili_nowscore)
    TextView tv_tuili_nowscore;
    @Bind(R.id.tv_get_hisscore)
    TextView tv_get_hisscore;
    @Bind(R.id.tv_gaikuo_hisscore)
    TextView tv_gaikuo_hisscore;
    @Bind(R.id.tv_tuili_hisscore)
    TextView tv_tuili_hisscore;
    @Bind(R.id.tv_get_nowshape)
    TextView tv_get_nowshape;
    @Bind(R.id.tv_gaikuo_nowshape)
    TextView tv_gaikuo_nowshape;
    @Bind(R.id.tv_tuili_nowshape)
    TextView tv_tuili_nowshape;
    @Bind(R.id.tv_get_hisshape)
    TextView tv_get_hisshape;
    @Bind(R.id.tv_gaikuo_hisshape)
    TextView tv_gaikuo_hisshape;
    @Bind(R.id.tv_tuili_hisshape)
    TextView tv_tuili_hisshape;
    @Bind(R.id.iv_pull)
    ImageView iv_pull;
    @Bind(R.id.iv_pull_score)
    ImageView iv_pull_score;
    @Bind(R.id.rl_title)
    RelativeLayout rl_title;
    @Bind(R.id.tv_read_count)
    TextView tv_read_count;
    @Bind(R.id.tv_read_total)
    TextView tv_read_total;
    @Bind(R.id.tv_create_count)
    TextView tv_create_count;
    @Bind(R.id.tv_create_total)
    TextView tv_create_total;
    @Bind(R.id.irc_read_share)
    IRecyclerView mIRecyclerView;
    @Bind(R.id.tv_read_rank)
    TextView tv_read_rank;
    @Bind(R.id.tv_create_rank)
    TextView tv_create_rank;
    @Bind(R.id.ll_performance)
    LinearLayout ll_performance;
    @Bind(R.id.expand_performance)
    ExpandableLayout expand_performance;
    @Bind(R.id.expand_score)
    ExpandableLayout expand_score;
    @Bind(R.id.ll_read_count)
    LinearLayout ll_read_count;
    @Bind(R.id.iv_read_rank)
    ImageView iv_read_rank;
    @Bind(R.id.iv_create_rank)
    ImageView iv_create_rank;
    @Bind(R.id.rl_foot_bar)
    RelativeLayout rl_foot_bar;
    @Bind(R.id.et_message)
    MessageEditText et_message;
    @Bind(R.id.tv_send)
    TextView tv_send;
    @Bind(R.id.tv_bean_count)
    TextView tv_bean_count;
    @Bind(R.id.iv_message)
    ImageView iv_message;
    @Bind(R.id.tv_msg_flag)
    TextView tv_msg_flag;
    @Bind(R.id.viewFlipper)
    ViewFlipper mViewFlipper;

    /**
     * Created in initRecy, which must run before childRequest because childRequest reads this
     * adapter's page bean to set the refresh flag.
     */
    private ShareListAdapter mShareListAdapter;
    /**
     * Backing list handed to the adapter; returnShareList works through the adapter's replaceAll
     * and addAll rather than through this field.
     */
    private List<ShareListBean.Share> data = new ArrayList<>();
    /**
     * Page index for share-list requests; childRequest and onRefresh reset it to 1, and onLoadMore
     * advances it before each request.
     */
    private int currentPage = 1;
    /**
     * Reward amounts from the last award-number response; cleared and refilled on each response so
     * entries never pile up.
     */
    private ArrayList<String> awardNum = new ArrayList<>();
    private int zanCount;
    /**
     * Like count per list position, seeded from the row's bean on the first like event for that
     * position and then updated locally by returnSupport.
     */
    private HashMap<Integer, Integer> mZanCountMap;
    /**
     * Holds the user's own like value for the row being handled; above zero means the current tap
     * is an unlike.
     */
    private int selfCount;
    private String zanName = "";
    /**
     * Whether the user has liked each position (value above zero), seeded from selfSupport and
     * toggled by returnSupport.
     */
    private HashMap<Integer, Integer> mZanMap;
    /**
     * Joined liker names per position, seeded from supportUserName and edited by appending or
     * removing the stored nickname.
     */
    private HashMap<Integer, String> mZannameMap;
    /**
     * Unsent comment drafts keyed by list position, taken from the application class; onRefresh
     * clears it, childRequest does not.
     */
    private HashMap<Integer, String> mEtmap;
    /**
     * Row index of the latest like or comment event; returnSupport, returnComment and the text
     * watcher all key their data on it, so they act on whichever row posted last.
     */
    private int position;
    /**
     * Share content id of the latest like or comment event, sent with the support and comment
     * requests.
     */
    private String shareContentId;
    /**
     * Row view helper of the latest event; the callbacks use it to reach that row's views directly
     * instead of rebinding through the adapter.
     */
    private ViewHolderHelper mHelper;
    private ShareListBean.Share mShare;
    private PerformanceBean.Performance mPerformance;
    /**
     * Index into mMyChildList of the checked child in the chooser; -1 when the stored CHILD_ID is
     * not in the list, which leaves every row unchecked.
     */
    private int selectPosition = 0;
    private ChooseChildAdapter mChooseChildAdapter;
    /**
     * Children from the last returnMyChild call, read by the chooser popup.
     */
    private List<MyChildBean.MyChild> mMyChildList = new ArrayList<>();
    private ChooseChildWindow1 mChooseChildWindow1;
    private AbilityScoreBean.AbilityScore mData;
    /**
     * Child ids in the same order as mMyChildList, so indexOf on the stored id gives the list
     * index.
     */
    private List<String> ids = new ArrayList<>();
    /**
     * Set by returnMessageUnread and passed to MessageActivity as the hasMsg extra.
     */
    private boolean hasMsg = false;

    /**
     * True while the comment field holds focus; showSoftPanel reposts itself only while this is
     * true, so clearing it ends the polling.
     */
    private boolean softPanelIsShow = false;
    private Handler handler = new Handler();
    /**
     * Last visible-frame bottom sampled by showSoftPanel; 0 means no sample yet, so a fresh poll
     * needs two matching samples before it scrolls.
     */
    private int mShowLastHeight;
    /**
     * Last non-empty text seen by the watcher; returnComment renders this, not the trimmed text
     * that was sent.
     */
    private String commentContent;
    /**
     * Row view of the latest comment event, measured by showSoftPanel.
     */
    private View commentView;

    // 等软键盘高度稳定后，把评论的条目滚动到输入栏上方
    final Runnable showSoftPanel = new Runnable() {
        // Polls every 10 ms until two samples of the visible-frame bottom agree and differ from
        // the screen height, meaning the keyboard has finished opening. It then scrolls by the
        // distance from the foot bar's top to the row's bottom. With the bar top at y=1200 and a
        // 300-pixel row starting at y=1100, bc = 1100 + 300 - 1200 = 200, so the list moves up 200
        // pixels over 100 ms; a negative result scrolls the other way.
        public void run() {
            int delay = 10;
            int height = getDecorViewHeight();
            if (mShowLastHeight == height && height != DisplayUtil.getScreenHeight(getActivity())) {
                int[] location = new int[2];
                rl_foot_bar.getLocationOnScreen(location);
                int heightT = location[1];
                int[] location_ = new int[2];
                commentView.getLocationOnScreen(location_);
                int heightV = location_[1];
                int bc = heightV + commentView.getHeight() - heightT;
                mIRecyclerView.smoothScrollBy(bc, 100);
                commentView.getLocationOnScreen(location_);
                // Resetting the sample makes the next keyboard opening start a new two-sample
                // comparison.
                mShowLastHeight = 0;
                handler.removeCallbacks(this);
            } else {
                mShowLastHeight = height;
                // Once focus is lost the flag is false, so the loop stops without scrolling.
                if (softPanelIsShow) {
                    handler.postDelayed(this, delay);
                }
            }
        }
    };
    /**
     * Name and balance kept from returnBeanCount (the name also from the chooser) to pass to the
     * charge screen.
     */
    private String childName;
    private String beannum;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_child;
    }

    @Override
    public void initPresenter() {
        // Binds this view and the model to the presenter before initView issues any request.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        mEtmap = AppApplication.etmap;
        mZanMap = new HashMap<>();
        mZannameMap = new HashMap<>();
        mZanCountMap = new HashMap<>();
        mZanCountMap.clear();
        mZannameMap.clear();
        mZanMap.clear();
        // Sets each arrow to match the layout's starting state, using the same icon mapping as the
        // toggles in onClick: ic_pull when expanded, ic_push when collapsed.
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
        // initRecy runs first because childRequest below depends on the adapter it creates.
        initRecy();
        initRx();
        rl_pull.setOnClickListener(this);
        rl_pull_score.setOnClickListener(this);
        ll_test_score.setOnClickListener(this);
        ll_aidou.setOnClickListener(this);
        rl_choose.setOnClickListener(this);
        iv_charge.setOnClickListener(this);
        ll_child_create.setOnClickListener(this);
        ll_child_read.setOnClickListener(this);
        iv_message.setOnClickListener(this);
        ll_read_count.setOnClickListener(this);
        // Requests that do not depend on the selected child go out once here; the child-specific
        // ones are grouped in childRequest so a child change can repeat them.
        mPresenter.messageUnreadRequest(AppApplication.getToken());
        mPresenter.myChildRequest(AppApplication.getToken());
        mPresenter.awardNumRequest(AppApplication.getToken());
        mPresenter.beanCountRequest(AppApplication.getToken());
        mPresenter.awardInfoRequest(AppApplication.getToken());
        childRequest();
    }

    // 用于刷新变更了孩子后的数据
    private void childRequest() {
        // Resets paging and sets the refresh flag so the share response replaces the list instead
        // of appending to it. The like caches are cleared because their keys are positions in the
        // old list, while drafts in mEtmap are kept. Each request reads CHILD_ID from preferences,
        // so callers must store the new id first, as initPopu does.
        currentPage = 1;
        mShareListAdapter.getPageBean().setRefresh(true);
        mZanMap.clear();
        mZanCountMap.clear();
        mZannameMap.clear();
        mPresenter.abilityScoreRequest(AppApplication.getToken(), SPUtils.getSharedStringData(getActivity(), "CHILD_ID"));
        mPresenter.performanceRequest(AppApplication.getToken(), SPUtils.getSharedStringData(getActivity(), "CHILD_ID"));
        mPresenter.shareListRequest(new GetShareListBean(AppApplication.getToken(), currentPage + "", "10", "2", SPUtils.getSharedStringData(getActivity(), "CHILD_ID")));
        mPresenter.changeBindRequest(new ChangeBindBean(SPUtils.getSharedStringData(getActivity(), "CHILD_ID"), AppApplication.getToken()));
    }

    /**
     * Subscribes to events from other screens and list rows and wires up the comment bar; the
     * handlers mostly re-issue presenter requests or record which row is active.
     */
    private void initRx() {
        mRxManager.on("remove_msg", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                tv_msg_flag.setVisibility(View.GONE);
            }
        });

        // 刷新滚屏信息和未读消息
        mRxManager.on("get_jilibang", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // The flipper is emptied and stopped before the refetch so stale notices do not
                // keep cycling while the request is pending.
                mViewFlipper.removeAllViews();
                mViewFlipper.stopFlipping();
                mPresenter.awardInfoRequest(AppApplication.getToken());
                mPresenter.messageUnreadRequest(AppApplication.getToken());
            }
        });
        // 充值后刷新爱豆数量
        mRxManager.on("charge_succeed", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mPresenter.beanCountRequest(AppApplication.getToken());
            }
        });

        mRxManager.on("bind_succeed", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mPresenter.myChildRequest(AppApplication.getToken());
            }
        });

        // 点赞的信息传递
        mRxManager.on("support_ChildFragment", new Action1<TranBean>() {
            @Override
            public void call(TranBean tranBean) {
                // Caches the row's like state only the first time a position is seen; later events
                // keep the locally updated values, because the bean in the event still carries the
                // values from when the row was bound.
                position = tranBean.position;
                mShare = tranBean.share;
                if (mZanMap.get(position) == null) {
                    mZanMap.put(position, tranBean.share.selfSupport);
                }
                if (mZannameMap.get(position) == null) {
                    mZannameMap.put(position, tranBean.share.supportUserName);
                }
                if (mZanCountMap.get(position) == null) {
                    mZanCountMap.put(position, tranBean.share.supportCount);
                }
                // These overwrite the shared row fields, so returnSupport applies to the row that
                // posted most recently.
                shareContentId = tranBean.share.shareContent.shareContentId + "";
                mHelper = tranBean.helper;
                mPresenter.supportRequest(new SupportBean(AppApplication.getToken(), shareContentId));
            }
        });
        // 打赏的信息传递
        mRxManager.on("award", new Action1<AwardBean>() {
            @Override
            public void call(AwardBean awardBean) {
                mPresenter.awardRequest(awardBean);
            }
        });

        mRxManager.on("openSoftPanel_ChildFragment", new Action1<TranBean>() {
            @Override
            public void call(TranBean comment) {
                position = comment.position;
                commentView = comment.view;
                shareContentId = comment.share.shareContent.shareContentId + "";
                mHelper = comment.helper;
                // Restores the saved draft for this row, or shows the hint when there is none; the
                // field is already empty here because closeSoftPanel clears it.
                if (StringUtil.isEmpty(mEtmap.get(position))) {
                    et_message.setHint("请输入您的评论(300字以内)");
                } else {
                    et_message.setText(mEtmap.get(position));
                }
                // 打开软键盘，
                openSoftPanel();
            }
        });

        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text is saved as a draft, so the setText("") in closeSoftPanel
                // leaves the draft in place, and sendComment has to clear it explicitly. The send
                // button's background and text color switch between the two states.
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
        et_message.setListener(new MessageEditText.SoftPanelBackListener() {
            @Override
            public void onClickBack() {
                closeSoftPanel();
            }
        });
        tv_send.setOnClickListener(this);
        // Any touch on the list closes the comment bar; returning false leaves the event for
        // normal scrolling.
        mIRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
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
    }

    /**
     * Binds the share adapter and makes this fragment the refresh and load-more listener.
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
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Shows presenter errors as a short toast; the two loading methods above do nothing.
        ToastUitl.showShort(msg);
    }

    // 能力分数的信息
    @Override
    public void returnAbilityScore(final AbilityScoreBean abilityScoreBean) {
        // Fills the score labels at once but defers the bar widths with rl.post, since rl has no
        // width until it is laid out. Each score is read as a percentage of rl's width: score "75"
        // with a width of 800 gives 75 * 800 / 100 = 600 pixels. Every score must be an integer
        // string, or Integer.parseInt throws.
        LogUtils.loge("能力分数" + abilityScoreBean.toString());
        mData = abilityScoreBean.data;
        tv_get_nowscore.setText(mData.cognitiveScoreClass);
        tv_gaikuo_nowscore.setText(mData.analysisScoreClass);
        tv_tuili_nowscore.setText(mData.applicationScoreClass);
        tv_get_hisscore.setText(mData.cognitiveScore);
        tv_gaikuo_hisscore.setText(mData.analysisScore);
        tv_tuili_hisscore.setText(mData.applicationScore);
        // 设置条的宽度比例
        rl.post(new Runnable() {
            @Override
            public void run() {
                int width = rl.getWidth();
                LogUtils.loge("width" + width);
                tv_get_nowshape.setWidth(Integer.parseInt(mData.cognitiveScoreClass) * width / 100);
                tv_gaikuo_nowshape.setWidth(Integer.parseInt(mData.analysisScoreClass) * width / 100);
                tv_tuili_nowshape.setWidth(Integer.parseInt(mData.applicationScoreClass) * width / 100);
                tv_get_hisshape.setWidth(Integer.parseInt(mData.cognitiveScore) * width / 100);
                tv_gaikuo_hisshape.setWidth(Integer.parseInt(mData.analysisScore) * width / 100);
                tv_tuili_hisshape.setWidth(Integer.parseInt(mData.applicationScore) * width / 100);
            }
        });
    }

    // 总体表现之数据返回
    @Override
    public void returnPerformance(PerformanceBean performanceBean) {
        // Shows counts and ranks, then maps each mark to an arrow: -1 shows ic_decline, 1 shows
        // ic_raise, and 0 hides the arrow with INVISIBLE so the layout keeps its space. Any other
        // value leaves the arrow as it was.
        mPerformance = performanceBean.data;
        LogUtils.loge("总体表现" + performanceBean.toString());
        tv_read_count.setText("阅读本数: " + mPerformance.readBookCount + "本");
        tv_read_total.setText("总字数: " + mPerformance.readCount);
        tv_create_count.setText("创作篇数: " + mPerformance.createBookCount + "篇");
        tv_create_total.setText("字数: " + mPerformance.createCount);
        tv_read_rank.setText(performanceBean.data.readRank);
        tv_create_rank.setText(performanceBean.data.createRank);
        switch (performanceBean.data.createMark) {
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
        }
        switch (performanceBean.data.readMark) {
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
        }
    }

    // 将返回的阅读分享数据添加到recyclerview中展示
    @Override
    public void returnShareList(ShareListBean shareListBean) {
        // The local data shadows the field. On refresh (flag set by childRequest and onRefresh)
        // the list is replaced, even by an empty page, and the spinner stops. On load-more, an
        // empty page shows the end footer; otherwise the page is appended and the footer hidden.
        List<ShareListBean.Share> data = shareListBean.data;
        LogUtils.loge("返回的阅读分享数据" + shareListBean.toString());
        if (mShareListAdapter.getPageBean().isRefresh()) {
            mIRecyclerView.setRefreshing(false);
            mShareListAdapter.replaceAll(data);
        } else {
            if (data.size() > 0) {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                mShareListAdapter.addAll(data);
            } else {
                mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    // 点赞后返回的数据更新到UI
    @Override
    public void returnSupport(BaseResponse response) {
        // Acts only on code "200" and only when the support event cached the row's state. It reads
        // the cached values, updates the row's count text, heart icon and liker names through
        // mHelper, then writes the new values back so the next tap toggles correctly.
        LogUtils.loge("点赞返回结果" + response.toString());
        if (response.code.equals("200") && mZanMap.get(position) != null && mZanCountMap.get(position) != null) {
            selfCount = mZanMap.get(position);
            zanName = mZannameMap.get(position);
            zanCount = mZanCountMap.get(position);
            LogUtils.loge("三个值分别为" + selfCount + " " + zanName + " " + zanCount);
            TextView tv = mHelper.getView(R.id.tv_zan_count);
            // Unlike: with names "A、B、Me" and count 3, the row shows "A、B" and 2, by removing "、"
            // plus the stored nickname. At count 1 the support row is hidden and the caches reset
            // to "" and 0.
            if (selfCount > 0) {// 已经点过赞
                mZanMap.put(position, selfCount - 1);
                // The lower bound is checked on the displayed number, while the new text comes
                // from the cached count.
                if (Integer.parseInt(tv.getText().toString()) - 1 >= 0) {
                    tv.setText((zanCount - 1) + "");
                }
                mHelper.setImageResource(R.id.iv_zan, R.drawable.zan_no);
                LogUtils.loge("点赞总数" + mShare.supportCount);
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
            } else {// 未点过赞
                // Like: with names "A" and count 1 the row shows "A、Me" and 2; with no names, the
                // nickname is shown alone.
                mHelper.setVisible(R.id.ll_support, true);
                if (!StringUtil.isEmpty(zanName)) {// 不为空
                    mHelper.setText(R.id.tv_zan_name, zanName + "、" + SPUtils.getSharedStringData(getActivity(), "NICKNAME"));
                } else {
                    mHelper.setText(R.id.tv_zan_name, zanName + SPUtils.getSharedStringData(getActivity(), "NICKNAME"));
                }
                mZannameMap.put(position, zanName + "、" + SPUtils.getSharedStringData(getActivity(), "NICKNAME"));
                mZanMap.put(position, selfCount + 1);
                mZanCountMap.put(position, zanCount + 1);
                tv.setText((zanCount + 1) + "");
                mHelper.setImageResource(R.id.iv_zan, R.drawable.zan_yes);
            }
        }
    }

    // 打赏后更新爱豆数量
    @Override
    public void returnAward(BaseResponse response) {
        // Shows the server message whatever the outcome, then reloads the notices and the bean
        // balance, since an award can change both.
        LogUtils.loge("返回的打赏结果" + response.toString());
        ToastUitl.showShort(response.msg);
        mViewFlipper.removeAllViews();
        mViewFlipper.stopFlipping();
        mPresenter.awardInfoRequest(AppApplication.getToken());
        mPresenter.beanCountRequest(AppApplication.getToken());
    }

    // 缓存返回的奖赏爱豆数量列表
    @Override
    public void returnAwardNum(BaseResponse<List<String>> response) {
        // Also stores the list in ACache under "awardNum", so it can be read later without a new
        // request.
        LogUtils.loge("返回的奖赏爱豆数量" + response.data.toString());
        awardNum.clear();
        for (String str : response.data) {
            awardNum.add(str);
        }
        ACache.get(getActivity()).put("awardNum", awardNum);
    }

    // 我的孩子列表
    @Override
    public void returnMyChild(MyChildBean myChildBean) {
        // Rebuilds ids, then finds the stored CHILD_ID among them to set selectPosition and save
        // that child's avatar path under header_url. If the id is missing, indexOf gives -1,
        // header_url is left unchanged and no chooser row is checked.
        LogUtils.loge("返回的我的孩子数据" + myChildBean.toString());
        mMyChildList = myChildBean.data;
        ids.clear();
        for (MyChildBean.MyChild child : mMyChildList) {
            ids.add(child.childrenId);
        }
        selectPosition = ids.indexOf(SPUtils.getSharedStringData(getActivity(), "CHILD_ID"));
        if (selectPosition < 0) {
            return;
        }
        SPUtils.setSharedStringData(getActivity(), "header_url", mMyChildList.get(selectPosition).avatar);
    }

    // 爱豆数量
    @Override
    public void returnBeanCount(BeanCount beanCount) {
        // Shows the balance and child name and keeps both for the charge screen; the balance is
        // also saved under "beancount" in preferences.
        LogUtils.loge("返回的爱豆数量数据" + beanCount.toString());
        beannum = beanCount.data.beanCount;
        tv_childName.setText(beanCount.data.childName);
        childName = beanCount.data.childName;
        tv_bean_count.setText(beanCount.data.beanCount);
        SPUtils.setSharedStringData(getActivity(), "beancount", beanCount.data.beanCount);
    }

    // 评论返回
    @Override
    public void returnComment(BaseResponse baseResponse) {
        // On code "200", appends a row to the comment container of the row held in mHelper instead
        // of reloading the list. The text is the nickname, a colon and commentContent, and
        // KeywordUtil colors the nickname part with nick_color. The new row gets a 20-pixel top
        // margin, and the local commentView shadows the field.
        LogUtils.loge("评论结果" + baseResponse.toString());
        if (baseResponse.code.equals("200")) {
            // 直接添加在评论框内
            LinearLayout ll_comment_container = mHelper.getView(R.id.ll_comment_container);
            ll_comment_container.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = 20;
            View commentView = View.inflate(getActivity(), R.layout.item_comments, null);
            TextView tv_comment_content = (TextView) commentView.findViewById(R.id.tv_comment_content);
            String sharedStringData = SPUtils.getSharedStringData(getActivity(), "NICKNAME") + ":";
            String text = sharedStringData + commentContent;
            SpannableString spannableString = KeywordUtil.matcherSearchTitle(
                    getResources().getColor(R.color.nick_color), text, sharedStringData);
            tv_comment_content.setText(spannableString);
            ll_comment_container.addView(commentView, params);
        }
    }

    // 获取打赏信息
    @Override
    public void returnAwardInfo(BaseResponse<List<String>> listBaseResponse) {
        // Rebuilds the flipper with one notice view per string and restarts it; it starts even
        // when the list is empty.
        LogUtils.loge("滚屏数据为" + listBaseResponse.toString());
        mViewFlipper.removeAllViews();
        for (String s : listBaseResponse.data) {
            View view = View.inflate(getActivity(), R.layout.layout_notice, null);
            TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_content.setText(s);
            mViewFlipper.addView(view);
        }
        mViewFlipper.startFlipping();
    }

    // 返回消息未读
    @Override
    public void returnMessageUnread(MessageUnreadBean messageUnreadBean) {
        // Shows the badge when the unread comment total is above zero, and records the result for
        // the message screen.
        if (messageUnreadBean.data.comment.total > 0) {
            tv_msg_flag.setVisibility(View.VISIBLE);
            hasMsg = true;
        } else {
            hasMsg = false;
            tv_msg_flag.setVisibility(View.GONE);
        }
    }

    /**
     * The response to the bind change requested in childRequest is not used.
     */
    @Override
    public void returnChangeBind(BaseResponse baseResponse) {

    }

    // 布局确定后，根据分数动态更新各条的宽度比例
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs only on show and hide changes, and only once scores are loaded. A global layout
        // listener is used because rl may not have its final width yet. The listener removes
        // itself after one pass, and the widths follow the same percentage rule as
        // returnAbilityScore.
        super.onHiddenChanged(hidden);
        if (!hidden && mData != null) {
            ViewTreeObserver viewTreeObserver = ll_1.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int width = rl.getWidth();
                    LogUtils.loge("width" + width);
                    tv_get_nowshape.setWidth(Integer.parseInt(mData.cognitiveScoreClass) * width / 100);
                    tv_gaikuo_nowshape.setWidth(Integer.parseInt(mData.analysisScoreClass) * width / 100);
                    tv_tuili_nowshape.setWidth(Integer.parseInt(mData.applicationScoreClass) * width / 100);
                    tv_get_hisshape.setWidth(Integer.parseInt(mData.cognitiveScore) * width / 100);
                    tv_gaikuo_hisshape.setWidth(Integer.parseInt(mData.analysisScore) * width / 100);
                    tv_tuili_hisshape.setWidth(Integer.parseInt(mData.applicationScore) * width / 100);
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
            });
        }
    }


    /**
     * One handler, switched on view id, for every click registered in initView and initRx.
     */
    @Override
    public void onClick(View v) {
        Intent intent1;
        Intent intent;
        switch (v.getId()) {
            // 发送评论
            case R.id.tv_send:
                sendComment();
                break;
            // 消息
            case R.id.iv_message:
                intent1 = new Intent(getActivity(), MessageActivity.class);
                intent1.putExtra("hasMsg", hasMsg);
                startActivity(intent1);
                break;
            // 选择孩子
            case R.id.rl_choose:
                // A new popup is built on each tap and shown under the title bar before its list
                // is filled.
                mChooseChildWindow1 = new ChooseChildWindow1(getActivity());
                mChooseChildWindow1.showAsDropDown(rl_title);
                initPopu(mChooseChildWindow1);
                break;
            // 奖赏爱豆明细
            case R.id.ll_aidou:
                startActivity(MyAidouActivity.class);
                break;
            // 爱豆充值
            case R.id.iv_charge:
                intent = new Intent(getActivity(), AiDouChargeActivity.class);
                intent.putExtra("childName", childName);
                intent.putExtra("beanCount", beannum);
                startActivity(intent);
                break;
            // 能力分数折叠
            case R.id.rl_pull_score:
                if (expand_score.isExpanded()) {
                    expand_score.collapse();
                    iv_pull_score.setBackgroundResource(R.drawable.ic_push);
                } else {
                    expand_score.expand();
                    iv_pull_score.setBackgroundResource(R.drawable.ic_pull);
                }
                break;
            // 总体表现折叠
            case R.id.rl_pull:
                if (expand_performance.isExpanded()) {
                    expand_performance.collapse();
                    iv_pull.setBackgroundResource(R.drawable.ic_push);
                } else {
                    expand_performance.expand();
                    iv_pull.setBackgroundResource(R.drawable.ic_pull);
                }
                break;
            // 阅读
            case R.id.ll_child_read:
                intent1 = new Intent(getActivity(), ChildReadActivity.class);
                // mPerformance is null until returnPerformance has run, so an early tap passes a
                // null extra.
                intent1.putExtra("performance", mPerformance);
                startActivity(intent1);
                break;
            // 创作
            case R.id.ll_child_create:
                startActivity(ChildCreateActivity.class);
                break;
            // 测评
            case R.id.ll_test_score:
                startActivity(MyChildTestActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The draft is cleared before closing because closeSoftPanel's empty text would not clear it.
     * The text is sent trimmed, with the shareContentId of the last comment event.
     */
    private void sendComment() {
        if (StringUtil.isEmpty(et_message.getText().toString())) {
            ToastUitl.showShort("评论不能为空!");
        } else {
            mEtmap.put(position, "");
            mPresenter.commentRequest(new CommentBean
                    (AppApplication.getToken(), et_message.getText().toString().trim(), shareContentId, "0"));
            closeSoftPanel();
        }
    }

    // 选择孩子弹窗
    private void initPopu(ChooseChildWindow1 chooseChildWindow1) {
        // A fresh adapter wraps the current mMyChildList. The click's position parameter shadows
        // the field, so the share-row index is untouched. Picking a child stores its id under
        // CHILD_ID before childRequest runs, because childRequest reads the id from preferences.
        ListView lv_child = chooseChildWindow1.mLv_child;
        mChooseChildAdapter = new ChooseChildAdapter(getActivity(), mMyChildList);
        lv_child.setAdapter(mChooseChildAdapter);
        mChooseChildAdapter.notifyDataSetChanged();
        lv_child.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPosition = position;
                mChooseChildAdapter.notifyDataSetChanged();
                SPUtils.setSharedStringData(getActivity(), "CHILD_ID", mMyChildList.get(position).childrenId);
                mChooseChildWindow1.dismiss();
                tv_childName.setText(mMyChildList.get(position).name);
                childName = mMyChildList.get(position).name;
                childRequest();
            }
        });
    }

    // 阅读列表下拉刷新
    @Override
    public void onDestroyView() {
        // Clearing the flag before removing callbacks also stops a poll that is mid-run from
        // reposting, so no pass touches views after they are destroyed.
        softPanelIsShow = false;
        handler.removeCallbacks(showSoftPanel);
        super.onDestroyView();
    }

    /**
     * Pull to refresh: unlike childRequest it also clears the drafts, then reloads page 1 with the
     * refresh flag set so the response replaces the list.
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
        mPresenter.shareListRequest(new GetShareListBean(AppApplication.getToken(), currentPage + "", "10", "2", SPUtils.getSharedStringData(getActivity(), "CHILD_ID")));
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // The flag is cleared so returnShareList appends, and the page is advanced before the
        // request is built.
        mShareListAdapter.getPageBean().setRefresh(false);
        mIRecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage += 1;
        mPresenter.shareListRequest(new GetShareListBean(AppApplication.getToken(), currentPage + "", "10", "2", SPUtils.getSharedStringData(getActivity(), "CHILD_ID")));
    }

    // 关闭评论框
    private void closeSoftPanel() {
        // Removing focusability makes the field lose focus, which calls onFocusChange and hides
        // the keyboard. The emptied text leaves the saved draft alone.
        et_message.setFocusable(false);
        et_message.setFocusableInTouchMode(false);
        rl_foot_bar.setVisibility(View.GONE);
        et_message.setText("");
    }

    // 开启评论框焦点
    private void openSoftPanel() {
        // Focusability must be restored first, since closeSoftPanel removed it and requestFocus
        // fails on a view that cannot take focus. The gained focus then raises the keyboard
        // through onFocusChange.
        rl_foot_bar.setVisibility(View.VISIBLE);
        et_message.setFocusable(true);
        et_message.setFocusableInTouchMode(true);
        et_message.requestFocus();
    }

    // 返回窗口可见区域的底部坐标
    private int getDecorViewHeight() {
        Rect r = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // The bottom moves above the screen height while the keyboard covers part of the window,
        // which is what showSoftPanel checks for.
        return r.bottom;
    }

    /**
     * Gaining focus sets the flag, forces the keyboard open and starts the poll after 20 ms.
     * Losing focus clears the flag, which stops the poll, removes focusability so a touch does not
     * refocus the field, and hides the keyboard.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            softPanelIsShow = true;
            // 显示软键盘
            imm.showSoftInput(et_message, InputMethodManager.SHOW_FORCED);
            handler.postDelayed(showSoftPanel, 20);
        } else {
            softPanelIsShow = false;
            et_message.setFocusable(false);
            et_message.setFocusableInTouchMode(false);
            // 隐藏软键盘
            imm.hideSoftInputFromWindow(et_message.getWindowToken(), 0);
        }
    }

    /**
     * 选择孩子列表
     */
    private class ChooseChildAdapter extends BaseAdapter {
        /**
         * Adapter for the chooser popup; it keeps the list it was given and reads the fragment's
         * selectPosition to mark the chosen row.
         */
        Context context;
        List<MyChildBean.MyChild> list;
        LayoutInflater mInflater;


        public ChooseChildAdapter(Context con, List<MyChildBean.MyChild> mList) {
            this.context = con;
            list = mList;
            mInflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
            // The position doubles as the id because the rows carry no other key here.
            return position;
        }

        /**
         * Reuses recycled rows through the ViewHolder tag, loads the avatar with Glide from the
         * fixed image host plus the child's avatar path, and shows the check mark only on
         * selectPosition.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_choosechild, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.iv_choose = (ImageView) convertView.findViewById(R.id.iv_choose);
                viewHolder.iv_child_header = (CircleImageView) convertView.findViewById(R.id.iv_child_header);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            Glide.with(getActivity()).load("https://images.example/" + list.get(position).avatar).into(viewHolder.iv_child_header);
            viewHolder.tv_name.setText(list.get(position).name);
            if (selectPosition == position) {
                viewHolder.iv_choose.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_choose.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        public class ViewHolder {
            TextView tv_name;
            ImageView iv_choose;
            CircleImageView iv_child_header;
        }
    }
}
