/*
 * Shows the detail screen for one course book. On start it reads the child id and token from
 * shared preferences and eagleId from the launching intent, then asks the presenter for the
 * detail. When returnEagleDetail receives the detail, it fills the header views, saves the cover
 * address, price and book name to shared preferences, and builds a two-page ViewPager: an
 * introduction page and an audio-list page. The tab views and page selection keep each other in
 * step, and a "change_buyFlag" event hides the buy button for good. After the toolbar is laid out,
 * the pager is resized to fill the screen below the toolbar and tab row.
 */
package com.brileto.alingdu_parent.ui.feature.eagle.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.BaseResponse;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.EagleDetail;
import com.brileto.alingdu_parent.bean.EagleDetailBean;
import com.brileto.alingdu_parent.ui.adapter.EagleSoundAdapter;
import com.brileto.alingdu_parent.ui.feature.eagle.coursebuy.EagleCourseBuyActivity;
import com.brileto.alingdu_parent.ui.feature.eagle.detail.introduce.EagleIntroduceFragment;
import com.brileto.alingdu_parent.ui.fragment.EagleSoundListFragment;
import com.brileto.alingdu_parent.utils.ScreenUtil;
import com.brileto.alingdu_parent.widget.imageloader.ImageLoaderUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 详情
 */

public class EagleDetailActivity extends BaseActivity<EagleDetailPresenter, EagleDetailModel> implements EagleDetailContract.View {
    /**
     * Filled by EagleDetailActivity_ViewBinding when ButterKnife.bind runs in onCreate, and set
     * back to null by its unbind.
     */
    ImageView ivBack;
    TextView tvIntroduce;
    TextView tvSoundList;
    ViewPager viewpager;
    ImageView ivCover;
    TextView tvBookName;
    TextView tvAuthor;
    TextView tvPublisher;
    TextView tvIsbn;
    TextView tvTitle;
    LinearLayout llBook;
    TextView tvShopPrice;
    TextView tvMarketPrice;

    RelativeLayout rlToolbar;
    LinearLayout llTab;
    TextView tvBuy;
    private FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Pager pages in tab order: index 0 is the introduction and index 1 is the audio list. The
     * adapter reads this list directly.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    String studentId;
    String token;
    /**
     * Holds -1 when the intent has no eagleId extra. It is sent in the detail request and passed
     * on to the audio list and the purchase screen.
     */
    int eagleId;
    double shopPrice;
    String coverUrl;
    /**
     * Copied from the response. A value of 1 keeps the buy button hidden on the audio page.
     */
    int isSign;
    double marketPrice;
    private String introduction;
    /**
     * Set only by the change_buyFlag event. Once true, later page selections never show the buy
     * button.
     */
    boolean hasBuy;
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Toolbar height plus 10 pixels, computed in dealWithViewPager.
     */
    int toolBarPositionY = 0;
    private int mScrollY = 0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_eagledetail;
    }

    @Override
    public void initView() {
        // Read back from shared preferences and sent with eagleId in the request body.
        studentId = SPUtils.getSharedStringData(this, "CHILD_ID");
        token = SPUtils.getSharedStringData(this, "TOKEN");
        eagleId = getIntent().getIntExtra("eagleId", -1);

        // The result does not come back here; it arrives later through returnEagleDetail.
        getData();
        // Another screen can post this event to mark the course as bought, so the button
        // disappears at once and stays hidden.
        mRxManager.on("change_buyFlag", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                hasBuy=true;
                tvBuy.setVisibility(View.GONE);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 highlights the introduction tab and always hides the buy button.
                if (position == 0) {
                    tvIntroduce.setBackgroundResource(R.drawable.bg_shape_left);
                    tvIntroduce.setTextColor(getResources().getColor(R.color.white));
                    tvSoundList.setBackgroundDrawable(null);
                    tvSoundList.setTextColor(getResources().getColor(R.color.main_color));
                    tvSoundList.setBackgroundResource(R.drawable.shape_news_detail1);
                    tvBuy.setVisibility(View.GONE);
                } else if (position == 1) {
                    tvSoundList.setBackgroundResource(R.drawable.bg_shape_right1);
                    tvSoundList.setTextColor(getResources().getColor(R.color.white));
                    tvIntroduce.setBackgroundDrawable(null);
                    tvIntroduce.setTextColor(getResources().getColor(R.color.main_color));
                    tvIntroduce.setBackgroundResource(R.drawable.bg_shape_left1);
                    // A signed course or a purchase reported by change_buyFlag hides the button;
                    // otherwise it appears.
                    if (isSign==1||hasBuy==true){
                        tvBuy.setVisibility(View.GONE);
                    }else {
                        tvBuy.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Posting defers the sizing until after the current layout pass, so the heights read in
        // dealWithViewPager are the measured ones.
        rlToolbar.post(new Runnable() {
            @Override
            public void run() {
                dealWithViewPager();
            }
        });

    }
    private void dealWithViewPager(){
        if(rlToolbar !=null) {
            //Only if toolbar built finished we can get its height
            toolBarPositionY = (int) (rlToolbar.getHeight()+10);
            ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) viewpager.getLayoutParams();
            // Example: a 1920 px screen, a 120 px toolbar and a 100 px tab row give
            // toolBarPositionY 130 and a pager height of 1920 - 130 - 100 + 1 = 1691 px.
            layoutParams.height = ScreenUtil.getScreenHeightPx(getApplicationContext()) - toolBarPositionY - llTab.getHeight() + 1;
            viewpager.setLayoutParams(layoutParams);

        }
    }

    private void getData() {
        // The bean carries token, studentId and eagleId, as read in initView.
        mPresenter.getEagleDetail(new EagleDetailBean(token, studentId, eagleId));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The selection field is static, so it outlives this activity; it is reset to -1 when the
        // screen is destroyed.
        EagleSoundAdapter.selection = -1;
    }

    //课程介绍
    private Fragment createFragment(String introduction) {
        // The introduction text travels to the fragment as the "introduction" argument.
        EagleIntroduceFragment eagleListFragment = new EagleIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("introduction", introduction);
        eagleListFragment.setArguments(bundle);
        return eagleListFragment;

    }

    //音频列表
    private Fragment createListFragment1(List<EagleDetail.DataBean.BookVideosBean> bookVideos) {
        EagleSoundListFragment eagleListFragment = new EagleSoundListFragment();
        Bundle bundle = new Bundle();
        // The cast to Serializable fails at runtime unless the list object implements it. eagleId
        // is passed along so the list knows its course.
        bundle.putSerializable("bookVideos", (Serializable) bookVideos);
        bundle.putInt("eagleId",eagleId);
        eagleListFragment.setArguments(bundle);
        return eagleListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click listeners through EagleDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Receives clicks from the four views wired in the binding class. Tab clicks only change the
     * page; onPageSelected then restyles the tabs and the buy button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_introduce:
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_soundList:
                viewpager.setCurrentItem(1);
                break;
            case R.id.tv_buy:
                // Opens the purchase screen for the same eagleId.
                startActivity(new Intent(this, EagleCourseBuyActivity.class).putExtra("eagleId", eagleId));
                break;
        }
    }

    /**
     * The loading and error callbacks are empty, so this screen shows nothing for them.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Fills the header from data.bookDetail and the prices, then stores the values later read from
     * shared preferences under the EAGLE_ keys. Only at the end does it create the pages and
     * attach the adapter, so the pager has no pages until a detail arrives.
     */
    @Override
    public void returnEagleDetail(EagleDetail eagleDetail) {
        LogUtils.loge("课程详情列表 = " + eagleDetail);
        shopPrice=eagleDetail.getData().getShopPrice();
        tvShopPrice.setText("￥"+eagleDetail.getData().getShopPrice());
        tvMarketPrice.setText("原价: "+eagleDetail.getData().getMarketPrice());
        introduction=eagleDetail.data.bookDetail.getIntroduction();
        tvTitle.setText(eagleDetail.data.bookDetail.getBookName());
        // The cover path from the response is appended to a fixed base address. The same full
        // address is saved and loaded into ivCover.
        coverUrl= "https://static-assets.example/"+eagleDetail.data.bookDetail.getCoverUrl();
        SPUtils.setSharedStringData(this,"EAGLE_HEADER",coverUrl);
        SPUtils.setSharedStringData(this,"EAGLE_HEADER",coverUrl);
        // The price is saved with its currency sign; for example, 25.0 is stored as "￥25.0".
        SPUtils.setSharedStringData(this,"EAGLE_ShopPrice","￥"+eagleDetail.getData().getShopPrice());
        ImageLoaderUtil.loadRoundImg(ivCover, "https://static-assets.example/"+eagleDetail.data.bookDetail.getCoverUrl(), R.drawable.book_pic);
        tvBookName.setText(eagleDetail.data.bookDetail.getBookName());
        SPUtils.setSharedStringData(this,"EAGLE_BOOKNAME",eagleDetail.data.bookDetail.getBookName());
        tvAuthor.setText(eagleDetail.data.bookDetail.getAuthor());
        tvPublisher.setText(eagleDetail.data.bookDetail.getPublisher());
        tvIsbn.setText("ISBN: " + eagleDetail.data.bookDetail.getIsbn());
        isSign=eagleDetail.data.isSign;
        // The order must match the tab positions used in onPageSelected and onViewClicked:
        // introduction first, audio list second.
        fragments.add(createFragment(introduction));
        fragments.add(createListFragment1(eagleDetail.data.bookVideos));
        // The adapter creates no fragments; it hands out the ones already built in the list.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewpager.setAdapter(pagerAdapter);
    }

    /**
     * Left empty; play-count results are ignored here.
     */
    @Override
    public void returnPlayCount(BaseResponse baseResponse) {

    }
}
