package com.prilania.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.lgzkmxy.hjkl.R;
import com.prilania.base.ui.mime.MainActivity;
import com.prilania.base.ui.mime.transfer.HistoryActivity;
import com.prilania.base.ui.mime.transfer.LocalPlayerActivity;
import com.prilania.base.ui.mime.transfer.ReceiveWaitActivity;
import com.random.transfer.FileSender;
import com.random.transfer.SendListener;
import com.random.transfer.entity.TransferInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.DataOutputStream;
import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class ReceiveTest {

    /** Opens the receive screen from the launcher, with the location permission granted. */
    static ReceiveWaitActivity openReceiver() throws Exception {
        // Fine location is granted before the click, so no permission popup appears and the click
        // starts the receive screen directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_receive).performClick();
        ReceiveWaitActivity receiver = Robolectric.buildActivity(ReceiveWaitActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The QR code is set asynchronously, so this waits until the image view has a drawable.
        Screens.waitFor(() -> ((ImageView) receiver.findViewById(R.id.iv_qr_code)).getDrawable() != null);
        return receiver;
    }

    static Bitmap qrCode(ReceiveWaitActivity receiver) {
        return ((BitmapDrawable) ((ImageView) receiver.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
    }

    /** The JSON in the QR code, decoded by zxing. */
    static Map<?, ?> config(ReceiveWaitActivity receiver) throws Exception {
        Bitmap qr = qrCode(receiver);
        // getPixels fills one ARGB int per pixel, row by row, which is the layout
        // RGBLuminanceSource reads.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String json = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // Gson maps JSON strings to String and numbers to Double. The String cast in port()
        // therefore only works because the config holds the port as a JSON string.
        return new Gson().fromJson(json, Map.class);
    }

    static int port(ReceiveWaitActivity receiver) throws Exception {
        return Integer.parseInt((String) config(receiver).get(ReceiveWaitActivity.CONFIG_SOCKET_PORT));
    }

    static File file(String name, int size) throws Exception {
        byte[] bytes = new byte[size];
        // Seeding Random with the size makes each file's content the same on every run for that
        // size.
        new Random(size).nextBytes(bytes);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void receivesFilesShownByTheQrCode() throws Exception {
        ReceiveWaitActivity receiver = openReceiver();
        // On a 360 by 760 dp screen, the QR code's top edge must not sit above its parent.
        assertTrue("the QR code is whole", receiver.findViewById(R.id.iv_qr_code).getTop() >= 0);
        String name = ((TextView) receiver.findViewById(R.id.tv_wifi_name)).getText().toString();
        // Only the five-character label is checked here; the password after it varies between
        // runs.
        assertEquals("热点密码：", ((TextView) receiver.findViewById(R.id.tv_wifi_password)).getText().toString().substring(0, 5));

        Map<?, ?> config = config(receiver);
        // The labels on screen must end with the same hotspot name and password as the QR code's
        // config.
        assertEquals(name, "热点名称：" + config.get(ReceiveWaitActivity.CONFIG_SSID));
        assertEquals(((TextView) receiver.findViewById(R.id.tv_wifi_password)).getText().toString(), "热点密码：" + config.get(ReceiveWaitActivity.CONFIG_PASSWORD));

        File video = file("clip.mp4", 300_000);
        File image = file("shot.png", 5_000);
        // The sender runs in the same process and connects over loopback to the port read from the
        // QR code.
        FileSender sender = new FileSender("127.0.0.1", port(receiver));
        // The listener does nothing; the checks below watch the receiving side instead.
        SendListener ignored = new SendListener() {
            public void onSendStart(TransferInfo info) { }
            public void onProgressUpdate(TransferInfo info) { }
            public void onSendFinished(TransferInfo info) { }
            public void onSendError(TransferInfo info, Throwable e) { }
            public void onServerDown(Socket socket, Throwable e) { }
        };
        sender.sendFile(video.getPath(), ignored);
        sender.sendFile(image.getPath(), ignored);

        RecyclerView list = receiver.findViewById(R.id.recycler);
        File filesDir = receiver.getFilesDir();
        // Waits until both files are listed and both paths have been passed to the media scanner.
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && ShadowMediaScannerConnection.getSavedPaths().size() == 2);
        assertEquals(View.GONE, receiver.findViewById(R.id.qr_code_container).getVisibility());
        // Received files keep their names and exact bytes, for example all 300,000 random bytes of
        // clip.mp4.
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(new File(filesDir, "clip.mp4").toPath()));
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(new File(filesDir, "shot.png").toPath()));
        assertEquals(Set.of(new File(filesDir, "clip.mp4").getPath(), new File(filesDir, "shot.png").getPath()),
                new HashSet<>(ShadowMediaScannerConnection.getSavedPaths()));

        Screens.layOut(list);
        for (int i = 0; i < 2; i++) {
            // Each row's progress bar must read 100 once its file is complete.
            assertEquals(100, ((NumberProgressBar) list.getChildAt(i).findViewById(R.id.number_progress_bar)).getProgress());
        }
        // Row 1 is the image, sent second, and opens in a dialog. Row 0 is the video, and it
        // starts LocalPlayerActivity with the received file's path.
        list.getChildAt(1).findViewById(R.id.iv_cover).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        list.getChildAt(0).findViewById(R.id.iv_cover).performClick();
        Intent play = shadowOf(receiver).getNextStartedActivity();
        assertEquals(LocalPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(new File(filesDir, "clip.mp4").getPath(), play.getStringExtra(LocalPlayerActivity.EXTRA_VIDEO_URL));
        ActivityController<LocalPlayerActivity> player = Robolectric.buildActivity(LocalPlayerActivity.class, play).setup();
        assertEquals("加载中，请稍后", ShadowToast.getTextOfLatestToast());
        // The player's playback thread is kept so the test can wait for it to end after the screen
        // is destroyed.
        Thread playback = ((ExoPlayer) ((StyledPlayerView) player.get().findViewById(R.id.player_view)).getPlayer()).getPlaybackLooper().getThread();
        player.pause().stop().destroy();
        // The thread ending confirms that destroying the player screen released the player.
        Screens.waitFor(() -> !playback.isAlive());

        // The receiver, paused while the player was open, still receives once it resumes.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(receiver);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(receiver);
        sender.sendFile(file("more.png", 5_000).getPath(), ignored);
        // A file length of 5,000 means the third file arrived in full.
        Screens.waitFor(() -> new File(filesDir, "more.png").length() == 5_000);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_history).performClick();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // History must list all three received files from the files directory.
        assertEquals(3, ((RecyclerView) history.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void withoutLocationNoLoadingDialogIsLeftOpen() {
        // No permission is granted here, and the screen is built directly rather than from the
        // launcher.
        Robolectric.buildActivity(ReceiveWaitActivity.class).setup();
        // Passes if no dialog was ever shown, or if the last one was closed.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refreshRestartsTheHotspot() throws Exception {
        ReceiveWaitActivity receiver = openReceiver();
        TextView name = receiver.findViewById(R.id.tv_wifi_name);
        String before = name.getText().toString();
        receiver.findViewById(R.id.btn_refresh).performClick();
        // 200 ms of delayed main-looper work runs before the wait for a changed hotspot name.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        Screens.waitFor(() -> !name.getText().toString().equals(before));
        assertNotEquals(before, name.getText().toString());
    }

    @Test
    public void aSenderThatDropsMidFileIsAnError() throws Exception {
        ReceiveWaitActivity receiver = openReceiver();
        try (Socket socket = new Socket("127.0.0.1", port(receiver))) {
            // The test writes the stream by hand: a name with writeUTF, a declared length of 1000
            // bytes, then only 10 bytes before the socket closes.
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            out.writeUTF("cut.bin");
            out.writeLong(1000);
            out.write(new byte[10]);
        }
        // The receiver must turn the short stream into its transfer-error toast.
        Screens.waitFor(() -> "传输异常，请退出后重新传输".equals(ShadowToast.getTextOfLatestToast()));
    }
}
