package com.brileto.alingdu_parent.ui.feature.book;

import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;

import com.brileto.alingdu_parent.AppScreens;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.hotpush.HotPushBookActivity;
import com.folioreader.BookActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import stubserver.Driver;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hot-push book as the home page opens it: its bookId and the e-book's address from the home page's list. */
public class HotPushBookTest extends AppScreens {

    @Test
    public void hotPushBookShowsItsIntroductionAndItsEBookIsDownloadedThenRead() throws Exception {
        logIn("13800000001", "123456");
        JsonObject pushed = server.store.table("hotPushBooks").get(0).getAsJsonObject();
        String ebooksUrl = StubServer.baseUrl() + "html/" + pushed.get("ebook").getAsString();
        app.launch(HotPushBookActivity.class, new Intent(RuntimeEnvironment.getApplication(), HotPushBookActivity.class)
                .putExtra("bookId", pushed.get("bookId").getAsString()).putExtra("ebooksUrl", ebooksUrl));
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

        // opened without a book (the home page's 热推图书): the book pushed now, with no e-book to get
        app.launch(HotPushBookActivity.class);
        app.until(() -> app.screen().contains("小王子\n  圣埃克苏佩里"));
        assertFalse(app.find("tv_has_eBook").isEnabled());
    }
}
