package com.brileto.alingdu_parent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 光标总在最后的输入框
 */
public class LastInputEditText extends EditText {

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            setSelection(getText().length());
        }
    }
}
