/*
 * Robolectric tests for the date calculator reached from the launcher: its three tab titles,
 * moving a date back or forward, the days between two dates, and the toasts for missing input.
 * openPage builds the calculator once per test object and switches its ViewPager2 to a page.
 * calculate fills in a page's start date and day count, presses calculate and returns the result
 * text.
 */
package com.prilania.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lgzkmxy.hjkl.R;
import com.prilania.base.ui.mime.MainActivity;
import com.prilania.base.ui.mime.gongju.CalenderCalculateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    private CalenderCalculateActivity calculator;

    private View openPage(int position) {
        // JUnit creates a new test object for each test, so each test builds its own calculator on
        // its first openPage call.
        if (calculator == null) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.btn_calculate).performClick();
            calculator = Robolectric.buildActivity(CalenderCalculateActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        }
        ((ViewPager2) calculator.findViewById(R.id.calender_viewpager2)).setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentStateAdapter tags each fragment "f" plus its item id, and with default ids that
        // id is the position.
        return calculator.getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
    }

    private static String calculate(View page, int days) {
        // Every calculation starts from 2026-03-01.
        Screens.pickDate(page.findViewById(R.id.start_date_pick), 2026, 3, 1);
        ((EditText) page.findViewById(R.id.edit_days)).setText(String.valueOf(days));
        page.findViewById(R.id.calculate).performClick();
        return ((TextView) page.findViewById(R.id.txt_result_date)).getText().toString();
    }

    @Test
    public void threeTabsWithTheirTitles() {
        openPage(0);
        TabLayout tabs = calculator.findViewById(R.id.calender_tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("日期前推", tabs.getTabAt(0).getText().toString());
        assertEquals("日期后推", tabs.getTabAt(1).getText().toString());
        assertEquals("间隔天数", tabs.getTabAt(2).getText().toString());
    }

    @Test
    public void dateBeforeAndAfter() {
        // Page 0 counts back and page 1 forward. 30 days before 2026-03-01 crosses the 28-day
        // February to 2026-01-30, and 30 days after gives 2026-03-31.
        assertEquals("2026-01-30", calculate(openPage(0), 30));
        assertEquals("2026-03-31", calculate(openPage(1), 30));
    }

    @Test
    public void daysBetweenTwoDates() {
        View page = openPage(2);
        Screens.pickDate(page.findViewById(R.id.start_date_pick), 2024, 2, 1);
        Screens.pickDate(page.findViewById(R.id.end_date_pick), 2024, 3, 1);
        page.findViewById(R.id.calculate).performClick();
        // 2024 is a leap year, so 1 February to 1 March is 29 days.
        assertEquals("相差 29 天", ((TextView) page.findViewById(R.id.txt_result_date)).getText().toString());
    }

    @Test
    public void missingNumberOrDateToasts() {
        View page = openPage(0);
        // With neither a date nor a day count entered, the date check is the one that fires.
        page.findViewById(R.id.calculate).performClick();
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        Screens.pickDate(page.findViewById(R.id.start_date_pick), 2026, 3, 1);
        page.findViewById(R.id.calculate).performClick();
        assertEquals("请输入天数", ShadowToast.getTextOfLatestToast());
        // No result text is written while any input is missing.
        assertEquals("", ((TextView) page.findViewById(R.id.txt_result_date)).getText().toString());
    }
}
