// Replacement for com.jude:rollviewpager (not served): the page indicator of the carousel (the app sets none).
package com.jude.rollviewpager;

public interface HintView {
}
