/*
 * Receives files over a local-only Wi-Fi hotspot and a socket server. initView builds the
 * FileReceiver and the WifiManager and asks for the hotspot. When the system reports the hotspot
 * started, its SSID and key are shown, the receiver starts waiting, and a QR code carrying SSID,
 * key and port as JSON is drawn for the sender. Once a client connects, the QR area gives way to a
 * list that the receive callbacks fill on the UI thread, and finished images and videos go to
 * FileUtil's gallery updates. The refresh button cancels the hotspot and starts it again.
 */
package com.prilania.base.ui.mime.transfer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.lgzkmxy.hjkl.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.random.transfer.FileReceiver;
import com.random.transfer.ReceiveListener;
import com.random.transfer.entity.TransferInfo;
import com.viterbi.basecore.c_2;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.yzq.zxinglibrary.encode.CodeCreator;
import com.prilania.base.adapter.ReceiveFileAdapter;
import com.prilania.base.databinding.ActivityReceiveWaitBinding;
import com.prilania.base.utils.FileUtil;

import org.apache.commons.io.FilenameUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiveWaitActivity extends BaseActivity<ActivityReceiveWaitBinding, BasePresenter> implements ReceiveListener {
    /**
     * wifi配置信息, 用在二维码内的json中
     */
    public static final String CONFIG_SSID = "CONFIG_SSID";
    /**
     * wifi配置信息, 用在二维码内的json中
     */
    public static final String CONFIG_PASSWORD = "CONFIG_PASSWORD";
    /**
     * server socket 端口, 用在二维码内的json中
     */
    public static final String CONFIG_SOCKET_PORT = "CONFIG_SOCKET_PORT";
    public static final String EXTRA_FILE_PATH_LIST = "EXTRA_FILE_PATH_LIST";
    private WifiManager wifiManager;
    private FileReceiver fileReceiver;

    private ReceiveFileAdapter receiveFileAdapter;
    /**
     * Holds every transfer reported by onReceiveStart, in arrival order; the adapter built in
     * initRecycler is created over this same list.
     */
    private List<TransferInfo> infoList = new ArrayList<>();
    private WifiManager.LocalOnlyHotspotReservation hotspotReservation;
    /**
     * Set only in the hotspot's onStarted callback; afterHotspotStart and loadQRCode read SSID and
     * preSharedKey from it, so they must not run before that callback.
     */
    private WifiConfiguration wifiConfiguration;
    /**
     * Guards the refresh button. It is set on tap and cleared when the new hotspot reports
     * started or failed.
     */
    private boolean refreshing = false;

    /**
     * Runs from onStarted. waitReceive is called before loadQRCode, which reads
     * fileReceiver.getLocalPort() into the QR payload, so the port is asked for only after waiting
     * has begun.
     */
    private void afterHotspotStart() {
        //热点名字
        binding.tvWifiName.setText("热点名称：" + wifiConfiguration.SSID);
        //热点密码
        binding.tvWifiPassword.setText("热点密码：" + wifiConfiguration.preSharedKey);
        fileReceiver.waitReceive(this);
        loadQRCode();
    }

    /**
     * Called on the UI thread once a client connects. It hides the QR container, shows the list
     * and binds a new adapter over the shared infoList, so transfers already in that list appear
     * at once.
     */
    private void initRecycler() {
        binding.qrCodeContainer.setVisibility(View.GONE);
        binding.recycler.setVisibility(View.VISIBLE);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        receiveFileAdapter = new ReceiveFileAdapter(mContext, infoList, R.layout.item_send_file);
        binding.recycler.setAdapter(receiveFileAdapter);
        receiveFileAdapter.setOnItemClick((info, view) -> {
            // The MIME type comes from the file extension alone: clip.mp4 gives mp4, which
            // MimeTypeMap maps to video/mp4, so the tap opens the player. An unknown extension
            // yields null and the tap does nothing.
            String extension = FilenameUtils.getExtension(info.destFile.getName());
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (type == null) return;
            // Matched by substring, so any image/... or video/... type qualifies; other types such
            // as text/plain fall through without action.
            if (type.contains("image")) {
                new XPopup.Builder(mContext)
                        .asImageViewer(view, info.destFile.getPath(), new SmartGlideImageLoader())
                        .show();
            } else if (type.contains("video")) {
                Intent intent = new Intent(this, LocalPlayerActivity.class);
                intent.putExtra(LocalPlayerActivity.EXTRA_VIDEO_URL, info.destFile.getPath());
                startActivity(intent);
            }

        });
    }

    private void loadQRCode() {
        // Builds the QR bitmap on an IO thread and shows it on the main thread. All three values
        // are strings, so the port is written as text, for example 8888 becomes "8888", which
        // SendActivity parses back with Integer.valueOf.
        Single.create(new SingleOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(@io.reactivex.rxjava3.annotations.NonNull SingleEmitter<Bitmap> emitter) throws Throwable {
                        Gson gson = new Gson();
                        Map<String, String> config = new HashMap<>();
                        //记录wifi ssid，密码和server socket端口
                        config.put(CONFIG_SSID, wifiConfiguration.SSID);
                        config.put(CONFIG_PASSWORD, wifiConfiguration.preSharedKey);
                        config.put(CONFIG_SOCKET_PORT, String.valueOf(fileReceiver.getLocalPort()));
                        Bitmap qrCode = CodeCreator.createQRCode(gson.toJson(config), 400, 400, null);
                        emitter.onSuccess(qrCode);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoadingDialog("二维码生成中"))
                .subscribe(qrCode -> {
                    // The loading dialog opened at subscription is closed here on success and
                    // again on the error path below.
                    hideLoadingDialog();
                    binding.ivQrCode.setImageBitmap(qrCode);
                }, e -> {
                    hideLoadingDialog();
                    ToastUtils.showLong("生成二维码失败");
                });
    }

    private void turnOffHotspot() {
        try {
            // cancelLocalOnlyHotspotRequest is looked up by reflection on WifiManager's runtime
            // class. Any lookup, access or invocation failure is rethrown unchecked, so it reaches
            // the caller, which is the refresh click or onDestroy.
            @SuppressLint("DiscouragedPrivateApi") Method method = wifiManager.getClass().getDeclaredMethod("cancelLocalOnlyHotspotRequest");
            method.invoke(wifiManager);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void bindEvent() {
        binding.btnRefresh.setOnClickListener(v -> {
            if (refreshing) return;
            refreshing = true;
            turnOffHotspot();
            // turnOnHotspot runs 200 ms after the cancel, posted to a Handler on the main thread
            // that handles the click.
            new Handler().postDelayed(this::turnOnHotspot, 200);
        });
    }

    @Override
    public void initView() {
        // The receiver is built with the app's internal files directory before the hotspot is
        // requested, because afterHotspotStart and loadQRCode both use it.
        fileReceiver = new FileReceiver(getApplicationContext().getFilesDir());
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        turnOnHotspot();
        c_2.d().l(this, binding.container);
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void onServerSocketPortConfirm(int port) {

    }

    @Override
    public void onClientAccept(Socket socket) {
        // View changes are posted to the UI thread; each accepted client rebuilds the adapter
        // through initRecycler.
        runOnUiThread(this::initRecycler);
    }

    @Override
    public void onClientLeave(Socket socket, Throwable e) {

    }

    @Override
    public void onReceiveStart(TransferInfo info) {
        runOnUiThread(() -> {
            // The list grows by one and the whole list goes to the adapter. receiveFileAdapter
            // must already exist, so initRecycler, posted from onClientAccept, has to have run
            // first.
            infoList.add(info);
            receiveFileAdapter.addAllAndClear(infoList);
        });
    }

    @Override
    public void onProgressUpdate(TransferInfo info) {
        runOnUiThread(() -> receiveFileAdapter.updateProgress(info));
    }

    @Override
    public void onReceiveFinished(TransferInfo info) {
        runOnUiThread(() -> {
            // Uses the same extension-to-MIME rule as the item click. Images go to
            // FileUtil.ablumUpdate and videos to FileUtil.videoUpdate with the received file's
            // path; other or unknown types are left as they are.
            String extension = FilenameUtils.getExtension(info.destFile.getName());
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (type == null) return;
            if (type.contains("image")) {
                FileUtil.ablumUpdate(mContext, info.destFile.getPath());
            } else if (type.contains("video")) {
                FileUtil.videoUpdate(mContext, info.destFile.getPath());
            }
        });
    }

    @Override
    public void onReceiveError(TransferInfo info, Throwable e) {
        // Only a toast is shown; the list entry and the receiver are not changed.
        runOnUiThread(() -> ToastUtils.showLong("传输异常，请退出后重新传输"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_receive_wait);
    }

    /**
     * Cancels the hotspot and closes the receiver when the screen goes, so that opening a preview
     * or LocalPlayerActivity keeps receiving.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        turnOffHotspot();
        fileReceiver.close();
    }

    @SuppressLint("MissingPermission")
    public void turnOnHotspot() {
        // Without the fine-location permission, or below Android O, no hotspot is requested, no
        // loading dialog is shown and none of the callbacks run.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                showLoadingDialog("开启热点中");
                // The callback Handler is created on the calling thread, which is the main thread
                // for both callers (initView and the posted refresh), so onStarted and onFailed
                // touch views and the refreshing flag there.
                wifiManager.startLocalOnlyHotspot(new WifiManager.LocalOnlyHotspotCallback() {

                    @Override
                    public void onFailed(int reason) {
                        hideLoadingDialog();
                        refreshing = false;
                        super.onFailed(reason);
                        ToastUtils.showLong("热点开启失败，请重新进入");
                    }

                    @Override
                    public void onStarted(WifiManager.LocalOnlyHotspotReservation reservation) {
                        super.onStarted(reservation);
                        hideLoadingDialog();
                        // The reservation is kept, and the configuration is read from it before
                        // afterHotspotStart, which needs wifiConfiguration.
                        hotspotReservation = reservation;
                        wifiConfiguration = reservation.getWifiConfiguration();
                        afterHotspotStart();
                        refreshing = false;
                    }

                    @Override
                    public void onStopped() {
                        super.onStopped();
                        // A stop only shows a toast; no restart is attempted and refreshing is
                        // left untouched.
                        ToastUtils.showLong("热点已关闭, 请重启热点");
                    }
                }, new Handler());
            }
        }
    }
}
