/*
 * Tests the send flow under Robolectric, from the media chooser to the bytes that reach a
 * receiver. MediaStoreProvider answers media queries with one file path per kind, held in static
 * fields that openChooser fills and the first test later reads back to compare bytes. openChooser
 * opens the chooser the way a user does, through MainActivity's send button. The chooser's send
 * button starts SendActivity, and scan hands SendActivity the result of the scan activity it
 * starts. In the first test, the receiver's QR code is saved as camera.png in the cache folder
 * before any scan.
 */
package com.prilania.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.lgzkmxy.hjkl.R;
import com.prilania.base.ui.mime.MainActivity;
import com.prilania.base.ui.mime.transfer.ChooseFileActivity;
import com.prilania.base.ui.mime.transfer.ReceiveWaitActivity;
import com.prilania.base.ui.mime.transfer.SendActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.encode.CodeCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SendTest {

    /** The device's media store: an image, a video and a song. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * These are static because Robolectric creates the provider instance itself, so the test
         * can reach the paths only through the class; openChooser sets them before registering it.
         */
        static String image;
        static String video;
        static String audio;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor has the caller's projection as its columns, but each row holds a single
            // value, so a projection of more than one column makes addRow throw.
            MatrixCursor cursor = new MatrixCursor(projection);
            String path = uri.getPath().startsWith("/external/images") ? image : uri.getPath().startsWith("/external/video") ? video
                    : uri.getPath().startsWith("/external/audio") ? audio : null;
            if (path != null) cursor.addRow(new Object[]{path});
            return cursor;
        }

        /**
         * Only query serves data; the other operations report that nothing was found or changed.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static ChooseFileActivity openChooser() throws Exception {
        // The permissions are granted before any activity is built, so checks made during setup
        // already see them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The sizes are in bytes; the first test waits for the received photo and movie to reach
        // 40,000 and 200,000 bytes.
        MediaStoreProvider.image = ReceiveTest.file("photo.jpg", 40_000).getPath();
        MediaStoreProvider.video = ReceiveTest.file("movie.mp4", 200_000).getPath();
        MediaStoreProvider.audio = ReceiveTest.file("song.mp3", 30_000).getPath();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_send).performClick();
        // getNextStartedActivity takes the intent that the send tap started, and the chooser is
        // built from it.
        return Robolectric.buildActivity(ChooseFileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static void tick(RecyclerView list) {
        // getChildAt(0) is null until the list has laid out a row, so the list must already show
        // at least one row.
        CheckBox box = list.getChildAt(0).findViewById(R.id.check_box);
        box.setPressed(true);
        box.performClick();
    }

    /** Starts the scan of SendActivity and hands it what the camera stand-in answers. */
    private static SendActivity scan(Intent sendIntent) {
        SendActivity send = Robolectric.buildActivity(SendActivity.class, sendIntent).setup().get();
        // The activity that SendActivity starts for a result must be the scan, which the next line
        // checks.
        Intent scanIntent = shadowOf(send).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scanIntent.getComponent().getClassName());
        Activity camera = Robolectric.buildActivity(CaptureActivity.class, scanIntent).setup().get();
        // The result code and data that the capture activity set during its setup are delivered to
        // SendActivity, keyed by the intent that started the scan.
        shadowOf(send).receiveResult(scanIntent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        return send;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sendsChosenFilesToTheScannedReceiver() throws Exception {
        ReceiveWaitActivity receiver = ReceiveTest.openReceiver();
        // 65,000 ms is 1 minute 5 seconds, which is the "01:05" asserted on the video row below;
        // the 0 is the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(new File(receiver.getCacheDir(), "movie.mp4").getPath())),
                new ShadowMediaPlayer.MediaInfo(65_000, 0));
        // PNG is lossless, so the quality of 100 has no effect on the saved image.
        try (FileOutputStream out = new FileOutputStream(new File(receiver.getCacheDir(), "camera.png"))) {
            ReceiveTest.qrCode(receiver).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ChooseFileActivity chooser = openChooser();
        RecyclerView images = chooser.findViewById(R.id.recycler_image);
        RecyclerView videos = chooser.findViewById(R.id.recycler_video);
        tick(images);
        tick(videos);
        assertEquals("01:05", ((TextView) videos.getChildAt(0).findViewById(R.id.tv_duration)).getText().toString());
        chooser.findViewById(R.id.btn_send).performClick();
        Intent sendIntent = shadowOf(chooser).getNextStartedActivity();
        // One image and one video were ticked, so two paths are passed on.
        assertEquals(2, sendIntent.getStringArrayListExtra(SendActivity.EXTRA_FILE_PATH_LIST).size());

        SendActivity send = scan(sendIntent);
        File received = receiver.getFilesDir();
        // Screens.waitFor gives up after about 500 polls of 20 ms each. The exact lengths are
        // awaited first so that the byte comparisons below never read a partly written file.
        Screens.waitFor(() -> new File(received, "movie.mp4").length() == 200_000 && new File(received, "photo.jpg").length() == 40_000);
        assertArrayEquals(Files.readAllBytes(new File(MediaStoreProvider.image).toPath()), Files.readAllBytes(new File(received, "photo.jpg").toPath()));
        assertArrayEquals(Files.readAllBytes(new File(MediaStoreProvider.video).toPath()), Files.readAllBytes(new File(received, "movie.mp4").toPath()));
        RecyclerView sent = send.findViewById(R.id.recycler);
        Screens.waitFor(() -> {
            // The list is laid out again on each poll, so its rows are bound anew and show the
            // latest progress.
            Screens.layOut(sent);
            return sent.getChildCount() == 2
                    && ((NumberProgressBar) sent.getChildAt(0).findViewById(R.id.number_progress_bar)).getProgress() == 100
                    && ((NumberProgressBar) sent.getChildAt(1).findViewById(R.id.number_progress_bar)).getProgress() == 100;
        });
    }

    @Test
    public void choosingNothingToasts() throws Exception {
        // Nothing is ticked, so the send tap only shows a toast and starts nothing.
        openChooser().findViewById(R.id.btn_send).performClick();
        assertEquals("请选择要发送的文件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mediaThatCannotBePlayedIsListedWithoutADuration() throws Exception {
        ChooseFileActivity chooser = openChooser();
        // No duration was registered for these files in this test, so both the video row and the
        // audio row show empty text.
        for (int list : new int[]{R.id.recycler_video, R.id.recycler_audio}) {
            RecyclerView files = chooser.findViewById(list);
            // The list is laid out first so that row 0 exists.
            Screens.layOut(files);
            assertEquals("", ((TextView) files.getChildAt(0).findViewById(R.id.tv_duration)).getText().toString());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCancelledOrForeignScanClosesTheSendScreen() throws Exception {
        // The intent carries an empty path list, which is enough to start SendActivity.
        Intent nothing = new Intent().putStringArrayListExtra(SendActivity.EXTRA_FILE_PATH_LIST, new java.util.ArrayList<>());
        // No camera.png has been written in this test yet, so this scan gives no receiver, and the
        // send screen closes.
        assertTrue(scan(nothing).isFinishing());
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "camera.png"))) {
            // The QR code holds only a URL, not a receiver's details; the send screen closes again
            // and shows the "invalid QR code" toast.
            CodeCreator.createQRCode("https://example.com/", 400, 400, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(scan(nothing).isFinishing());
        assertEquals("二维码无效", ShadowToast.getTextOfLatestToast());
    }
}
