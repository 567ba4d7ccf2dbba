package com.brileto.alingdu_parent.ui.newversion;

import android.app.Activity;
import android.webkit.WebView;

import com.brileto.alingdu_parent.AppScreens;
import com.brileto.alingdu_parent.R;
import com.brileto.alingdu_parent.ui.html5.schoolmagazine.SchoolMagazineActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeSchoolTest extends AppScreens {

    @Test
    public void homeSchoolTabOpensTheMagazineOfTheChildsSchool() {
        logIn("13800000001", "123456");
        app.click("家校");
        app.settle(Duration.ZERO);
        app.click("校刊");
        Activity magazine = app.settle(Duration.ZERO);

        assertEquals(SchoolMagazineActivity.class, magazine.getClass());
        assertTrue(app.screen().contains("领读实验小学校刊 第12期"));
        assertEquals("http://127.0.0.1:18080/html/magazine/1.html",
                shadowOf((WebView) magazine.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
