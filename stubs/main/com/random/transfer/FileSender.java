/*
 * Stand-in (stubs/) for the file-transfer library's sender: sends files in order, on one worker
 * thread, over one TCP connection to a FileReceiver, each as its name, its length and its bytes.
 */
package com.random.transfer;

import com.random.transfer.entity.TransferInfo;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileSender {

    private final String host;
    private final int port;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /** The connection, opened for the first file and again after a failure; worker thread only. */
    private Socket socket;
    private DataOutputStream out;

    public FileSender(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public void sendFile(String path, SendListener listener) {
        worker.execute(() -> send(new File(path), listener));
    }

    private void send(File file, SendListener listener) {
        TransferInfo info = new TransferInfo();
        info.id = UUID.randomUUID().toString();
        info.targetFile = file;
        listener.onSendStart(info);
        try {
            if (socket == null) {
                socket = new Socket(host, port);
                out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            }
        } catch (IOException e) {
            socket = null;
            listener.onServerDown(null, e);
            listener.onSendError(info, e);
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            long length = file.length();
            out.writeUTF(file.getName());
            out.writeLong(length);
            byte[] buffer = new byte[64 * 1024];
            for (long done = 0; done < length; ) {
                int n = in.read(buffer, 0, (int) Math.min(buffer.length, length - done));
                if (n < 0) {
                    throw new EOFException(file + " ended early");
                }
                out.write(buffer, 0, n);
                done += n;
                FileReceiver.progress(info, (int) (done * 100 / length), () -> listener.onProgressUpdate(info));
            }
            out.flush();
            FileReceiver.progress(info, 100, () -> listener.onProgressUpdate(info));
            listener.onSendFinished(info);
        } catch (IOException e) {
            listener.onSendError(info, e);
            listener.onServerDown(socket, e);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }
}
