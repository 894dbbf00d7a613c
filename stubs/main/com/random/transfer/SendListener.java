/* Stand-in for the file-transfer library com.random.transfer: sender callbacks, all called on the sender's worker thread (stubs/) */
package com.random.transfer;

import com.random.transfer.entity.TransferInfo;

import java.net.Socket;

public interface SendListener {
    void onSendStart(TransferInfo info);

    void onProgressUpdate(TransferInfo info);

    void onSendFinished(TransferInfo info);

    void onSendError(TransferInfo info, Throwable e);

    /** socket is null when the connection could not be opened. */
    void onServerDown(Socket socket, Throwable e);
}
