/*
 * Robolectric tests, drawn with native graphics, of the launcher. They check its six entry texts,
 * the ruler screen it opens, and the permission step before the receive screen. The first test
 * also prints the shown texts and saves a picture of the screen. collectTexts walks the view tree
 * depth-first, gathering the text of every shown TextView.
 */
package com.prilania.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.lgzkmxy.hjkl.R;
import com.prilania.base.ui.mime.MainActivity;
import com.prilania.base.ui.mime.gongju.RulerActivity;
import com.prilania.base.ui.mime.transfer.ReceiveWaitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

    /** The start: the launcher's texts are printed and its picture saved under target/. */
    @Test
    public void launcherShowsOneEntryPerJob() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> texts = new ArrayList<>();
        collectTexts(main.getWindow().getDecorView(), texts);
        System.out.println("Launcher screen: " + texts);
        // containsAll ignores order and any extra texts, so only the six entry titles must be
        // present.
        assertTrue(texts.containsAll(List.of("尺子", "生日提醒", "日期计算", "接收文件", "已接收文件", "发送文件")));
        View root = main.getWindow().getDecorView();
        // The whole window is drawn into a bitmap of its laid-out size and written as PNG.
        // FileOutputStream throws if the target directory does not exist.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(new File("target", "launcher.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void rulerOpensLandscapeFullScreenAndBackCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_ruler).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RulerActivity.class.getName(), next.getComponent().getClassName());

        RulerActivity ruler = Robolectric.buildActivity(RulerActivity.class, next).setup().get();
        // The ruler screen must request landscape and set the fullscreen window flag.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ruler.getRequestedOrientation());
        assertTrue((ruler.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        View rulerView = ruler.findViewById(R.id.ruler_view);
        Bitmap bitmap = Bitmap.createBitmap(rulerView.getWidth(), rulerView.getHeight(), Bitmap.Config.ARGB_8888);
        rulerView.draw(new Canvas(bitmap));
        // The centimetre mark at 0 and the one at 1 cm, xdpi / 2.54 pixels on, are drawn.
        float cm = ruler.getResources().getDisplayMetrics().xdpi / 2.54f;
        // OR-ing in full alpha compares only the colour channels, so the pixel at x 0, y 2 must
        // have no red, green or blue.
        assertEquals(Color.BLACK, bitmap.getPixel(0, 2) | 0xFF000000);
        // Some coverage must be drawn at one centimetre, where the next numbered mark falls.
        assertTrue(Color.alpha(bitmap.getPixel(Math.round(cm), 2)) > 0);
        // cm/2 + cm/20 is 5.5 mm, halfway between the 5 mm and 6 mm marks. For example, at xdpi
        // 160 that is 31.5 + 3.15 ≈ 35 px, between marks at 31.5 and 37.8 px, so it must be fully
        // transparent.
        assertEquals(0, Color.alpha(bitmap.getPixel(Math.round(cm / 2 + cm / 20), 2)));

        assertEquals("返回", ((TextView) ruler.findViewById(R.id.iv_back)).getText().toString());
        ruler.findViewById(R.id.iv_back).performClick();
        // The back control is a TextView whose click must finish the ruler screen.
        assertTrue(ruler.isFinishing());
    }

    /** An entry whose screen needs a permission asks for it, and opens the screen only once granted. */
    @Test
    public void entryAsksForItsPermissionFirst() {
        // The same flow runs twice, first denying and then granting, each time on a new launcher.
        for (int answer : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.btn_receive).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
            assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
            // The chosen answer is fed back as the system would deliver it.
            main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer});
            List<String> opened = new ArrayList<>();
            // Every recorded intent is drained, and only those with a component are kept, so the
            // check sees just the screens that were opened.
            for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) opened.add(next.getComponent().getClassName());
            }
            boolean granted = answer == PackageManager.PERMISSION_GRANTED;
            assertEquals(granted ? List.of(ReceiveWaitActivity.class.getName()) : List.of(), opened);
            if (!granted) {
                // A denial must also show the refused-permissions text that VTBStringUtils
                // returns.
                assertEquals(main.getString(R.string.permissions_prompt), ShadowToast.getTextOfLatestToast());
            }
        }
    }

    static void collectTexts(View view, List<String> texts) {
        // isShown leaves out TextViews that are hidden themselves or sit under a hidden ancestor.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
