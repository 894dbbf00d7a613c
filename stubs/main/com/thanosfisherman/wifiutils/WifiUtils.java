/*
 * Stand-in (stubs/) for the WifiUtils library: turns Wi-Fi on, and joins a WPA network through the
 * platform's WifiManager, answering on the main thread once it is the connected one.
 */
package com.thanosfisherman.wifiutils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;

public class WifiUtils {

    private final WifiManager wifiManager;

    private WifiUtils(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static WifiUtils withContext(Context context) {
        return new WifiUtils(context);
    }

    /** Turns Wi-Fi on. */
    public void enableWifi() {
        wifiManager.setWifiEnabled(true);
    }

    public Connect connectWith(String ssid, String password) {
        return new Connect(ssid, password);
    }

    /** One request to join a network. */
    public class Connect {
        private final String ssid;
        private final String password;
        private long timeoutMillis;
        private ConnectionSuccessListener listener;
        private final Handler handler = new Handler(Looper.getMainLooper());

        Connect(String ssid, String password) {
            this.ssid = ssid;
            this.password = password;
        }

        public Connect setTimeout(long timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public Connect onConnectionResult(ConnectionSuccessListener listener) {
            this.listener = listener;
            return this;
        }

        /** Joins the network, then checks every 200 ms until it is connected or the time is out. */
        public void start() {
            // Unlike the WifiUtils library, which first scans for the network and takes its
            // security type from the scan result, this stub skips the scan and always configures
            // the network as WPA-PSK with the given password.
            WifiConfiguration config = new WifiConfiguration();
            config.SSID = "\"" + ssid + "\"";
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            int netId = wifiManager.addNetwork(config);
            if (!wifiManager.setWifiEnabled(true) || netId == -1 || !wifiManager.enableNetwork(netId, true)) {
                handler.post(() -> listener.failed(ConnectionErrorCode.COULD_NOT_CONNECT));
                return;
            }
            long deadline = SystemClock.uptimeMillis() + timeoutMillis;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (config.SSID.equals(wifiManager.getConnectionInfo().getSSID())) {
                        listener.success();
                    } else if (SystemClock.uptimeMillis() >= deadline) {
                        listener.failed(ConnectionErrorCode.TIMEOUT_OCCURRED);
                    } else {
                        handler.postDelayed(this, 200);
                    }
                }
            });
        }
    }
}
