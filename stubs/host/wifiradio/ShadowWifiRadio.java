/*
 * Stand-in (stubs/host, loaded by Robolectric through robolectric.properties) for the device's
 * Wi-Fi radio: a local-only hotspot with its own name and password, a network joined as soon as it
 * is enabled, and this machine (127.0.0.1) as the DHCP server, so a sender reaches the receiver on
 * loopback.
 */
package wifiradio;

import static org.robolectric.Shadows.shadowOf;

import android.net.DhcpInfo;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.Random;

@Implements(WifiManager.class)
public class ShadowWifiRadio extends ShadowWifiManager {

    /** 127.0.0.1, first octet in the lowest byte. */
    private static final int LOOPBACK = 0x0100007F;

    @RealObject
    private WifiManager wifiManager;

    @Implementation
    protected void startLocalOnlyHotspot(WifiManager.LocalOnlyHotspotCallback callback, Handler handler) {
        Random random = new Random();
        SoftApConfiguration config = new SoftApConfiguration.Builder()
                .setSsid("AndroidShare_" + (1000 + random.nextInt(9000)))
                .setPassphrase(Long.toString(Math.abs(random.nextLong()), 36), SoftApConfiguration.SECURITY_TYPE_WPA2_PSK)
                .build();
        WifiManager.LocalOnlyHotspotReservation reservation = wifiManager.new LocalOnlyHotspotReservation(config);
        new Handler(handler == null ? Looper.getMainLooper() : handler.getLooper()).post(() -> callback.onStarted(reservation));
    }

    /** Ends the hotspot; its reservation is all that held it, and nothing else is kept here. */
    @Implementation
    protected void cancelLocalOnlyHotspotRequest() {
    }

    @Implementation
    protected boolean enableNetwork(int netId, boolean attemptConnect) {
        boolean enabled = super.enableNetwork(netId, attemptConnect);
        for (WifiConfiguration config : wifiManager.getConfiguredNetworks()) {
            if (config.networkId == netId && enabled && attemptConnect) {
                WifiInfo info = ShadowWifiInfo.newInstance();
                // A configured SSID is quoted; the connection info quotes it again itself.
                shadowOf(info).setSSID(config.SSID.replaceAll("^\"|\"$", ""));
                setConnectionInfo(info);
            }
        }
        return enabled;
    }

    @Implementation
    protected DhcpInfo getDhcpInfo() {
        DhcpInfo info = new DhcpInfo();
        info.serverAddress = LOOPBACK;
        return info;
    }
}
