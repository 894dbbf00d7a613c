/*
 * Sends files to a device running ReceiveWaitActivity. initView takes the path list from the
 * intent, opens the QR scanner and turns Wi-Fi on. onActivityResult reads SSID, key and port from
 * the scanned JSON and joins that network. On success, one FileSender aimed at the network's DHCP
 * server address and the scanned port sends every path in order, and the send callbacks fill a
 * progress list on the UI thread.
 */
package com.prilania.base.ui.mime.transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.lgzkmxy.hjkl.R;
import com.random.transfer.FileSender;
import com.random.transfer.SendListener;
import com.random.transfer.entity.TransferInfo;
import com.thanosfisherman.wifiutils.WifiUtils;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;
import com.viterbi.basecore.c_2;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.prilania.base.adapter.SendFileAdapter;
import com.prilania.base.databinding.ActivitySendBinding;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SendActivity extends BaseActivity<ActivitySendBinding, BasePresenter> implements SendListener {
    /**
     * 待发送的文件列表
     */
    public static final String EXTRA_FILE_PATH_LIST = "EXTRA_FILE_PATH_LIST";
    private final int REQUEST_CODE_SCAN = 1;
    /**
     * Parsed from the QR code before connectWifi is called, so afterWifiConnected sees the scanned
     * value.
     */
    private int serverSocketPort;
    private List<String> filePathList = new ArrayList<>();
    private List<TransferInfo> infoList = new ArrayList<>();
    private SendFileAdapter sendFileAdapter;

    /**
     * Runs from the Wi-Fi success callback. Each path gets its own sendFile call on the same
     * sender, and the adapter is created only after all of those calls are made.
     */
    private void afterWifiConnected() {
        String gateWay = getGateWayAddress();
        FileSender fileSender = new FileSender(gateWay, serverSocketPort);
        for (String filePath : filePathList) {
            fileSender.sendFile(filePath, this);
        }
        initRecycler();
    }

    private void connectWifi(String ssid, String password) {
        // Joins the scanned network with a 40000 ms (40 s) timeout; success continues in
        // afterWifiConnected, while failure only shows a toast.
        WifiUtils.withContext(getApplicationContext())
                .connectWith(ssid, password)
                .setTimeout(40000)
                .onConnectionResult(new ConnectionSuccessListener() {
                    @Override
                    public void failed(@NonNull ConnectionErrorCode result) {
                        ToastUtils.showLong("wifi连接失败，请接收方关闭wifi并重启热点");
                    }

                    @Override
                    public void success() {
                        ToastUtils.showLong("wifi连接成功");
                        afterWifiConnected();
                    }
                }).start();
    }

    private String getGateWayAddress() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        int gatewayInt = dhcpInfo.serverAddress;
        return String.format("%d.%d.%d.%d",
                gatewayInt & 0xFF,
                (gatewayInt >> 8) & 0xFF,
                (gatewayInt >> 16) & 0xFF,
                (gatewayInt >> 24) & 0xFF);
    }

    private void initRecycler() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        sendFileAdapter = new SendFileAdapter(mContext, infoList, R.layout.item_send_file);
        binding.recycler.setAdapter(sendFileAdapter);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        // Replaces the empty default list with the paths the caller put in the intent.
        filePathList = getIntent().getStringArrayListExtra(EXTRA_FILE_PATH_LIST);
        // The scan result arrives in onActivityResult under REQUEST_CODE_SCAN.
        startActivityForResult(new Intent(this, CaptureActivity.class), REQUEST_CODE_SCAN);
        WifiUtils.withContext(mContext).enableWifi();
        c_2.d().o(this);
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_send);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of the scanner, closes the screen.
        if (resultCode == Activity.RESULT_OK) {
            // 处理扫描结果
            if (requestCode == REQUEST_CODE_SCAN && data != null) {
                // The scanner returns its decoded text under the codedContent extra.
                String result = data.getStringExtra("codedContent");
                Gson gson = new Gson();
                // Parses the QR JSON written by ReceiveWaitActivity.loadQRCode. All values there
                // are strings, including the port. Any other code is rejected and closes the screen.
                try {
                    HashMap<String, String> jsonConfig = gson.fromJson(result, HashMap.class);
                    // For a payload like {"CONFIG_SOCKET_PORT":"8888",...} this yields 8888. A
                    // missing key gives null and Integer.valueOf throws NumberFormatException,
                    // while non-JSON text makes Gson throw. Both are RuntimeExceptions and are
                    // caught below.
                    serverSocketPort = Integer.valueOf(jsonConfig.get(ReceiveWaitActivity.CONFIG_SOCKET_PORT));
                    connectWifi(jsonConfig.get(ReceiveWaitActivity.CONFIG_SSID), jsonConfig.get(ReceiveWaitActivity.CONFIG_PASSWORD));
                } catch (RuntimeException e) {
                    ToastUtils.showLong("二维码无效");
                    finish();
                }
            }
        } else {
            finish();
        }
    }

    @Override
    public void onSendStart(TransferInfo info) {
        runOnUiThread(() -> {
            // Each started send is appended and the whole list goes to the adapter. This uses
            // sendFileAdapter, which afterWifiConnected creates after issuing the sends.
            infoList.add(info);
            sendFileAdapter.addAllAndClear(infoList);
        });
    }

    @Override
    public void onProgressUpdate(TransferInfo info) {
        runOnUiThread(() -> sendFileAdapter.updateProgress(info));
    }

    @Override
    public void onSendFinished(TransferInfo info) {
    }

    @Override
    public void onSendError(TransferInfo info, Throwable e) {
        // Only a toast is shown; the list is left unchanged.
        runOnUiThread(() -> ToastUtils.showLong("传输异常，请退出后重新传输"));
    }

    @Override
    public void onServerDown(Socket socket, Throwable e) {
    }
}
