package com.brileto.alingdu_parent.ui.feature.readtask;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.readtask.evaluationdata.lookwrong.LookWrongActivity;
import com.brileto.alingdu_parent.ui.fragment.EvaluationDataChildrenFragment;
import com.brileto.alingdu_parent.ui.fragment.EvaluationDataTeacherFragment;
import com.jude.rollviewpager.RollPagerView;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EvaluationDataTest extends ReadTaskScreens {

    private static TextView lookWrong(View test) {
        return (TextView) test.findViewById(R.id.tv_look_wrong);
    }

    private void press(String button) {
        app.click(button);
        app.settle(Duration.ZERO);
    }

    @Test
    public void scoresAreListedAndTheWrongAnswersOfATestAreWalkedThrough() {
        openReadTask();
        FragmentActivity evaluation = open("ll_evaluationData");

        EvaluationDataTeacherFragment teacher = page(evaluation, EvaluationDataTeacherFragment.class);
        assertEquals(Arrays.asList("基础 开始时间 : " + day(-14), "挑战 开始时间 : " + day(-25)), rows(teacher, R.id.tv_type_hard, R.id.tv_start_time));
        List<View> tests = items(teacher);
        // 33 of 100: two digits, and its wrong answers are offered
        assertEquals(View.GONE, tests.get(0).findViewById(R.id.iv_bai).getVisibility());
        assertEquals(R.drawable.icon_3_s, picture(tests.get(0).findViewById(R.id.iv_shi)));
        assertEquals(R.drawable.icon_3_s, picture(tests.get(0).findViewById(R.id.iv_ge)));
        assertEquals(evaluation.getResources().getColor(R.color.main_color), lookWrong(tests.get(0)).getCurrentTextColor());
        // 100: nothing wrong to look at, the button greyed
        assertEquals(R.drawable.icon_1_s, picture(tests.get(1).findViewById(R.id.iv_bai)));
        assertEquals(R.drawable.icon_0_s, picture(tests.get(1).findViewById(R.id.iv_ge)));
        assertEquals(evaluation.getResources().getColor(R.color.login_hint), lookWrong(tests.get(1)).getCurrentTextColor());
        EvaluationDataChildrenFragment own = page(evaluation, EvaluationDataChildrenFragment.class);
        assertEquals(Arrays.asList("极限"), rows(own, R.id.tv_type_hard));
        assertEquals(R.drawable.icon_7_s, picture(items(own).get(0).findViewById(R.id.iv_shi)));

        lookWrong(tests.get(0)).performClick();
        LookWrongActivity wrong = (LookWrongActivity) arrived();
        ViewPager questions = ((RollPagerView) app.find("roll_checkwrong")).getViewPager();
        assertEquals("1/2", text("tv_index"));
        assertTrue(app.screen().contains("夏洛是什么动物?"));
        assertEquals("B", text("tv_rightanswer"));

        press("bt_next");
        assertEquals("2/2", text("tv_index"));
        assertEquals(1, questions.getCurrentItem());
        assertEquals(View.GONE, app.find("bt_next").getVisibility());
        assertEquals(View.VISIBLE, app.find("bt_back").getVisibility());
        press("bt_latest");
        assertEquals("1/2", text("tv_index"));
        assertEquals(0, questions.getCurrentItem());
        press("bt_back");
        assertTrue(wrong.isFinishing());
    }
}
