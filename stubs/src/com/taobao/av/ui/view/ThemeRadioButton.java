// Stand-in for the Taobao video-recorder SDK (not rebuilt): the filter page's themed radio button.
package com.taobao.av.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class ThemeRadioButton extends RadioButton {
    public ThemeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
