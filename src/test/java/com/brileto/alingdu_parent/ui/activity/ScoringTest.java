package com.brileto.alingdu_parent.ui.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brileto.alingdu_parent.AppScreens;
import com.brileto.alingdu_parent.R;
import com.jaydenxiao.common.commonutils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;

import stubserver.Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A tall screen, so that the lists lay out all their rows. */
@Config(qualifiers = "w360dp-h2400dp")
public class ScoringTest extends AppScreens {

    /** The scoring of the read-aloud task, as the parent of 王小明, the monitor of class 三年级1班. */
    private MarkActivity openTask() {
        logIn("13800000001", "123456");
        // what the home page keeps
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "CHILD_NAME", "王小明");
        app.launch(ReadMainActivity.class);
        app.settle(Duration.ZERO);
        assertEquals(Arrays.asList("朗读课文《荷花》第二自然段，注意停顿和语气。", "背诵古诗《望庐山瀑布》。", "书写本课生字，每个写三遍。"),
                rows(app.find("irc_readmain"), R.id.tv_content));
        app.click("朗读课文《荷花》第二自然段，注意停顿和语气。");
        MarkActivity mark = (MarkActivity) app.settle(Duration.ZERO);
        app.settle(Duration.ZERO);
        return mark;
    }

    @Test
    public void theMonitorScoresEveryRecordingOfTheTask() {
        openTask();
        assertEquals("100", text("tv_bean_count"));
        LinearLayout works = (LinearLayout) app.find("ll_container");
        assertEquals(3, works.getChildCount());
        ((EditText) works.getChildAt(0).findViewById(R.id.et_score)).setText("90");
        ((EditText) works.getChildAt(2).findViewById(R.id.et_score)).setText("95");
        app.click("bt_confirm");
        assertTrue(app.screen().contains("还有同学的作品没有打分，王小明请给每一位同学打分"));

        ShadowDialog.getLatestDialog().cancel();
        ((EditText) works.getChildAt(1).findViewById(R.id.et_score)).setText("85");
        app.click("bt_confirm");
        app.settle(Duration.ZERO);
        EditText scored = (EditText) works.getChildAt(1).findViewById(R.id.et_score);
        assertEquals("85", scored.getText().toString());
        assertFalse(scored.isEnabled());
        assertEquals(85, server.store.find("reciteRecordings", "id", "2").get("score").getAsInt());
    }

    @Test
    public void theReadCountIsOfADateRangeWhoseStartIsNotAfterItsEnd() {
        MarkActivity mark = openTask();
        app.click("ll_read");
        assertEquals(View.VISIBLE, app.find("tv_choose_time").getVisibility());
        View readCount = ((Fragment) mark.vp.getAdapter().instantiateItem(mark.vp, 1)).getView();
        TextView range = (TextView) readCount.findViewById(R.id.tv_date);
        assertEquals(day(0) + "至" + day(0), range.getText().toString());
        assertEquals(Arrays.asList("王小明 0", "李小红 0", "张小刚 0"), rows(app.find("irecyclerView"), R.id.tv_name, R.id.tv_score));

        chooseStart(1);
        app.click("tv_query");
        app.settle(Duration.ZERO);
        assertEquals("开始时间不能大于结束时间", Driver.toast());

        server.store.find("reciteRecordings", "id", "2").addProperty("score", 85);
        chooseStart(-3);
        app.click("tv_query");
        app.settle(Duration.ZERO);
        assertEquals(day(-3) + "至" + day(0), range.getText().toString());
        assertEquals(Arrays.asList("王小明 0", "李小红 85", "张小刚 0"), rows(app.find("irecyclerView"), R.id.tv_name, R.id.tv_score));
    }

    /** 选择时间: a start so many days from today. */
    private void chooseStart(int fromToday) {
        app.click("tv_choose_time");
        app.click("ll_choose_start");
        LocalDate start = LocalDate.now().plusDays(fromToday);
        ((DatePicker) app.find("date_picker")).updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        app.click("dialog_sure");
    }
}
