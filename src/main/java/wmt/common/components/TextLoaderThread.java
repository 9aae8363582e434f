package wmt.common.components;

import java.awt.EventQueue;

import unnamed.HostConnection;

/**
 * Background thread that fetches a text from the host without a password and hands it, as bytes,
 * to the callback on the event thread; a failed fetch hands over the empty text instead.
 */
final class TextLoaderThread extends Thread {
    /** The text delivered when the fetch fails. */
    static final String EMPTY_TEXT = "";

    private final String address;

    final ResultCallback callback;

    TextLoaderThread(String address, ResultCallback callback) {
        this.address = address;
        this.callback = callback;
    }

    public final void run() {
        try {
            HostConnection conn = new HostConnection(this.address);
            String response = conn.fetchPathText();
            EventQueue.invokeLater(new ByteWriteTask(this, response.getBytes()));
        } catch (Exception ex) {
            ex.printStackTrace();
            EventQueue.invokeLater(new ResetTask(this));
        }
    }
}
