/* Stand-in for the file-transfer library com.random.transfer: receiver callbacks, called on the receiver's worker thread except onServerSocketPortConfirm (stubs/) */
package com.random.transfer;

import com.random.transfer.entity.TransferInfo;

import java.net.Socket;

public interface ReceiveListener {
    void onServerSocketPortConfirm(int port);

    void onClientAccept(Socket socket);

    /** e is null when the sender closed the connection between files. */
    void onClientLeave(Socket socket, Throwable e);

    void onReceiveStart(TransferInfo info);

    void onProgressUpdate(TransferInfo info);

    void onReceiveFinished(TransferInfo info);

    void onReceiveError(TransferInfo info, Throwable e);
}
