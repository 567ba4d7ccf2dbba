/*
 * Binds the seven TextViews that BookBriefFragment fills with book details, finding each by its id
 * in the given view and writing it into the fragment field of the same name. Each lookup requires
 * the view to exist and be a TextView, or binding stops with an error naming the field. unbind
 * sets all seven fields and the stored target to null. A second unbind throws
 * IllegalStateException, because the target is already null after the first.
 */
package com.brileto.alingdu_parent.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.alingdu_parent.R;

public class BookBriefFragment_ViewBinding<T extends BookBriefFragment> implements Unbinder {
    protected T target;

    public BookBriefFragment_ViewBinding(final T target, View view) {
        this.target = target;

        // The quoted field name is only used in the error message when the lookup fails.
        target.tv_author = Utils.findRequiredViewAsType(view, R.id.tv_author, "field 'tv_author'", TextView.class);
        target.tv_grade = Utils.findRequiredViewAsType(view, R.id.tv_grade, "field 'tv_grade'", TextView.class);
        target.tv_pagenum = Utils.findRequiredViewAsType(view, R.id.tv_pagenum, "field 'tv_pagenum'", TextView.class);
        target.tv_learnnum = Utils.findRequiredViewAsType(view, R.id.tv_learnnum, "field 'tv_learnnum'", TextView.class);
        target.tv_publish = Utils.findRequiredViewAsType(view, R.id.tv_publish, "field 'tv_publish'", TextView.class);
        target.tv_isbn = Utils.findRequiredViewAsType(view, R.id.tv_isbn, "field 'tv_isbn'", TextView.class);
        target.tv_description = Utils.findRequiredViewAsType(view, R.id.tv_description, "field 'tv_description'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The local copy is checked so a repeated unbind stops before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_author = null;
        target.tv_grade = null;
        target.tv_pagenum = null;
        target.tv_learnnum = null;
        target.tv_publish = null;
        target.tv_isbn = null;
        target.tv_description = null;

        // Clearing the target last is what marks this binding as already unbound.
        this.target = null;
    }
}
