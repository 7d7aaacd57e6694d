/*
 * Drives a download end to end under Robolectric. A loopback HTTP server serves a 200 KiB body at
 * /audio.mp3 and a bare 404 at /missing.mp3. A DownloadManager is built on the app's content
 * resolver, and a DownloadService picks up queued work one item at a time through runNext. Each
 * test enqueues through enqueue, steps the service by hand and reads the row back through row,
 * checking status, byte counts, reason and the file on disk. Pause, restart, markRowDeleted and
 * remove are called between those steps.
 */
package com.brilerio.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/** A download through the old DownloadManager, run by DownloadService. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    private HttpServer server;
    /**
     * 200 × 1024 = 204,800 bytes. setUp fills them with i * 31 cut to a byte (i = 9 gives 279,
     * stored as 23), so the content isn't uniform and a shortened or reordered copy fails the
     * byte-for-byte comparison.
     */
    private final byte[] body = new byte[200 * 1024];
    private DownloadManager manager;
    private File dir;

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < body.length; i++) body[i] = (byte) (i * 31);
        // Port 0 lets the system choose a free port, which enqueue reads back through
        // getAddress(); a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/audio.mp3", exchange -> {
            // The declared length is body.length, the same figure total_size and bytes_so_far are
            // later compared with.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/missing.mp3", exchange -> {
            // A length of -1 sends the 404 with no body; close() then ends the exchange, since no
            // response stream was opened.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        manager = new DownloadManager(RuntimeEnvironment.getApplication().getContentResolver(), "com.brilerio");
        // A new temporary directory for each test, so track.mp3 from one test is never seen by
        // another.
        dir = Files.createTempDirectory("old-downloads").toFile();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private long enqueue(String path) {
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + path));
        request.setTitle("track");
        request.setShowRunningNotification(false);
        // The destination is the temporary directory plus track.mp3;
        // removedDownloadLeavesNoRowAndNoFile looks for the file at exactly that path.
        request.setDestinationInExternalPublicDir(dir.getAbsolutePath(), "track.mp3");
        return manager.enqueue(request);
    }

    private Cursor row(long id) {
        // Returns a cursor already on the matching row; a missing row fails the assertion instead
        // of handing back an empty cursor.
        Cursor c = manager.query(new DownloadManager.Query().setFilterById(id));
        assertTrue(c.moveToFirst());
        return c;
    }

    @Test
    public void enqueuedFileIsFetchedAndReportedDone() throws Exception {
        long id = enqueue("/audio.mp3");
        assertEquals(DownloadManager.STATUS_PENDING, row(id).getInt(row(id).getColumnIndexOrThrow("status")));

        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // runNext is true when it took one download and false when nothing was left, so the second
        // call shows the queue held just this one.
        assertTrue(service.runNext());
        assertFalse(service.runNext());

        Cursor c = row(id);
        assertEquals(DownloadManager.STATUS_SUCCESSFUL, c.getInt(c.getColumnIndexOrThrow("status")));
        assertEquals(body.length, c.getLong(c.getColumnIndexOrThrow("bytes_so_far")));
        assertEquals(body.length, c.getLong(c.getColumnIndexOrThrow("total_size")));
        // local_uri holds a URI string; its path names the written file.
        File file = new File(Uri.parse(c.getString(c.getColumnIndexOrThrow("local_uri"))).getPath());
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void pausedDownloadIsSkippedUntilRestarted() {
        long id = enqueue("/audio.mp3");
        // While paused, the row is not taken: runNext finds nothing until restartDownload2, and
        // then the download completes.
        manager.pauseDownload2(id);
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        assertFalse(service.runNext());
        manager.restartDownload2(id);
        assertTrue(service.runNext());
        Cursor c = row(id);
        assertEquals(DownloadManager.STATUS_SUCCESSFUL, c.getInt(c.getColumnIndexOrThrow("status")));
    }

    @Test
    public void serverErrorMarksTheDownloadFailed() {
        long id = enqueue("/missing.mp3");
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        assertTrue(service.runNext());
        Cursor c = row(id);
        assertEquals(DownloadManager.STATUS_FAILED, c.getInt(c.getColumnIndexOrThrow("status")));
        // The server's 404 ends up in the reason column.
        assertEquals(404, c.getInt(c.getColumnIndexOrThrow("reason")));
    }

    @Test
    public void removedDownloadLeavesNoRowAndNoFile() throws Exception {
        long id = enqueue("/audio.mp3");
        Robolectric.buildService(DownloadService.class).create().get().runNext();
        File file = new File(dir, "track.mp3");
        assertTrue(file.exists());
        // After markRowDeleted, the row is already hidden from queries; the file is checked gone
        // only after remove.
        manager.markRowDeleted(id);
        assertFalse(manager.query(new DownloadManager.Query().setFilterById(id)).moveToFirst());
        manager.remove(id);
        assertFalse(file.exists());
    }
}
