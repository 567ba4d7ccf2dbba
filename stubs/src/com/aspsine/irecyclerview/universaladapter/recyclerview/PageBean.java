// Replacement for AndroidFire's universal adapter (not published): whether the list's next answer replaces it
// (a refresh) or is added to it (the next page).
package com.aspsine.irecyclerview.universaladapter.recyclerview;

public class PageBean {
    private boolean refresh = true;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
