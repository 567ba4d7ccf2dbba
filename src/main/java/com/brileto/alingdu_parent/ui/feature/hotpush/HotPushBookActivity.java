/*
 * Shows the detail of one book and acts as the View side of the hot-push contract. initView reads
 * the token, book id and e-book URL from preferences and the intent, enables or disables the
 * e-book button, and asks the presenter for the detail. returnBookDetail fills the cover, text
 * fields and introduction web view. It shows an empty placeholder when the introduction is empty.
 * The two bound click targets lead to onViewClicked, which closes the screen or posts a read or
 * download event on RxBus.
 */
package com.brileto.alingdu_parent.ui.feature.hotpush;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.GetBookDetailBean;
import com.brileto.alingdu_parent.bean.HotPushBookDetail;
import com.brileto.alingdu_parent.utils.HtmlUtil;
import com.brileto.alingdu_parent.utils.StringUtil;
import com.brileto.alingdu_parent.widget.imageloader.ImageLoaderUtil;

import java.io.File;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HotPushBookActivity extends BaseActivity<HotPushPresenter, HotPushModel> implements HotPushContract.View {

    ImageView ivBack;
    ImageView ivCover;
    TextView tvBookName;
    WebView webView;
    TextView tvAuthor;
    TextView tvPublisher;
    TextView tvIsbn;
    TextView tvHasEBook;
    RelativeLayout rlEmpty;
    ScrollView scrollView;
    String mToken;
    /**
     * Introduction HTML from the most recent detail response.
     */
    String htmlStr;
    String bookId;
    /**
     * Taken from the intent; whether it is empty decides if the e-book button is enabled.
     */
    String ebooksUrl;
    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_hotpushbook;
    }

    @Override
    public void initView()
    {
        // The token and bookId read here are the two values that getData puts into the request
        // bean.
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        bookId = getIntent().getStringExtra("bookId");
        ebooksUrl = getIntent().getStringExtra("ebooksUrl");
        // Both branches keep white text. A non-empty URL gives the green background and an
        // enabled, clickable button; an empty one gives the gray background and turns both off.
        if(!StringUtil.isEmpty(ebooksUrl))
        {
            tvHasEBook.setTextColor(getResources().getColor(R.color.white));
            tvHasEBook.setBackgroundResource(R.drawable.bg_green_style4);
            tvHasEBook.setEnabled(true);
            tvHasEBook.setClickable(true);

        }
        else
        {
            tvHasEBook.setTextColor(getResources().getColor(R.color.white));
            tvHasEBook.setBackgroundResource(R.drawable.bg_gray_style2);
            tvHasEBook.setEnabled(false);
            tvHasEBook.setClickable(false);

        }
        getData();
    }
    private void getData()
    {
        mPresenter.bookDetail(new GetBookDetailBean(mToken,bookId));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the view fields and routes clicks on iv_back and tv_has_eBook to
        // onViewClicked.
        ButterKnife.bind(this);
    }
    @Override
    public void showLoading(String title)
    {
    }
    @Override
    public void stopLoading()
    {
    }
    @Override
    public void showErrorTip(String msg)
    {
    }
    @Override
    public void returnBookDetail(HotPushBookDetail hotPushBookDetail)
    {
        LogUtils.loge("热推图书详情 = "+hotPushBookDetail);
       // When data is null, nothing on screen changes.
       if(hotPushBookDetail.data!=null)
       {
           ImageLoaderUtil.loadImg(ivCover,hotPushBookDetail.data.coverUrl,R.drawable.book_pic);
           tvBookName.setText(hotPushBookDetail.data.name);
           tvAuthor.setText(hotPushBookDetail.data.author);
           tvPublisher.setText(hotPushBookDetail.data.publisher);
           tvIsbn.setText("ISBN: "+hotPushBookDetail.data.isbn);
           htmlStr = hotPushBookDetail.data.introduction;
           // A non-empty introduction shows the scroll view with the rendered HTML; an empty one
           // hides it and shows the rlEmpty placeholder.
           if(!StringUtil.isEmpty(htmlStr))
           {
               scrollView.setVisibility(View.VISIBLE);
               rlEmpty.setVisibility(View.GONE);
               // Rendering is delegated to HtmlUtil.setWebView, not to this class's setWebView.
               HtmlUtil.setWebView(this,htmlStr,webView);
           }
           else
           {
               scrollView.setVisibility(View.GONE);
               rlEmpty.setVisibility(View.VISIBLE);
           }
       }
    }
    /**
     * Parses the HTML with Jsoup and loads every img src through Glide as a Bitmap, skipping both
     * memory and disk cache. When the callback for the last index fires, the modified document is
     * loaded into the web view; with 3 images, that is the callback for index 2. With no img tags,
     * the loop never runs and nothing is loaded.
     */
    private void setWebView(String htmlStr)
    {
        Document doc = Jsoup.parse(htmlStr);
        final Elements imgs = doc.getElementsByTag("img");
        for (int i=0;i<imgs.size();i++)
        {
            // The anonymous target can only capture an effectively final local, so the loop index
            // is copied.
            final int finalI = i;
            Glide.with(this).load(imgs.get(i).attributes().get("src")).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // Scale images wider than the screen down to the page width
                    if(resource.getWidth()>getScreenWidth())
                    {
                        ((Element) imgs.get(finalI)).attr("style", "width: 100%; height: auto;");
                    }
                    // Load the page once the last image has been measured
                    if(finalI ==imgs.size()-1)
                    {
                        // doc.toString() includes the width styles added so far, and the content
                        // is loaded as UTF-8 text/html with no base URL.
                        webView.loadDataWithBaseURL(null, doc.toString(), "text/html", "UTF-8", null);
                    }
                }
            });
        }
    }
    public int getScreenWidth()
    {
        // Screen width in pixels, compared with the decoded bitmap width above.
        return getWindowManager().getDefaultDisplay().getWidth();
    }
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_has_eBook:
                // lastIndexOf keeps the leading slash. A URL ending in /files/book.epub gives
                // "/book.epub", which is appended to the external storage root. A URL with no
                // slash makes lastIndexOf return -1, and substring then throws.
                String fileName = ebooksUrl.substring(ebooksUrl.lastIndexOf("/"));
                String path = Environment.getExternalStorageDirectory().getAbsolutePath()+fileName;
                File filePath = new File(path);
                // An existing local file posts its path under "read_eBook"; otherwise the remote
                // URL is posted under "download_eBook".
                if(filePath.exists())
                {
                    RxBus.getInstance().post("read_eBook",path);
                }
                else
                {
                    RxBus.getInstance().post("download_eBook",ebooksUrl);
                }
                break;
        }
    }
}
