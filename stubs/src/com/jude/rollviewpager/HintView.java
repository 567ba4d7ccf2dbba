// Replacement for com.jude:rollviewpager (not served): the page indicator of the carousel.
package com.jude.rollviewpager;

public interface HintView {
    void initView(int length);

    void setCurrent(int current);
}
