/*
 * Stand-in (stubs/) for the file-transfer library's receiver: accepts senders on a TCP port, one
 * after another, and stores each file that they send (its name, its length, its bytes) in a folder.
 */
package com.random.transfer;

import com.random.transfer.entity.TransferInfo;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.UUID;

public class FileReceiver {

    private final File dir;
    private volatile ServerSocket server;
    private volatile Socket client;

    public FileReceiver(File dir) {
        this.dir = dir;
    }

    /**
     * Binds a port at once and reports it; a worker thread then receives. A previous wait is closed.
     */
    public void waitReceive(ReceiveListener listener) {
        close();
        try {
            server = new ServerSocket(0);
        } catch (IOException e) {
            return;
        }
        ServerSocket current = server;
        listener.onServerSocketPortConfirm(current.getLocalPort());
        new Thread(() -> accept(current, listener), "FileReceiver").start();
    }

    /** The bound port, or -1 when none is. */
    public int getLocalPort() {
        ServerSocket current = server;
        return current == null ? -1 : current.getLocalPort();
    }

    public void close() {
        closeQuietly(server);
        closeQuietly(client);
        server = null;
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException ignored) {
        }
    }

    /** Sets the percent done, telling update when it changed. */
    static void progress(TransferInfo info, int percent, Runnable update) {
        if (percent != info.progress) {
            info.progress = percent;
            update.run();
        }
    }

    private void accept(ServerSocket current, ReceiveListener listener) {
        while (!current.isClosed()) {
            try (Socket socket = current.accept()) {
                client = socket;
                listener.onClientAccept(socket);
                listener.onClientLeave(socket, receiveFiles(socket, listener));
            } catch (IOException e) {
                // closed
            }
        }
    }

    /** Receives files until the sender leaves: null when it leaves between files, else the error. */
    private Throwable receiveFiles(Socket socket, ReceiveListener listener) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        while (true) {
            String name;
            try {
                name = in.readUTF();
            } catch (IOException e) {
                return e instanceof EOFException ? null : e;
            }
            TransferInfo info = new TransferInfo();
            info.id = UUID.randomUUID().toString();
            info.destFile = new File(dir, new File(name).getName());
            listener.onReceiveStart(info);
            try (OutputStream out = new FileOutputStream(info.destFile)) {
                long length = in.readLong();
                byte[] buffer = new byte[64 * 1024];
                for (long done = 0; done < length; ) {
                    int n = in.read(buffer, 0, (int) Math.min(buffer.length, length - done));
                    if (n < 0) {
                        throw new EOFException("the sender left after " + done + " of " + length + " bytes");
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    progress(info, (int) (done * 100 / length), () -> listener.onProgressUpdate(info));
                }
            } catch (IOException e) {
                listener.onReceiveError(info, e);
                return e;
            }
            progress(info, 100, () -> listener.onProgressUpdate(info));
            listener.onReceiveFinished(info);
        }
    }
}
