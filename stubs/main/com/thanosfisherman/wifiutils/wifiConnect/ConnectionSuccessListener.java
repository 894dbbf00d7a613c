/* Stand-in (stubs/) for the WifiUtils connection listener: told on the main thread whether
   joining a network worked. */
package com.thanosfisherman.wifiutils.wifiConnect;

public interface ConnectionSuccessListener {
    void success();

    void failed(ConnectionErrorCode errorCode);
}
