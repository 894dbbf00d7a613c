/* Stand-in for the file-transfer library com.random.trxxxansfer: sends files in order over one TCP connection to a FileReceiver (stubs/) */
package com.random.trxxxansfer;

import com.random.trxxxansfer.entity.TransferInfo;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Files are queued on one worker thread, which also makes every callback. The connection is
 * opened for the first file, kept between files, and reopened after a failure.
 */
public class FileSender {
    private static final int BUFFER_SIZE = 64 * 1024;
    private static final int CONNECT_TIMEOUT_MS = 10_000;

    private final String host;
    private final int port;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "FileSender");
        thread.setDaemon(true);
        return thread;
    });
    // Used only on the worker thread.
    private Socket socket;
    private DataOutputStream out;

    public FileSender(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public void sendFile(String path, SendListener listener) {
        File file = new File(path);
        worker.execute(() -> send(file, listener));
    }

    private void send(File file, SendListener listener) {
        TransferInfo info = new TransferInfo();
        info.id = UUID.randomUUID().toString();
        info.targetFile = file;
        listener.onSendStart(info);

        InputStream in;
        try {
            in = new FileInputStream(file);
        } catch (IOException e) {
            listener.onSendError(info, e); // nothing written, the connection stays usable
            return;
        }
        try {
            long length = file.length();
            if (socket != null && peerClosed()) {
                dropSocket();
            }
            if (socket == null) {
                try {
                    connect();
                } catch (IOException e) {
                    dropSocket();
                    listener.onServerDown(null, e);
                    listener.onSendError(info, e);
                    return;
                }
            }
            boolean socketFailed = true;
            try {
                out.writeUTF(file.getName());
                out.writeLong(length);
                byte[] buf = new byte[BUFFER_SIZE];
                long done = 0;
                while (done < length) {
                    socketFailed = false;
                    int n = in.read(buf, 0, (int) Math.min(buf.length, length - done));
                    if (n < 0) {
                        throw new EOFException(file + " got shorter while being sent");
                    }
                    socketFailed = true;
                    out.write(buf, 0, n);
                    done += n;
                    setProgress(info, (int) (done * 100 / length), listener);
                }
                setProgress(info, 100, listener); // an empty file
                out.flush();
            } catch (IOException e) {
                // The frame is broken either way, so the connection cannot be reused.
                Socket broken = socket;
                dropSocket();
                listener.onSendError(info, e);
                if (socketFailed) {
                    listener.onServerDown(broken, e);
                }
                return;
            }
            listener.onSendFinished(info);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void connect() throws IOException {
        socket = new Socket();
        socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
        out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream(), BUFFER_SIZE));
    }

    /** The receiver never writes, so a readable end of stream means it has closed. */
    private boolean peerClosed() {
        try {
            socket.setSoTimeout(1);
            int b = socket.getInputStream().read();
            socket.setSoTimeout(0);
            return b < 0;
        } catch (SocketTimeoutException e) {
            try {
                socket.setSoTimeout(0);
                return false;
            } catch (IOException e2) {
                return true;
            }
        } catch (IOException e) {
            return true;
        }
    }

    private void dropSocket() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
        out = null;
    }

    private static void setProgress(TransferInfo info, int percent, SendListener listener) {
        if (percent != info.progress) {
            info.progress = percent;
            listener.onProgressUpdate(info);
        }
    }
}
