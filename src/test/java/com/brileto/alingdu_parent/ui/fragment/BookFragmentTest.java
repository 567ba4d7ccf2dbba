package com.brileto.alingdu_parent.ui.fragment;

import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.activity.SearchDetailActivity;
import com.brileto.alingdu_parent.ui.feature.bookdetail.BookDetailActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The book library tab (分级书库): the books, filtered by type, grade and ability, searched, and a book's detail. */
public class BookFragmentTest extends MainTabScreens {

    private void shows(String... books) {
        app.until(() -> rows(app.find("irc_book"), R.id.tv_bookname).equals(Arrays.asList(books)));
    }

    @Test
    public void booksAreFilteredByTypeGradeAndAbilityAndABookOpensItsDetail() {
        openMain();
        app.click("分级书库");
        shows("夏洛的网", "小王子", "草房子", "窗边的小豆豆", "城南旧事", "安徒生童话", "木偶奇遇记", "西游记", "爱的教育", "绿野仙踪");
        app.click("rl_ability");
        shows("小王子", "草房子", "西游记");

        app.click("rl_all");
        app.click("童话故事");
        shows("小王子", "安徒生童话", "木偶奇遇记", "绿野仙踪");
        app.click("rl_grade");
        app.click("三年级");
        shows("小王子", "绿野仙踪");
        assertTrue(app.screen().contains("童话故事\n  三年级\n"));

        items(app.find("irc_book")).get(1).performClick();
        assertEquals(BookDetailActivity.class, app.settle(Duration.ZERO).getClass());
        app.until(() -> app.screen().contains("绿野仙踪"));
        app.back();
        app.click("ll_search");
        assertEquals(SearchDetailActivity.class, app.settle(Duration.ZERO).getClass());
    }
}
