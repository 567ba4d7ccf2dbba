package com.brileto.alingdu_parent.ui.feature.book;

import android.widget.TextView;

import com.brileto.alingdu_parent.AppScreens;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.activity.SearchDetailActivity;
import com.brileto.alingdu_parent.ui.feature.bookdetail.BookDetailActivity;
import com.brileto.alingdu_parent.ui.newversion.activity.BookRecommendActivity;
import com.brileto.alingdu_parent.widget.VideoPlayActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Finding books (the home page's 图书推荐, opened here from its manifest entry) and searching them by name. */
@Config(qualifiers = "w360dp-h2400dp")
public class FindBooksTest extends AppScreens {

    private List<String> books(String list) {
        return rows(app.find(list), R.id.tv_bookname);
    }

    private void shows(String list, String... books) {
        app.until(() -> books(list).equals(Arrays.asList(books)));
    }

    @Test
    public void booksAreFilteredByTypeGradeAbilityAndVideoAPageAtATime() {
        logIn("13800000001", "123456");
        app.launch(BookRecommendActivity.class);
        shows("irc_book", "夏洛的网", "小王子", "草房子", "窗边的小豆豆", "城南旧事", "安徒生童话", "木偶奇遇记", "西游记", "爱的教育", "绿野仙踪");
        // pulled up at its end, the list loads the next page
        app.swipe(app.find("irc_book"), 100, 800, 100, 200);
        app.until(() -> books("irc_book").size() == 11);
        assertEquals("汤姆·索亚历险记", books("irc_book").get(10));

        app.click("rl_ability");
        shows("irc_book", "小王子", "草房子", "西游记");
        app.click("rl_video");
        shows("irc_book", "夏洛的网", "草房子", "安徒生童话");
        items(app.find("irc_book")).get(0).findViewById(R.id.iv_video).performClick();
        assertEquals(VideoPlayActivity.class, app.settle(Duration.ZERO).getClass());
        assertTrue(app.screen().contains("夏洛的网"));
        app.click("iv_close");

        app.click("rl_all");
        app.click("童话故事");
        shows("irc_book", "小王子", "安徒生童话", "木偶奇遇记", "绿野仙踪");
        app.click("rl_grade");
        app.click("三年级");
        shows("irc_book", "小王子", "绿野仙踪");
        assertTrue(app.screen().contains("童话故事\n  三年级\n"));

        items(app.find("irc_book")).get(1).performClick();
        assertEquals(BookDetailActivity.class, app.settle(Duration.ZERO).getClass());
        app.until(() -> app.screen().contains("绿野仙踪"));
    }

    @Test
    public void searchFindsBooksByNameOnTheSearchKeyAndSendsNoEmptyKeyword() {
        logIn("13800000001", "123456");
        app.launch(BookRecommendActivity.class);
        app.click("ll_search");
        assertEquals(SearchDetailActivity.class, app.settle(Duration.ZERO).getClass());

        TextView search = (TextView) app.find("et_search");
        search.setText("  ");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        app.settle(Duration.ZERO);
        assertEquals(0, items(app.find("irc_book_search")).size());
        assertTrue(!app.screen().contains("没有找到相关图书"));

        search.setText("小");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        shows("irc_book_search", "小王子", "窗边的小豆豆");

        app.click("iv_delete");
        search.setText("哈利");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        app.until(() -> app.screen().contains("没有找到相关图书"));
        assertEquals(0, items(app.find("irc_book_search")).size());
    }
}
