/*
 * Fills seven text views with a book's author, grade, page count, new word number, publisher, ISBN
 * and description. The data comes from a BookDetail stored in the fragment arguments under
 * "HotPushBookDetail". The views are bound by BookBriefFragment_ViewBinding before initView runs.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.bean.BookDetailBean;

public class BookBriefFragment extends BaseFragment {
    TextView tv_author;
    TextView tv_grade;
    TextView tv_pagenum;
    TextView tv_learnnum;
    TextView tv_publish;
    TextView tv_isbn;
    TextView tv_description;

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Logs the current activity's component name; this needs AppManager to have a current
        // activity, or the call fails on null.
        LogUtils.loge("当前activity" + AppManager.getAppManager().currentActivity().getComponentName().toString());
        Bundle bundle = getArguments();
        // The arguments must hold a BookDetail under this key; without it the following setText
        // calls fail on null.
        BookDetailBean.BookDetail serializable = (BookDetailBean.BookDetail) bundle.getSerializable("HotPushBookDetail");
        tv_author.setText(serializable.author);
        tv_grade.setText(serializable.gradeDsid);
        // Joining with "" turns the page count into text, because an int passed to
        // TextView.setText is taken as a string resource id.
        tv_pagenum.setText("" + serializable.pageCount);
        tv_publish.setText(serializable.publisher);
        tv_isbn.setText(serializable.isbn);
        tv_learnnum.setText(serializable.newWordNumber);
        tv_description.setText(serializable.description);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_bookbrief;
    }
}
