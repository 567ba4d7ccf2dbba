/*
 * Fragment that shows a book's brief facts in the fragment_bookbrief layout: initView reads a
 * BookDetailBean.BookDetail from the fragment arguments and copies its author, grade, page count,
 * newWordCount, publisher, ISBN and description into seven ButterKnife-bound TextViews. It makes
 * no request of its own.
 */
package com.brileto.alingdu_parent.ui.book.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.BookDetailBean;

public class BookBriefFragment extends BaseFragment {
    @Bind(R.id.tv_author)
    TextView tv_author;
    @Bind(R.id.tv_grade)
    TextView tv_grade;
    @Bind(R.id.tv_pagenum)
    TextView tv_pagenum;
    @Bind(R.id.tv_learnnum)
    TextView tv_learnnum;
    @Bind(R.id.tv_publish)
    TextView tv_publish;
    @Bind(R.id.tv_isbn)
    TextView tv_isbn;
    @Bind(R.id.tv_description)
    TextView tv_description;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_bookbrief;
    }

    @Override
    protected void initView() {
        Activity activity= AppManager.getAppManager().currentActivity();
        ComponentName componentName = activity.getComponentName();
        LogUtils.loge("当前activity"+componentName.toString());
        // The arguments must carry a serializable BookDetail under the key "BookDetail"; with no
        // arguments or no such entry, the dereferences below throw a NullPointerException.
        Bundle bundle = getArguments();
        BookDetailBean.BookDetail bookDetail= (BookDetailBean.BookDetail) bundle.getSerializable("BookDetail");
        tv_author.setText(bookDetail.author);
        tv_grade.setText(bookDetail.gradeDsid);
        tv_pagenum.setText(bookDetail.pageCount+"");
        tv_publish.setText(bookDetail.publisher);
        tv_isbn.setText(bookDetail.isbn);
        tv_learnnum.setText(bookDetail.newWordCount);
        tv_description.setText(bookDetail.description);
    }

    @Override
    public void initPresenter() {

    }
}
