package com.brileto.alingdu_parent.ui.feature.book;

import android.os.Environment;
import android.webkit.WebView;

import com.brileto.alingdu_parent.AppScreens;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.hotpush.HotPushBookActivity;
import com.folioreader.BookActivity;

import org.junit.Test;

import java.io.File;
import java.time.Duration;

import stubserver.Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hot-push book as the home page opens it: a book of its carousel, with the e-book's address. */
public class HotPushBookTest extends AppScreens {

    @Test
    public void hotPushBookShowsItsIntroductionAndItsEBookIsDownloadedThenRead() {
        logIn("13800000001", "123456");
        app.until(() -> app.screen().contains("有电子书"));
        app.click("小王子");
        assertEquals(HotPushBookActivity.class, app.settle(Duration.ZERO).getClass());
        app.until(() -> app.screen().contains("小王子\n  圣埃克苏佩里\n  人民文学出版社\n  ISBN: 9787020042494\n"));
        assertTrue(shadowOf((WebView) app.find("webView")).getLastLoadDataWithBaseURL().data.contains("B612星球"));

        File ebook = new File(Environment.getExternalStorageDirectory(), "xiaowangzi.epub");
        assertFalse(ebook.exists());
        app.click("tv_has_eBook");
        app.until(() -> "电子书下载完成".equals(Driver.toast()));
        assertTrue(ebook.exists());
        app.click("tv_has_eBook");
        assertEquals(BookActivity.class, app.settle(Duration.ZERO).getClass());
        assertTrue(app.screen().contains("xiaowangzi.epub\n  第一章\n  我六岁的时候"));
        app.current().finish();
        app.current().finish();

        // the home page's 热推图书 opens it without a book: the book pushed now, with no e-book to get
        app.click("热推图书");
        assertEquals(HotPushBookActivity.class, app.settle(Duration.ZERO).getClass());
        app.until(() -> app.screen().contains("小王子\n  圣埃克苏佩里"));
        assertFalse(app.find("tv_has_eBook").isEnabled());
    }
}
