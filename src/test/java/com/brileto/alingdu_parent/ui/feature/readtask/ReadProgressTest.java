package com.brileto.alingdu_parent.ui.feature.readtask;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.fragment.ReadProgressChildrenFragment;
import com.brileto.alingdu_parent.ui.fragment.ReadProgressTeacherFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ReadProgressTest extends ReadTaskScreens {

    private static String dates(int start, int end) {
        return "开始时间 : " + day(start) + " 结束时间 : " + day(end);
    }

    @Test
    public void teacherSetAndOwnReadingsShowTheirDatesAndState() {
        openReadTask();
        FragmentActivity progress = open("ll_readProgress");

        ReadProgressTeacherFragment teacher = page(progress, ReadProgressTeacherFragment.class);
        assertEquals(Arrays.asList(dates(3, 17), dates(-14, -3), dates(-25, -11), dates(-35, -8)),
                rows(teacher, R.id.tv_start_time, R.id.tv_end_time));
        List<View> set = items(teacher);
        assertEquals(R.drawable.sign_stay, picture(set.get(0).findViewById(R.id.iv_type)));
        assertEquals(R.drawable.sign_complete, picture(set.get(1).findViewById(R.id.iv_type)));
        assertEquals(R.drawable.sign_already, picture(set.get(3).findViewById(R.id.iv_type)));
        assertEquals(View.GONE, set.get(1).findViewById(R.id.iv_ability).getVisibility());
        assertEquals(View.VISIBLE, set.get(2).findViewById(R.id.iv_ability).getVisibility());

        ReadProgressChildrenFragment own = page(progress, ReadProgressChildrenFragment.class);
        assertEquals(Arrays.asList(dates(-3, 10), dates(-50, -42)), rows(own, R.id.tv_start_time, R.id.tv_end_time));
        assertEquals(R.drawable.sign_read, picture(items(own).get(0).findViewById(R.id.iv_type)));
    }
}
