// Replacement for com.jude:rollviewpager (not served): a tap on a page of the carousel.
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
