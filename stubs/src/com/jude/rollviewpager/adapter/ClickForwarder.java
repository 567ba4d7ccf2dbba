// Replacement for com.jude:rollviewpager (not served): passes a tap on a page to the carousel's listener.
package com.jude.rollviewpager.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.jude.rollviewpager.RollPagerView;

class ClickForwarder {
    static void forward(final ViewGroup container, View page, final int position) {
        if (page.hasOnClickListeners()) {
            return;
        }
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewParent parent = container.getParent();
                if (parent instanceof RollPagerView) {
                    ((RollPagerView) parent).onPageClicked(position);
                }
            }
        });
    }
}
