package com.brileto.alingdu_parent.ui.feature.mine;

import com.brileto.alingdu_parent.AppScreens;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.feature.mine.activity.Test1Activity;
import com.brileto.alingdu_parent.widget.CircleTextProgressbar;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Test1Test extends AppScreens {

    @Test
    public void aTapStartsTheCircleCountingAndTheNextStopsItAtZero() {
        app.launch(Test1Activity.class);
        CircleTextProgressbar count = (CircleTextProgressbar) app.find("tv_count");

        app.click("tv_count");
        app.settle(Duration.ofMillis(1500));
        assertTrue(count.getProgress() > 0 && count.getProgress() < 100);
        assertEquals(R.drawable.ic_broadcast_pause, shadowOf(count.getBackground()).getCreatedFromResId());

        app.click("tv_count");
        app.settle(Duration.ofSeconds(3));
        assertEquals(0, count.getProgress());
        assertEquals(R.drawable.ic_broadcast1, shadowOf(count.getBackground()).getCreatedFromResId());
    }
}
