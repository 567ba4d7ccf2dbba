package com.brileto.alingdu_parent.ui.main.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.widget.FixMultiViewPager;

import java.util.List;

/**
 * 看大图: 左右滑动浏览图片 (extras: urls 图片列表, position 从第几张开始; left/top/width/height 是点击的小图在屏幕上的位置),
 * 点击图片返回
 */
public class DragPhotoActivity extends BaseActivity {
    FixMultiViewPager mViewPager;
    TextView tv_page;
    private List<String> urls;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drag_photo;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        urls = (List<String>) getIntent().getSerializableExtra("urls");
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(DragPhotoActivity.this);
                Glide.with(DragPhotoActivity.this).load(urls.get(position)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tv_page.setText((position + 1) + "/" + urls.size());
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        tv_page.setText((position + 1) + "/" + urls.size());
        mViewPager.setCurrentItem(position, false);
    }
}
