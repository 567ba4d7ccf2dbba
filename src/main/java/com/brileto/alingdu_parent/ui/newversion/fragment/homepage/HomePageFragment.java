/*
 * The home screen of the parent app. It wires pull-to-refresh, a looping activity banner, a
 * horizontal hot-book carousel, a flipping ticker, a child-picker popup and a reading-time picker
 * to a presenter. initView sends the first requests and subscribes to RxManager events. Results
 * arrive later through the HomePageContract.View return methods, which fill fields such as
 * bannerData, mMyChildList, ids, selectPosition and childId that click handlers and adapters read
 * afterwards. The chosen child id is kept in shared preferences under CHILD_ID, and childRequest
 * reads it back. Picking a child therefore writes preferences first and then reloads the child
 * list.
 */
package com.brileto.alingdu_parent.ui.newversion.fragment.homepage;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.folioreader.FolioReader;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.ACache;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.app.AppConstant;
import com.brileto.alingdu_parent.bean.AwardBean;
import com.brileto.alingdu_parent.bean.AwardBeanConfig;
import com.brileto.alingdu_parent.bean.BeanCount;
import com.brileto.alingdu_parent.bean.GetTimeBean;
import com.brileto.alingdu_parent.bean.HotBookList;
import com.brileto.alingdu_parent.bean.MessageUnreadBean;
import com.brileto.alingdu_parent.bean.MyChildBean;
import com.brileto.alingdu_parent.bean.RollActivityBean;
import com.brileto.alingdu_parent.bean.SchoolMagazine;
import com.brileto.alingdu_parent.bean.Statistic;
import com.brileto.alingdu_parent.bean.TokenBean;
import com.brileto.alingdu_parent.bean.TranBean;
import com.brileto.alingdu_parent.ui.adapter.BannerAdapter;
import com.brileto.alingdu_parent.ui.feature.chinesehomework.ChineseHomeworkActivity;
import com.brileto.alingdu_parent.ui.feature.eagle.EagleActivity;
import com.brileto.alingdu_parent.ui.feature.hotpush.HotPushBookActivity;
import com.brileto.alingdu_parent.ui.feature.readtask.ReadTaskActivity;
import com.brileto.alingdu_parent.ui.html5.ActivityNewActivity;
import com.brileto.alingdu_parent.ui.main.activity.MessageActivity;
import com.brileto.alingdu_parent.ui.newversion.activity.BookRecommendActivity;
import com.brileto.alingdu_parent.utils.DownloadUtil;
import com.brileto.alingdu_parent.utils.MediaPlayUtil;
import com.brileto.alingdu_parent.utils.StringUtil;
import com.brileto.alingdu_parent.widget.ChooseChildWindow1;
import com.brileto.alingdu_parent.widget.circleviewpager.DataBean;
import com.brileto.alingdu_parent.widget.dialog.AgreeDialogFragment;
import com.brileto.alingdu_parent.widget.recyclerbanner.SmoothLinearLayoutManager;
import com.brileto.alingdu_parent.widget.timedialog.TimePickerDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Implements the view side of the home page contract. Each return method below receives one kind
 * of presenter result and updates widgets, fields or caches from it.
 */
public class HomePageFragment extends BaseFragment<HomePagePresenter, HomePageModel> implements HomePageContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_chineseHomework)
    LinearLayout rlChineseHomework;
    @BindView(R.id.rl_bookRecommend)
    LinearLayout rlBookRecommend;
    @BindView(R.id.rl_hotPushBook)
    RelativeLayout rlHotPushBook;
    @BindView(R.id.rl_readTask)
    LinearLayout rlReadTask;
    @BindView(R.id.rl_readClockIn)
    LinearLayout rlReadClockIn;
    @BindView(R.id.rl_choose)
    RelativeLayout rlChoose;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @BindView(R.id.tv_msg_flag)
    TextView tv_msg_flag;

    @BindView(R.id.viewFlipper)
    ViewFlipper mViewFlipper;

    @BindView(R.id.roll_view_pager)
    RollPagerView mRollPagerView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.iv_eagle)
    ImageView ivEagle;

    @BindView(R.id.iv_message)
    ImageView ivMessage;

    /**
     * Replaced with a new adapter on every hot-book response. onPause uses it only while media is
     * playing.
     */
    BannerAdapter bannerAdapter;
    private ChooseChildAdapter mChooseChildAdapter;
    private ChooseChildWindow1 mChooseChildWindow1;

    /**
     * Index into mMyChildList of the current child, used by ChooseChildAdapter to place the check
     * mark. It is set from ids.indexOf(childId) in returnMyChild, by the picker popup and by
     * "choose_child" events, and it is -1 when childId is not among the children.
     */
    private int selectPosition = 0;
    /**
     * Holds the childrenId values in the same order as mMyChildList, so an index found here is
     * also a row index into that list.
     */
    private List<String> ids = new ArrayList<>();
    private String beannum;
    /**
     * Loaded from the CHILD_ID preference in childRequest. It is passed on to
     * ChineseHomeworkActivity and to the reading-time request.
     */
    private String childId;
    private String childName;
    /**
     * Tracks whether the unread badge is showing and is passed to MessageActivity as the "hasMsg"
     * extra.
     */
    private boolean hasMsg = false;

    /**
     * Share URL, content and title, filled by returnSchoolMagazine.
     */
    String school_shareUrl;
    String school_shareContent;
    String school_shareTitle;


    private List<DataBean> mList = new ArrayList<>();
    /**
     * Award amounts from returnAwardNum as strings. Each response replaces the contents, which are
     * then cached in ACache under "awardNum".
     */
    private ArrayList<String> awardNum = new ArrayList<>();
    /**
     * Award amounts from returnAwardNumNew as integers, in server order, cached under
     * "awardNumNew".
     */
    private ArrayList<Integer> awardNumNew = new ArrayList<>();
    private Handler handler = new Handler();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {

        // Pull-to-refresh reloads the hot books, banner and ticker and stops any playing audio.
        // The spinner is closed by finishRefresh in returnHotPushBook, so it only ends once the
        // hot-book response has come back.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getHotPush();
                getRoll();
                getTouTiao();
                if (MediaPlayUtil.getInstance().isPlaying()) {
                    MediaPlayUtil.getInstance().stop();
                }
            }
        });


        // Asks for storage write permission, with request code 1, each time initView runs while
        // the permission is not granted.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }





        // Sets the banner to advance every 6000 ms, with a 5000 ms page animation.
        mRollPagerView.setPlayDelay(6000);
        mRollPagerView.setAnimationDurtion(5000);
        mRollPagerView.setHintView(new ColorPointHintView(getActivity(), R.color.main_color, R.color.white));


        mRollPagerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes bannerData, the list the current RollPagerAdapter was built
                // from in returnRollActivity. An empty httpUrl makes the slide unclickable: it is
                // only logged.
                String bannerUrl = bannerData.get(position).getHttpUrl();
                if (StringUtil.isEmpty(bannerUrl)) {
                    LogUtils.loge("bannerUrl-" + "不跳转");
                } else {
                    startActivity(new Intent(getActivity(), ActivityNewActivity.class)
                            .putExtra("bannerUrl", bannerUrl));
                    LogUtils.loge("bannerUrl = " + bannerUrl);
                }
            }
        });


        // Initial load: unread count, children, banner, ticker, bean count, both award
        // configurations and hot books. Each result is handled by the matching return method
        // further down.
        mPresenter.messageUnreadRequest(AppApplication.getToken());
        childRequest();
        getRoll();
        getTouTiao();
        mPresenter.beanCountRequest(AppApplication.getToken());
        mPresenter.awardNumNewRequest(null);
        mPresenter.awardNumRequest(AppApplication.getToken());

        getHotPush();

        // After a successful charge, only the bean count is fetched again.
        mRxManager.on("charge_succeed", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mPresenter.beanCountRequest(AppApplication.getToken());

            }
        });

        // Besides reloading the bean count, this clears and stops the ticker. The ticker is
        // refilled only when returnAwardInfo runs again, after getTouTiao on refresh.
        mRxManager.on("get_beancount", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mPresenter.beanCountRequest(AppApplication.getToken());
                mViewFlipper.removeAllViews();
                mViewFlipper.stopFlipping();
            }
        });

        // Forwards the award payload unchanged. returnAward later shows the server message and
        // reloads the bean count.
        mRxManager.on("award", new Action1<AwardBean>() {
            @Override
            public void call(AwardBean awardBean) {
                mPresenter.awardRequest(awardBean);
            }
        });
        // The event carries an ebook id, which is handed to DownloadUtil.
        mRxManager.on("download_eBook", new Action1<String>() {
            @Override
            public void call(String ebookId) {
                DownloadUtil.getInstance().startDownload(ebookId);
            }
        });
        // The event carries a local file path, which is opened in FolioReader.
        mRxManager.on("read_eBook", new Action1<String>() {
            @Override
            public void call(String filePath) {
                FolioReader.getInstance(getActivity()).openBook(filePath);
            }
        });

        // Reloads the child list after a binding. The String payload is not used.
        mRxManager.on("bind_succeed", new Action1<String>() {
            @Override
            public void call(String filePath) {
                mPresenter.myChildRequest(AppApplication.getToken());
            }
        });

        // Only moves selectPosition. Unlike the picker popup, this does not update childId or the
        // CHILD_ID preference.
        mRxManager.on("choose_child", new Action1<TranBean>() {
            @Override
            public void call(TranBean transBean) {

                selectPosition = transBean.position;
            }
        });


        // The agreement dialog is shown only when the stored showAgree flag is true.
        boolean showAgree = SPUtils.getSharedBooleanData(getActivity(), AppConstant.showAgree);
        if (showAgree) {
            showDialog();
        }
    }

    /**
     * Shows AgreeDialogFragment under the tag "DefaultDialog" through this fragment's
     * FragmentManager.
     */
    private void showDialog() {
        DialogFragment newFragment;
        FragmentManager fm = getFragmentManager();
        newFragment = new AgreeDialogFragment();
        newFragment.show(fm, "DefaultDialog");
        ((AgreeDialogFragment) newFragment).setDialogListener(
                new AgreeDialogFragment.OnDialogListener() {

                });

    }

    /**
     * The ticker text comes from the award-info request, answered by returnAwardInfo.
     */
    private void getTouTiao() {
        mPresenter.awardInfoRequest(AppApplication.getToken());
    }


    /**
     * The banner request wraps the current token in a TokenBean.
     */
    private void getRoll() {
        mPresenter.rollActivityRequest(new TokenBean(AppApplication.getToken()));
    }

    /**
     * Stops audio when the fragment leaves the foreground. bannerAdapter.itemChange is called only
     * when playback was actually running.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
            bannerAdapter.itemChange();
        }
    }

    private void getHotPush() {
        getHotPushData();

    }

    private void getHotPushData() {



        // The hot-book list is answered by returnHotPushBook, which rebuilds the carousel.
        mPresenter.getHotPushBookList(AppApplication.getToken());

    }

    /**
     * Appends four sample DataBean entries with image URLs and captions to mList.
     */
    private void testData() {
        DataBean dataBean = new DataBean("http://img0.imgtn.bdimg.com/it/u=3159618424,497154385&fm=214&gp=0.jpg", "图片一搭设大大大啊实打实大师法第三方士大夫大夫双方都撒打发斯蒂芬撒打发斯蒂芬");
        DataBean dataBean2 = new DataBean("http://img4.imgtn.bdimg.com/it/u=928730363,1881984966&fm=214&gp=0.jpg", "图片二");
        DataBean dataBean3 = new DataBean("http://img4.imgtn.bdimg.com/it/u=3779410813,199087977&fm=214&gp=0.jpg", "图片三");
        DataBean dataBean4 = new DataBean("http://img2.niutuku.com/desk/1208/1450/ntk-1450-9891.jpg", "图片四");
        mList.add(dataBean);
        mList.add(dataBean2);
        mList.add(dataBean3);
        mList.add(dataBean4);

    }

    /**
     * childId must be read from preferences before the request goes out, because returnMyChild
     * looks up childId's index in the response. The picker relies on this: it writes CHILD_ID
     * first and then calls this method.
     */
    private void childRequest() {

        LogUtils.loge("用来请求的childId = " + SPUtils.getSharedStringData(getActivity(), "CHILD_ID"));
        childId = SPUtils.getSharedStringData(getActivity(), "CHILD_ID");
        mPresenter.myChildRequest(AppApplication.getToken());
    }


    @Override
    public void showLoading(String message) {

    }

    /**
     * showLoading shows nothing, and this only cancels any LoadingDialog.
     */
    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();

    }

    /**
     * Errors are only logged, and no message is shown to the user.
     */
    @Override
    public void showErrorTip(String msg) {
        LogUtils.loge("返回的错误信息为 " + msg);

    }



    /**
     * Copies the share fields from the response's data object.
     */
    @Override
    public void returnSchoolMagazine(SchoolMagazine schoolMagazine) {
        LogUtils.loge("获取校刊 = " + schoolMagazine);
        school_shareUrl = schoolMagazine.data.shareUrl;
        school_shareContent = schoolMagazine.data.shareContent;
        school_shareTitle = schoolMagazine.data.shareTitle;
    }

    /**
     * Stores the bean count and the server's child name. CHILD_NAME is overwritten here, including
     * a name the picker wrote earlier.
     */
    @Override
    public void returnBeanCount(BeanCount beanCountBean) {
        LogUtils.loge("返回的爱豆数量" + beanCountBean.toString());
        beannum = beanCountBean.data.beanCount;
        childName = beanCountBean.data.childName;
        SPUtils.setSharedStringData(getActivity(), "CHILD_NAME", childName);
        SPUtils.setSharedStringData(getActivity(), "beancount", beanCountBean.data.beanCount);
    }

    /**
     * Builds a fresh BannerAdapter for every response, so each refresh replaces the carousel's
     * data. finishRefresh(2000) closes the pull-to-refresh spinner after a 2000 ms delay.
     */
    @Override
    public void returnHotPushBook(HotBookList hotBookList) {
        ArrayList<Integer> distances = new ArrayList<>(4);
        distances.add(R.drawable.book_pic);
        refreshLayout.finishRefresh(2000);

        LogUtils.loge("热推书籍 = " + hotBookList);

        bannerAdapter = new BannerAdapter(getActivity(), hotBookList.data);
        SmoothLinearLayoutManager manager = new SmoothLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(bannerAdapter);

        // Starts at the position equal to the book count rather than at 0. For example, with 5
        // books the list opens at item 5.
        recyclerView.scrollToPosition(hotBookList.data.size());
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if the RecyclerView
        // already has an OnFlingListener. This method runs on every refresh against the same
        // RecyclerView, so the check attaches a snap helper only the first time.
        if (recyclerView.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(recyclerView);
        }
        // A play tap only records the position in the adapter. The adapter decides what to play
        // and how to redraw.
        bannerAdapter.setOnItemPlayClickListener(new BannerAdapter.OnItemPlayClickListener() {
            @Override
            public void onItemPlayClick(int position, View itemView) {
                bannerAdapter.setPlayPosition(position);
            }
        });


        // Logs scroll state changes.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                Log.e("test", "newState = " + newState);
            }

        });



        ScheduledExecutorService mScheduledExecutorService1 = Executors.newScheduledThreadPool(1);
        mScheduledExecutorService1.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
            }
        }, 5000, 5000, TimeUnit.MILLISECONDS);

    }

    /**
     * Clears before copying so that repeated responses replace the list instead of appending to
     * it.
     */
    @Override
    public void returnAwardNum(BaseResponse<List<String>> awardNumBean) {
        LogUtils.loge("返回的奖赏爱豆数量" + awardNumBean.data.toString());
        awardNum.clear();
        for (String s : awardNumBean.data) {
            awardNum.add(s);
        }
        ACache.get(getActivity()).put("awardNum", awardNum);
    }

    @Override
    public void returnAward(BaseResponse awardResposionBean) {
        LogUtils.loge("返回的打赏结果" + awardResposionBean.toString());
        ToastUitl.showShort(awardResposionBean.msg);
        mPresenter.beanCountRequest(AppApplication.getToken());
    }

    /**
     * Keeps only aiDouNum from each configuration item. For items with 5, 10 and 20, the cached
     * list is [5, 10, 20].
     */
    @Override
    public void returnAwardNumNew(AwardBeanConfig awardNumBeanNew) {
        LogUtils.loge("返回的奖赏爱豆数量" + awardNumBeanNew.data);
        awardNumNew.clear();
        for (int i = 0; i < awardNumBeanNew.data.size(); i++) {
            awardNumNew.add(awardNumBeanNew.data.get(i).aiDouNum);
        }
        ACache.get(getActivity()).put("awardNumNew", awardNumNew);
    }

    /**
     * Rebuilds the ticker: old views are removed, then one layout_notice view is added per string.
     * With an empty list, flipping starts with no children.
     */
    @Override
    public void returnAwardInfo(BaseResponse<List<String>> awardInfoResponseBean) {
        LogUtils.loge("滚屏数据为" + awardInfoResponseBean.toString());
        mViewFlipper.removeAllViews();
        for (String info : awardInfoResponseBean.data) {
            View view = View.inflate(getActivity(), R.layout.layout_notice, null);
            TextView text = (TextView) view.findViewById(R.id.tv_content);
            text.setText(info);
            mViewFlipper.addView(view);
        }
        mViewFlipper.startFlipping();
    }

    /**
     * Set by returnMyChild and null until then. ChooseChildAdapter receives this same list
     * reference.
     */
    private List<MyChildBean.MyChild> mMyChildList;

    @Override
    public void returnMyChild(MyChildBean myChildBean) {
        LogUtils.loge("返回的我的孩子数据" + myChildBean.toString());

        mMyChildList = myChildBean.data;
        ids.clear();
        for (MyChildBean.MyChild myChild : mMyChildList) {
            ids.add(myChild.childrenId);
        }

        // For ids [a, b, c] and childId b, selectPosition becomes 1. If childId is missing or not
        // in the list, indexOf gives -1 and the method returns early. In that case the avatar
        // preference is left as it was and no row is checked.
        selectPosition = ids.indexOf(childId);
        if (selectPosition < 0) {
            return;
        }
        LogUtils.loge("ids" + ids.toString() + "id" + childId);

        // Stores the avatar host prefix plus the child's avatar value under the key
        // "CHILID_HEADER", spelled exactly as the picker also writes it.
        SPUtils.setSharedStringData(getActivity(), "CHILID_HEADER", "https://avatar-images.example/" + mMyChildList.get(selectPosition).avatar);
        LogUtils.loge("孩子头像 = https://avatar-images.example/" + mMyChildList.get(selectPosition).avatar);

    }

    @Override
    public void returnMessageUnread(MessageUnreadBean messageUnreadBean) {
        // The badge and hasMsg follow only the comment total: any value above 0 shows the badge.
        if (messageUnreadBean.data.comment.total > 0) {
            tv_msg_flag.setVisibility(View.VISIBLE);
            hasMsg = true;

        } else {
            hasMsg = false;
            tv_msg_flag.setVisibility(View.GONE);
        }
    }

    /**
     * Assigned in returnRollActivity just before a new RollPagerAdapter is created.
     */
    List<RollActivityBean.RollActivity> bannerData;

    /**
     * Looping banner pager over the banner list. Each page is an ImageView whose height is fitted
     * to the loaded bitmap.
     */
    private class RollPagerAdapter extends LoopPagerAdapter {

        /**
         * The field initializer runs at construction and captures the bannerData reference current
         * at that moment. This is why returnRollActivity creates a new adapter for each response.
         */
        private List<RollActivityBean.RollActivity> rolls = bannerData;

        public RollPagerAdapter(RollPagerView viewPager) {
            super(viewPager);
        }

        /**
         * Glide loads the banner host prefix plus imgUrl as a bitmap and keeps both the source and
         * the transformed versions in the disk cache.
         */
        @Override
        public View getView(ViewGroup container, final int position) {
            final ImageView imageView = new ImageView(container.getContext());
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getActivity())
                    .load("https://banner-images.example/" + rolls.get(position).imgUrl)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new BitmapImageViewTarget(imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            super.setResource(resource);
                            int bitmapWidth = resource.getWidth();
                            int bitmapHeight = resource.getHeight();
                            double width = imageView.getWidth();
                            // scale the height to keep the bitmap's aspect ratio at the view's width
                            float scale = (float) (width * 0.1) / (float) (bitmapWidth * 0.1);
                            // With a view 1080 px wide and a 750 x 300 bitmap, scale is 1080 / 750
                            // = 1.44 (the 0.1 factors cancel), so the view height becomes 432.
                            int viewHeight = (int) (bitmapHeight * scale);
                            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                            lp.height = viewHeight;
                            imageView.setLayoutParams(lp);
                        }
                    });
            return imageView;
        }

        /**
         * LoopPagerAdapter is given the real number of slides, which is the size of the captured
         * list.
         */
        @Override
        public int getRealCount() {
            return rolls.size();
        }
    }

    /**
     * Sets bannerData first, because the new adapter copies it in its field initializer.
     */
    @Override
    public void returnRollActivity(RollActivityBean rollActivityBeanResponse) {
        LogUtils.loge("返回轮播图数据response = " + rollActivityBeanResponse);
        bannerData = rollActivityBeanResponse.data;

        RollPagerAdapter adapter = new RollPagerAdapter(mRollPagerView);
        mRollPagerView.setAdapter(adapter);
    }

    @Override
    public void returnTimeResult(Statistic statistic) {
        LogUtils.loge("返回登记时长结果-statistic = " + statistic);
        // The server message is shown whatever the code is. The code check does not change what
        // the user sees.
        if (statistic.code.equals("200")) {
            ToastUitl.showShort(statistic.msg);
        } else {
            ToastUitl.showShort(statistic.msg);
        }
    }


    /**
     * One handler for all the tiles, the eagle icon and the message icon, bound by ButterKnife.
     */
    @OnClick({R.id.rl_chineseHomework, R.id.rl_bookRecommend, R.id.rl_hotPushBook,
            R.id.rl_readTask, R.id.rl_readClockIn, R.id.rl_choose,
            R.id.iv_eagle,R.id.iv_message})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_eagle:
                startActivity(EagleActivity.class);
                break;
            case R.id.iv_message:
                Intent intent = new Intent(getActivity(), MessageActivity.class);
                intent.putExtra("hasMsg",hasMsg);
                startActivity(intent);
                break;
            case R.id.rl_chineseHomework:
                // Passes the childId from the most recent childRequest.
                startActivity(new Intent(getActivity(), ChineseHomeworkActivity.class)
                        .putExtra("childId", childId));
                break;

            case R.id.rl_bookRecommend:



                startActivity(new Intent(getActivity(), BookRecommendActivity.class));

                break;

            case R.id.rl_hotPushBook:
                startActivity(HotPushBookActivity.class);

                break;

            case R.id.rl_readTask:
               startActivity(ReadTaskActivity.class);
                break;

            case R.id.rl_readClockIn:
                showTimeDialog();
                break;

            // A new popup is made on each tap and anchored below the title bar. initPop then fills
            // its list.
            case R.id.rl_choose:
                mChooseChildWindow1 = new ChooseChildWindow1(getActivity());
                mChooseChildWindow1.showAsDropDown(rl_title);
                initPop(mChooseChildWindow1);
                break;
        }
    }

    /**
     * Zero-padded hour and minute strings, used only for logging.
     */
    String timeHour, timeMin;
    private Dialog timeDialog;

    /**
     * The dialog is built once and reused. The listener reads childId when a time is picked, so it
     * always uses the current child.
     */
    private void showTimeDialog() {
        if (timeDialog == null) {
            timeDialog = new TimePickerDialog.Builder(getActivity())
                    .setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
                        @Override
                        public void onTimeSelected(int[] time) {
                            // Pads single digits, so 7 becomes "07".
                            if (time[0] < 10) {
                                timeHour = "0" + String.valueOf(time[0]);
                            } else {
                                timeHour = String.valueOf(time[0]);
                            }
                            if (time[1] < 10) {
                                timeMin = "0" + String.valueOf(time[1]);
                            } else {
                                timeMin = String.valueOf(time[1]);
                            }
                            LogUtils.loge(timeHour + ":" + timeMin);
                            // Converts the picked duration to seconds: 1 hour 30 minutes gives
                            // 3600 + 1800 = 5400.
                            String lengthTime = String.valueOf(time[0] * 60 * 60 + time[1] * 60);
                            LogUtils.loge("lengthTime = " + lengthTime);

                            // The result comes back through returnTimeResult.
                            mPresenter.setTime(new GetTimeBean(lengthTime, childId, AppApplication.getToken()));
                        }
                    })
                    .create();
        }
        timeDialog.show();

    }

    /**
     * Fills the popup list from mMyChildList. A tap saves that child as the current one and
     * reloads the child list.
     */
    private void initPop(ChooseChildWindow1 chooseChildWindow) {
        ListView mLv_child = chooseChildWindow.mLv_child;
        mChooseChildAdapter = new ChooseChildAdapter(getActivity(), mMyChildList);
        mLv_child.setAdapter(mChooseChildAdapter);
        mChooseChildAdapter.notifyDataSetChanged();
        mLv_child.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                selectPosition = position;
                // Redraws the rows so the check mark follows selectPosition to the tapped row.
                mChooseChildAdapter.notifyDataSetChanged();
                // The CHILD_ID, avatar and name preferences are written before childRequest so
                // that it reads back the new id.
                SPUtils.setSharedStringData(getActivity(), "CHILD_ID", mMyChildList.get(position).childrenId);
                SPUtils.setSharedStringData(getActivity(), "CHILID_HEADER", "https://avatar-images.example/" + mMyChildList.get(position).avatar);
                SPUtils.setSharedStringData(getActivity(), "CHILD_NAME", mMyChildList.get(position).name);
                // Dismisses the field copy of the window. It is the same window passed in here,
                // because the rl_choose branch assigns the field just before calling initPop.
                mChooseChildWindow1.dismiss();

                childName = mMyChildList.get(position).name;

                // Reloads the children with the new id. returnMyChild then recomputes
                // selectPosition and the avatar preference.
                childRequest();
            }
        });

    }

    /**
     * List adapter for the child picker. Each row shows an avatar, a name and a check mark on the
     * row matching selectPosition.
     */
    private class ChooseChildAdapter extends BaseAdapter {
        List<MyChildBean.MyChild> list = new ArrayList<>();
        LayoutInflater mInflater;
        Context context;

        ChooseChildAdapter(Context context, List<MyChildBean.MyChild> list) {
            this.context = context;
            this.list = list;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Reports zero rows while the list is still null, before the first child response.
            return list == null ? 0 : list.size();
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
            // Reuses recycled rows through the tag holder, so the child views are looked up only
            // once per row.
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
                    .load("https://avatar-images.example/" + list.get(position).avatar)
                    .into(holder.iv_child_header);

            holder.tv_name.setText(list.get(position).name);
            // INVISIBLE rather than GONE keeps the check mark's space, so unchecked rows keep the
            // same layout.
            if (selectPosition == position) {
                holder.iv_choose.setVisibility(View.VISIBLE);
            } else {
                holder.iv_choose.setVisibility(View.INVISIBLE);
            }
            return convertView;

        }

        public class ViewHolder {
            CircleImageView iv_child_header;
            TextView tv_name;
            ImageView iv_choose;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResource() {
        // Layout inflated by the base class for this fragment.
        return R.layout.fragment_homepage;
    }

}
