/*
 * Binds and unbinds BookBriefFragment's seven TextView fields for ButterKnife: bind looks each
 * view up by id in the given source and stores it on the target, and unbind clears the same
 * fields.
 */
package com.brileto.alingdu_parent.ui.book.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brileto.alingdu_parent.R;

public class BookBriefFragment$$ViewBinder<T extends com.brileto.alingdu_parent.ui.book.fragment.BookBriefFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public  void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source; the
    // string names the field for that error, and castView converts the found View to the field's
    // TextView type.
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tv_author'");
    target.tv_author = finder.castView(view, R.id.tv_author, "field 'tv_author'");
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'tv_grade'");
    target.tv_grade = finder.castView(view, R.id.tv_grade, "field 'tv_grade'");
    view = finder.findRequiredView(source, R.id.tv_pagenum, "field 'tv_pagenum'");
    target.tv_pagenum = finder.castView(view, R.id.tv_pagenum, "field 'tv_pagenum'");
    view = finder.findRequiredView(source, R.id.tv_learnnum, "field 'tv_learnnum'");
    target.tv_learnnum = finder.castView(view, R.id.tv_learnnum, "field 'tv_learnnum'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tv_publish'");
    target.tv_publish = finder.castView(view, R.id.tv_publish, "field 'tv_publish'");
    view = finder.findRequiredView(source, R.id.tv_isbn, "field 'tv_isbn'");
    target.tv_isbn = finder.castView(view, R.id.tv_isbn, "field 'tv_isbn'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tv_description'");
    target.tv_description = finder.castView(view, R.id.tv_description, "field 'tv_description'");
  }

  @Override
  public  void unbind(T target) {
    // Nulling every bound field after unbind leaves the fragment holding no references to the
    // views of its old layout.
    target.tv_author = null;
    target.tv_grade = null;
    target.tv_pagenum = null;
    target.tv_learnnum = null;
    target.tv_publish = null;
    target.tv_isbn = null;
    target.tv_description = null;
  }
}
