/* Stand-in for the file-transfer library com.random.trxxxansfer: accepts senders on a TCP port and stores their files in a directory (stubs/) */
package com.random.trxxxansfer;

import com.random.trxxxansfer.entity.TransferInfo;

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

/**
 * Each file arrives framed as name (writeUTF), length (long), then the bytes. Senders are
 * served one after another on a single worker thread.
 */
public class FileReceiver {
    private static final int BUFFER_SIZE = 64 * 1024;

    private final File dir;
    private Session session;

    public FileReceiver(File dir) {
        this.dir = dir;
    }

    /**
     * Binds a server socket on any free port right away, reports the port, then accepts senders
     * in the background. A previous wait is closed first. If binding fails nothing is reported
     * and getLocalPort() stays -1.
     */
    public void waitReceive(ReceiveListener listener) {
        close();
        ServerSocket server;
        try {
            server = new ServerSocket(0);
        } catch (IOException e) {
            return;
        }
        Session s = new Session(server, listener);
        synchronized (this) {
            session = s;
        }
        listener.onServerSocketPortConfirm(server.getLocalPort());
        Thread thread = new Thread(s, "FileReceiver");
        thread.setDaemon(true);
        thread.start();
    }

    /** The bound port, or -1 before waitReceive and after close. */
    public synchronized int getLocalPort() {
        return session == null ? -1 : session.server.getLocalPort();
    }

    /** Stops accepting and drops the current sender. Safe to call at any time, more than once. */
    public void close() {
        Session s;
        synchronized (this) {
            s = session;
            session = null;
        }
        if (s != null) {
            s.close();
        }
    }

    private static String safeName(String name) {
        String last = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        return last.isEmpty() || last.equals(".") || last.equals("..") ? "unnamed" : last;
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    private final class Session implements Runnable {
        final ServerSocket server;
        final ReceiveListener listener;
        volatile boolean closed;
        private Socket client;

        Session(ServerSocket server, ReceiveListener listener) {
            this.server = server;
            this.listener = listener;
        }

        @Override
        public void run() {
            while (!closed) {
                Socket socket;
                try {
                    socket = server.accept();
                } catch (IOException e) {
                    break; // closed, or the server socket is unusable
                }
                synchronized (this) {
                    if (closed) {
                        closeQuietly(socket);
                        break;
                    }
                    client = socket;
                }
                listener.onClientAccept(socket);
                Throwable error = receiveFiles(socket);
                closeQuietly(socket);
                synchronized (this) {
                    client = null;
                }
                listener.onClientLeave(socket, error);
            }
            closeQuietly(server);
        }

        void close() {
            Socket c;
            synchronized (this) {
                closed = true;
                c = client;
            }
            closeQuietly(server);
            closeQuietly(c);
        }

        /** Reads files until the sender closes between files (null) or something fails. */
        private Throwable receiveFiles(Socket socket) {
            TransferInfo info = null;
            try {
                BufferedInputStream buffered = new BufferedInputStream(socket.getInputStream(), BUFFER_SIZE);
                DataInputStream in = new DataInputStream(buffered);
                byte[] buf = new byte[BUFFER_SIZE];
                while (true) {
                    buffered.mark(1);
                    if (buffered.read() < 0) {
                        return null;
                    }
                    buffered.reset();
                    String name = in.readUTF();
                    long length = in.readLong();
                    if (length < 0) {
                        throw new IOException("Bad length " + length + " for " + name);
                    }
                    info = new TransferInfo();
                    info.id = UUID.randomUUID().toString();
                    info.destFile = new File(dir, safeName(name));
                    listener.onReceiveStart(info);
                    receiveFile(in, info, length, buf);
                    listener.onReceiveFinished(info);
                    info = null;
                }
            } catch (IOException e) {
                if (info != null) {
                    listener.onReceiveError(info, e);
                    return e;
                }
                return closed ? null : e; // our own close between files is not an error
            }
        }

        private void receiveFile(DataInputStream in, TransferInfo info, long length, byte[] buf)
                throws IOException {
            dir.mkdirs();
            OutputStream out = new FileOutputStream(info.destFile);
            try {
                long done = 0;
                while (done < length) {
                    int n = in.read(buf, 0, (int) Math.min(buf.length, length - done));
                    if (n < 0) {
                        throw new EOFException("Stream ended after " + done + " of " + length + " bytes");
                    }
                    out.write(buf, 0, n);
                    done += n;
                    setProgress(info, (int) (done * 100 / length));
                }
                out.close();
            } catch (IOException e) {
                closeQuietly(out);
                info.destFile.delete();
                throw e;
            }
            setProgress(info, 100); // an empty file
        }

        private void setProgress(TransferInfo info, int percent) {
            if (percent != info.progress) {
                info.progress = percent;
                listener.onProgressUpdate(info);
            }
        }
    }
}
