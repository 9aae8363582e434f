package portal.publishers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.swing.SwingUtilities;

import unnamed.ByteArrayKey;

/**
 * Reads the data source's address over HTTP once, on its own thread, and hands the bytes to the
 * source on the event thread; the source may start another fetch once this one has ended.
 */
final class UrlFetchThread extends Thread {
    private final AsyncDataSource source;

    UrlFetchThread(AsyncDataSource source) {
        this.source = source;
        setDaemon(true);
    }

    public final void run() {
        try {
            InputStream in = new URL("http://" + source.source + "/").openStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0)
                    out.write(buffer, 0, n);
                SwingUtilities.invokeLater(new Store(source, new ByteArrayKey(out.toByteArray())));
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            AsyncDataSource.clearWorker(source, null);
        }
    }

    /** Stores the fetched bytes as the source's value. */
    private static final class Store implements Runnable {
        private final AsyncDataSource source;
        private final ByteArrayKey bytes;

        Store(AsyncDataSource source, ByteArrayKey bytes) {
            this.source = source;
            this.bytes = bytes;
        }

        public final void run() {
            source.matches(bytes);
        }
    }
}
