/* Stand-in (stubs/) for the WifiUtils entry point: turns Wi-Fi on and joins a WPA network
   through android.net.wifi.WifiManager, reporting the outcome on the main thread. */
package com.thanosfisherman.wifiutils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.thanosfisherman.wifiutils.wifiConnect.d_2;
import com.thanosfisherman.wifiutils.wifiConnect.f;

public class u {

    private static final long POLL_INTERVAL_MS = 200;

    private final Context context;
    private final WifiManager wifiManager;

    private u(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    public static u H(Context context) {
        return new u(context);
    }

    /** Turns Wi-Fi on. */
    public void c() {
        if (wifiManager != null && !wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    public Connect b(String ssid, String password) {
        return new Connect(ssid, password);
    }

    /** One connection request: ssid, password, timeout and listener. */
    public class Connect {
        private final String ssid;
        private final String password;
        private long timeoutMillis = 30000;
        private f listener;
        private final Handler handler = new Handler(Looper.getMainLooper());

        Connect(String ssid, String password) {
            this.ssid = ssid;
            this.password = password;
        }

        public Connect a(long timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public Connect d(f listener) {
            this.listener = listener;
            return this;
        }

        public void start() {
            if (wifiManager == null) {
                fail(d_2.COULD_NOT_ENABLE_WIFI);
                return;
            }
            if (!wifiManager.isWifiEnabled() && !wifiManager.setWifiEnabled(true)) {
                fail(d_2.COULD_NOT_ENABLE_WIFI);
                return;
            }
            final String quoted = "\"" + ssid + "\"";
            WifiConfiguration config = new WifiConfiguration();
            config.SSID = quoted;
            if (password == null || password.isEmpty()) {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            } else {
                config.preSharedKey = "\"" + password + "\"";
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            }
            int netId = wifiManager.addNetwork(config);
            if (netId == -1 || !wifiManager.enableNetwork(netId, true)) {
                fail(d_2.COULD_NOT_CONNECT);
                return;
            }
            final long deadline = SystemClock.uptimeMillis() + timeoutMillis;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    WifiInfo info = wifiManager.getConnectionInfo();
                    String current = info != null ? info.getSSID() : null;
                    if (quoted.equals(current) || ssid.equals(current)) {
                        if (listener != null) {
                            listener.success();
                        }
                    } else if (SystemClock.uptimeMillis() >= deadline) {
                        if (listener != null) {
                            listener.a(d_2.TIMEOUT_OCCURRED);
                        }
                    } else {
                        handler.postDelayed(this, POLL_INTERVAL_MS);
                    }
                }
            });
        }

        private void fail(final d_2 code) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.a(code);
                    }
                }
            });
        }
    }
}
