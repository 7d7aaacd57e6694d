/*
 * Binds the server's socket to its configured host and port, then loops accepting clients, giving
 * each an optional read timeout and passing the socket and its input stream to the server's async
 * runner. A bind failure is stored rather than thrown, so the starting thread must check isBound
 * or getBindException afterwards. On that path neither listener callback fires. The listener gets
 * onStarted after a successful bind and onStopped once the loop sees the server socket closed.
 */
package com.hpplay.socket.server;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.logging.Level;

/**
 * 监听客户端连接
 */
@NBSInstrumented
public class ServerAcceptor implements Runnable {
    /**
     * Both callbacks run on the thread that executes run, not on the thread that set the listener.
     */
    public interface LifecycleListener {
        void onStarted();
        void onStopped();
    }

    private boolean bound = false;
    private SocketServer server;
    private LifecycleListener listener;
    /**
     * Milliseconds; zero or a negative value leaves accepted sockets with their default timeout.
     */
    private final int soTimeout;
    /**
     * Stays null unless the bind in run failed.
     */
    private IOException bindException;
    /**
     * Checked for null before each use, so setting it to null turns the pre and post calls off.
     */
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    public ServerAcceptor(final SocketServer server, final int soTimeout) {
        this.server = server;
        this.soTimeout = soTimeout;
    }


    public void setListener(LifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The same handler gets preRunMethod here and sufRunMethod on each normal or bind-failure
        // exit.
        NBSRunnableInspect nbsHandler = this.nbsHandler;
        if (nbsHandler != null) {
            nbsHandler.preRunMethod();
        }
        // Ok, bind socket to specified port
        try {
            // A null hostname uses the port-only address, which binds the wildcard address on
            // every local interface.
            server.getMyServerSocket().bind(server.hostname != null ? new InetSocketAddress(server.hostname,
                    server.myPort) : new InetSocketAddress(server.myPort));
            bound = true;
        } catch (final IOException e) {
            bindException = e;
            nbsHandler = this.nbsHandler;
            if (nbsHandler != null) {
                nbsHandler.sufRunMethod();
            }
            // Returning here skips onStarted, so a failed bind never reports a start or a stop.
            return;
        }

        // Read once into a local so the null check and the call use the same reference.
        LifecycleListener startListener = listener;
        if (startListener != null) {
            startListener.onStarted();
        }

        do {
            Socket finalAccept = null;
            try {
                // Blocks until a client connects; closing the server socket elsewhere makes this
                // throw, which is how the loop is stopped.
                finalAccept = server.getMyServerSocket().accept();
                if (soTimeout > 0) {
                    // With soTimeout 5000, a read on this client that waits over 5 seconds throws
                    // SocketTimeoutException inside its handler.
                    finalAccept.setSoTimeout(soTimeout);
                }
                InputStream inputStream = finalAccept.getInputStream();
                // The handler runs on the async runner, so the loop goes straight back to accept.
                server.asyncRunner.exec(server.createClientHandler(finalAccept, inputStream));
            } catch (final IOException e) {
                // finalAccept is still null when accept itself threw; closeQuietly returns early
                // for null.
                closeQuietly(finalAccept);
                SocketServer.LOG.log(Level.FINE, "Communication with the client broken", e);
                // If the server socket is still open, the error is treated as one failed client
                // and accepting continues.
                if (server.getMyServerSocket().isClosed()) {
                    break;
                }
            } catch (final RuntimeException e) {
                closeQuietly(finalAccept);
                // Rethrowing ends run without onStopped or sufRunMethod.
                throw e;
            }
        } while (!server.getMyServerSocket().isClosed());

        LifecycleListener stopListener = listener;
        if (stopListener != null) {
            stopListener.onStopped();
        }
        nbsHandler = this.nbsHandler;
        if (nbsHandler != null) {
            nbsHandler.sufRunMethod();
        }
    }

    /**
     * Swallows close errors so the caller's own exception handling proceeds.
     */
    private static void closeQuietly(Socket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Null after a successful bind and before run has executed.
     */
    public IOException getBindException() {
        return bindException;
    }

    /**
     * Becomes true only after bind succeeds and is never reset, even after the loop stops.
     */
    public boolean isBound() {
        return bound;
    }
}
