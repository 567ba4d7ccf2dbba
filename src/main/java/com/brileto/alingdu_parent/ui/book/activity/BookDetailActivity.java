/*
 * Shows one book's details: it reads a book id from the launching intent, asks the presenter for
 * that book's detail, and fills the cover, name and type badge when the reply arrives in
 * returnBookDetail. Only after that reply is the two-page pager built, because both pages receive
 * the loaded detail object and the id as arguments. The two tab labels and the pager keep each
 * other in step: tapping a label moves the pager, and swiping the pager recolors the labels.
 */
package com.brileto.alingdu_parent.ui.book.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.app.AppApplication;
import com.brileto.alingdu_parent.bean.BookDetailBean;
import com.brileto.alingdu_parent.ui.book.contract.BookDetailContract;
import com.brileto.alingdu_parent.ui.book.fragment.BookBriefFragment;
import com.brileto.alingdu_parent.ui.book.fragment.ReadShareFragment;
import com.brileto.alingdu_parent.ui.book.model.BookDetailModel;
import com.brileto.alingdu_parent.ui.book.presenter.BookDetailPresenter;

import java.util.ArrayList;

/**
 * com.brileto.alingdu_parent.ui.book.activity
 * ClassName:BookDetailActivity
 */
public class BookDetailActivity extends BaseActivity<BookDetailPresenter, BookDetailModel> implements BookDetailContract.View, View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.iv_book)
    ImageView iv_book;
    @Bind(R.id.tv_book_name)
    TextView tv_book_name;
    @Bind(R.id.tv_brief)
    TextView tv_brief;
    @Bind(R.id.tv_read_share)
    TextView tv_read_share;
    @Bind(R.id.vp_book_detail)
    ViewPager vp_book_detail;
    @Bind(R.id.iv_type)
    ImageView iv_type;


    /**
     * Holds the pages in pager order: index 0 is the brief page and index 1 the reading-share
     * page, the same positions the tab handlers use.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String mBookId;
    /**
     * Null until returnBookDetail stores the response data; initPager passes it to both pages, so
     * the pager cannot be built before the reply.
     */
    private BookDetailBean.BookDetail mBookDetail;
    private String mClassId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookdetail;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and to mModel; initView then issues its request through
        // mPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAfterTransition exists only from API 21, so older devices fall back to a
                // plain finish.
                if (Build.VERSION.SDK_INT >= 21) {
                    finishAfterTransition();

                } else {
                    finish();
                }

            }
        });
        // The id is read from the intent extra under the key BOOKID and is sent with the user's
        // token as it stands.
        mBookId = getIntent().getStringExtra("BOOKID");
        //请求图书详情
        mPresenter.bookDetailRequest(AppApplication.getToken(), mBookId);
        tv_brief.setOnClickListener(this);
        tv_read_share.setOnClickListener(this);

    }

    private void initPager() {
        BookBriefFragment bookBriefFragment = new BookBriefFragment();
        ReadShareFragment readShareFragment = new ReadShareFragment();
        Bundle bundle = new Bundle();
        // One Bundle is given to both fragments, so both read the same detail object and id.
        bundle.putSerializable("BookDetail", mBookDetail);
        bundle.putString("BOOKID", mBookId);
        bookBriefFragment.setArguments(bundle);
        readShareFragment.setArguments(bundle);
        fragments.add(bookBriefFragment);
        fragments.add(readShareFragment);
        // The adapter is given the activity's fragments list itself, so its page count is that
        // list's size, 2 after the two adds above.
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        vp_book_detail.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages of this two-page pager alive whichever one is shown.
        vp_book_detail.setOffscreenPageLimit(2);
        vp_book_detail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist; the selected label gets main_color and the other
                // text_normal, the same coloring onClick applies.
                if (position == 0) {
                    tv_brief.setTextColor(getResources().getColor(R.color.main_color));
                    tv_read_share.setTextColor(getResources().getColor(R.color.text_normal));
                } else if (position == 1) {
                    tv_read_share.setTextColor(getResources().getColor(R.color.main_color));
                    tv_brief.setTextColor(getResources().getColor(R.color.text_normal));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Errors only produce a short toast; whatever the screen already shows stays as it is, and no
     * new request is made.
     */
    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnBookDetail(BookDetailBean response) {
        LogUtils.loge("返回的图书详情数据" + response.toString());
        mBookDetail = response.data;
        // coverUrl is appended to a fixed host prefix to form the image address passed to the
        // loader.
        ImageLoaderUtils.display1(mContext, iv_book, "https://media-static.example/" + mBookDetail.coverUrl);
        tv_book_name.setText(mBookDetail.bookName);
        // A type of "1" hides the type badge, and every other value shows it.
        if (mBookDetail.type.equals("1")) {
            iv_type.setVisibility(View.GONE);
        } else {
            iv_type.setVisibility(View.VISIBLE);
        }

        // The pages are created here rather than in initView because their arguments need
        // mBookDetail.
        initPager();
    }

    @Override
    public void onClick(View v) {
        // A label tap recolors both labels and then switches the pager; when the page actually
        // changes, setCurrentItem also fires onPageSelected, which applies the same colors again.
        switch (v.getId()) {
            case R.id.tv_brief:
                tv_brief.setTextColor(getResources().getColor(R.color.main_color));
                tv_read_share.setTextColor(getResources().getColor(R.color.text_normal));
                vp_book_detail.setCurrentItem(0);
                break;
            case R.id.tv_read_share:
                tv_read_share.setTextColor(getResources().getColor(R.color.main_color));
                tv_brief.setTextColor(getResources().getColor(R.color.text_normal));
                vp_book_detail.setCurrentItem(1);
                break;
        }
    }

    /**
     * Serves pages by index from the list passed in; getItem(0) is the brief page and getItem(1)
     * the reading-share page, as added in initPager.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }
}
