// Replacement for AndroidFire's common module (not published): what every MVP view shows.
package com.jaydenxiao.common.base;

public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
