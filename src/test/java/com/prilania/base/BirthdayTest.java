/*
 * Robolectric tests for the birthday reminder. They cover adding, editing and deleting an entry
 * starting from the launcher, the save-time checks for a missing name or date, and the
 * days-until-birthday count shown on each row. Every test goes through the DatabaseManager
 * singleton, so the After hook closes it and clears its static field, and the next test does not
 * reuse this one's instance.
 */
package com.prilania.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lgzkmxy.hjkl.R;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.prilania.base.dao.DatabaseManager;
import com.prilania.base.entitys.Birthday;
import com.prilania.base.ui.mime.MainActivity;
import com.prilania.base.ui.mime.gongju.BirthdayEditActivity;
import com.prilania.base.ui.mime.gongju.BirthdayListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BirthdayTest {

    @After
    public void closeDatabase() throws Exception {
        // Reflection reaches the private static singleton field. Closing before setting it to null
        // releases the open database, and setting it to null drops the reference.
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        ((DatabaseManager) instance.get(null)).close();
        instance.set(null, null);
    }

    private static List<Birthday> saved() {
        // Reads the stored rows straight from the DAO, bypassing the screens, so the checks see
        // what was actually saved.
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getBirthdayDao().getAll();
    }

    private static BirthdayEditActivity openEdit(Intent intent) {
        // setup() drives the activity through create, start, resume and visible, so views and
        // listeners are ready for clicks.
        return Robolectric.buildActivity(BirthdayEditActivity.class, intent).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void addEditAndDeleteFromTheLauncher() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click only records the start intent; Robolectric does not launch the next screen, so
        // each screen is built by hand from getNextStartedActivity.
        main.findViewById(R.id.btn_birthday).performClick();
        ActivityController<BirthdayListActivity> listController =
                Robolectric.buildActivity(BirthdayListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        BirthdayListActivity list = listController.get();
        // A new database holds no birthdays, so the empty view must be visible.
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_view).getVisibility());

        list.findViewById(R.id.btn_start).performClick();
        BirthdayEditActivity add = openEdit(shadowOf(list).getNextStartedActivity());
        // Storage permissions are granted before the avatar click, so the image picker starts
        // without a prompt. The one-second idle runs queued main-looper work.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        add.findViewById(R.id.avatar_container).performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        // The picker activity is built from the recorded intent only to check that it has no
        // support action bar.
        assertNull("the picker has its own title bar", Robolectric.buildActivity(PictureSelectorSupporterActivity.class, pick).setup().get().getSupportActionBar());
        ((EditText) add.findViewById(R.id.edit_text)).setText("小明");
        Screens.pickDate(add.findViewById(R.id.tv_date), 2000, 3, 5);
        // A freshly picked date shows without padding, as 2000/3/5.
        assertEquals("2000/3/5", text(add.getWindow().getDecorView(), R.id.tv_date));
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        // A second of looper time is run, after which the editor must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(add.isFinishing());

        // Pausing and resuming the list, as on returning from the editor, comes before checking
        // that the new row is there.
        listController.pause().resume();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        assertEquals(View.GONE, list.findViewById(R.id.empty_view).getVisibility());
        // Screens.layOut lays the RecyclerView out so that getChildAt returns bound rows.
        Screens.layOut(recycler);
        View row = recycler.getChildAt(0);
        assertEquals("小明", text(row, R.id.tv_name));
        // Rows show the month and day zero-padded, without the year.
        assertEquals("03月05日", text(row, R.id.tv_date));
        // Only the gap view's presence is checked here, because its value depends on today's date;
        // gapCountsDaysUntilTheNextBirthday checks the numbers.
        assertNotNull(text(row, R.id.tv_gap));

        row.performClick();
        BirthdayEditActivity edit = openEdit(shadowOf(list).getNextStartedActivity());
        // An existing entry reopens with its date zero-padded, 2000/03/05, unlike the freshly
        // picked 2000/3/5.
        assertEquals("2000/03/05", text(edit.getWindow().getDecorView(), R.id.tv_date));
        ((EditText) edit.findViewById(R.id.edit_text)).setText("小红");
        edit.findViewById(R.id.tv_save).performClick();
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // Still exactly one row, so saving an opened entry updated it rather than adding a second
        // one.
        assertEquals(1, saved().size());
        assertEquals("小红", saved().get(0).name);

        // An edit intent is built directly with the stored entry as its EXTRA_SRC_BIRTHDAY extra,
        // and then the delete button must be visible.
        Intent again = new Intent(list, BirthdayEditActivity.class).putExtra(BirthdayEditActivity.EXTRA_SRC_BIRTHDAY, saved().get(0));
        BirthdayEditActivity delete = openEdit(again);
        assertEquals(View.VISIBLE, delete.findViewById(R.id.btn_delete).getVisibility());
        delete.findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the dialog's positive button is clicked, idling the looper lets the delete and its
        // toast finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, saved().size());
    }

    @Test
    public void nameAndDateAreRequired() {
        // An empty intent carries no stored birthday, so the editor opens as for a new entry.
        BirthdayEditActivity noName = openEdit(new Intent());
        Screens.pickDate(noName.findViewById(R.id.tv_date), 2000, 3, 5);
        noName.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入名字", ShadowToast.getTextOfLatestToast());

        BirthdayEditActivity noDate = openEdit(new Intent());
        ((EditText) noDate.findViewById(R.id.edit_text)).setText("小明");
        noDate.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());
        // Neither refused save stored anything.
        assertEquals(0, saved().size());
    }

    /** Days until the next birthday: later this year, earlier this year (next year's), today. */
    @Test
    public void gapCountsDaysUntilTheNextBirthday() {
        // Inserts three birthdays relative to today and checks the gap shown on each row.
        Calendar today = Calendar.getInstance();
        int day = today.get(Calendar.DAY_OF_YEAR);
        // Each case pairs a day of the year with its expected gap. Day 1 has already passed unless
        // today is day 1, so its gap is 1 - day + 365. The year's last day gives max - day, and
        // today gives 0. Example: on day 100 of 365 the cases are {1, 266}, {365, 265} and {100,
        // 0}.
        int[][] cases = {{1, 1 - day + (day == 1 ? 0 : 365)}, {today.getActualMaximum(Calendar.DAY_OF_YEAR), today.getActualMaximum(Calendar.DAY_OF_YEAR) - day}, {day, 0}};
        for (int[] c : cases) {
            Birthday birthday = new Birthday();
            birthday.name = "b" + c[0];
            Calendar date = Calendar.getInstance();
            // Calendar.getInstance keeps the current time of day, so only the day of the year
            // changes between cases.
            date.set(Calendar.DAY_OF_YEAR, c[0]);
            birthday.date = date.getTime();
            DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getBirthdayDao().insert(birthday);
        }
        // The assertions below match row i to case i, so they rely on the list showing rows in
        // insertion order.
        BirthdayListActivity list = Robolectric.buildActivity(BirthdayListActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        Screens.layOut(recycler);
        for (int i = 0; i < cases.length; i++) {
            assertEquals(String.valueOf(cases[i][1]), text(recycler.getChildAt(i), R.id.tv_gap));
        }
    }
}
