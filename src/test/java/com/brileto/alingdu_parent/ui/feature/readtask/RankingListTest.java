package com.brileto.alingdu_parent.ui.feature.readtask;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.month.fragment.MonthAllSchoolFragment;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.month.fragment.MonthClassFragment;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.month.fragment.MonthGradeFragment;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week.fragment.WeekAllSchoolFragment;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week.fragment.WeekClassFragment;
import com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.week.fragment.WeekGradeFragment;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * 王小明's class holds 李小红 and 张小刚; his grade also 赵小丽; his school also 陈小华 (孙小军 is in another school).
 */
public class RankingListTest extends ReadTaskScreens {

    /** The ranking behind one of the ranking screen's icons. */
    private FragmentActivity ranking(String icon) {
        if (!(app.current() instanceof com.brileto.alingdu_parent.ui.feature.readtask.rankinglist.RankingListActivity)) {
            openReadTask();
            open("ll_rankingList");
        }
        return open(icon);
    }

    private List<String> tab(FragmentActivity ranking, Class<? extends Fragment> scope) {
        return rows(page(ranking, scope), R.id.tv_name, R.id.tv_value);
    }

    private void show(String tab) {
        app.click(tab);
        app.settle(Duration.ZERO);
    }

    private void back() {
        app.current().finish();
        app.settle(Duration.ZERO);
    }

    @Test
    public void weekScoresAddUpTheTestsOfEachScope() {
        FragmentActivity week = ranking("iv_week_fraction");
        assertEquals("测评分数排行榜", text("tv_title"));
        assertEquals(Arrays.asList("李小红 100分", "张小刚 75分", "王小明 33分"), tab(week, WeekClassFragment.class));
        assertEquals(Arrays.asList("赵小丽 133分", "李小红 100分", "张小刚 75分", "王小明 33分"), tab(week, WeekGradeFragment.class));
        show("tv_all_school");
        assertEquals(Arrays.asList("陈小华 200分", "赵小丽 133分", "李小红 100分", "张小刚 75分", "王小明 33分"), tab(week, WeekAllSchoolFragment.class));
        // the first three get a prize picture, the others their place
        List<View> school = items(page(week, WeekAllSchoolFragment.class));
        assertEquals(R.drawable.prize_one, picture(school.get(0).findViewById(R.id.iv_index)));
        assertEquals(View.GONE, school.get(3).findViewById(R.id.iv_index).getVisibility());
        assertEquals("4", ((TextView) school.get(3).findViewById(R.id.tv_index)).getText().toString());

        back();
        assertEquals(Arrays.asList("张小刚 225分", "王小明 133分", "李小红 100分"), tab(ranking("iv_month_fraction"), MonthClassFragment.class));
    }

    @Test
    public void notesAreCountedOverTheLastWeekOrMonth() {
        FragmentActivity month = ranking("iv_month_note");
        assertEquals(Arrays.asList("李小红 3篇", "张小刚 2篇", "王小明 1篇"), tab(month, MonthClassFragment.class));
        show("tv_grade");
        assertEquals(Arrays.asList("李小红 3篇", "张小刚 2篇", "陈小华 2篇", "王小明 1篇", "赵小丽 1篇"), tab(month, MonthAllSchoolFragment.class));

        back();
        assertEquals(Arrays.asList("王小明 1篇", "李小红 1篇", "张小刚 1篇"), tab(ranking("iv_week_note"), WeekClassFragment.class));
    }

    @Test
    public void booksReadAreTheTestedReadings() {
        FragmentActivity month = ranking("iv_month_read");
        assertEquals("阅读本数排行榜", text("tv_title"));
        assertEquals(Arrays.asList("张小刚 3本", "王小明 2本", "李小红 1本"), tab(month, MonthClassFragment.class));
        assertEquals(Arrays.asList("张小刚 3本", "王小明 2本", "赵小丽 2本", "李小红 1本"), tab(month, MonthGradeFragment.class));

        back();
        FragmentActivity week = ranking("iv_week_read");
        assertEquals(Arrays.asList("王小明 1本", "李小红 1本", "张小刚 1本"), tab(week, WeekClassFragment.class));
        assertEquals(Arrays.asList("赵小丽 2本", "王小明 1本", "李小红 1本", "张小刚 1本"), tab(week, WeekGradeFragment.class));
    }

    @Test
    public void aiDouAreTheRewardsReceived() {
        FragmentActivity month = ranking("iv_month_idol");
        assertEquals("爱豆排行榜", text("tv_title"));
        assertEquals(Arrays.asList("张小刚 13爱豆", "李小红 10爱豆", "王小明 2爱豆"), tab(month, MonthClassFragment.class));
        assertEquals(Arrays.asList("赵小丽 20爱豆", "张小刚 13爱豆", "李小红 10爱豆", "王小明 2爱豆"), tab(month, MonthGradeFragment.class));
        show("tv_all_school");
        assertEquals(Arrays.asList("赵小丽 20爱豆", "张小刚 13爱豆", "李小红 10爱豆", "陈小华 8爱豆", "王小明 2爱豆"), tab(month, MonthAllSchoolFragment.class));

        back();
        assertEquals(Arrays.asList("李小红 10爱豆", "张小刚 5爱豆", "王小明 2爱豆"), tab(ranking("iv_week_idol"), WeekClassFragment.class));
    }
}
