/*
 * Background thread that fetches data from a host address and hands it to a ResultCallback through
 * tasks queued on the Swing event thread. When the user's auth mode is 2, it first prompts for a
 * password on the event thread and blocks until the prompt is answered. It then sends the password
 * as the "key" parameter and delivers the raw response. In every other mode it delivers the
 * fetched text as bytes. A dismissed prompt and any exception are each reported through their own
 * queued task.
 */
package wmt.common.components;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import unnamed.HostConnection;

import wmt.common.app.UserInfo;

final class PasswordFetcher extends Thread {
    private String address;
    ResultCallback listener;

    public final void fetch(String address, ResultCallback callback) {
        this.address = address;
        this.listener = callback;
        try {
            // A Thread can be started only once. A second fetch on this instance throws
            // IllegalThreadStateException, which is caught and printed after address and listener
            // have already been replaced.
            start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void run() {
        try {
            HostConnection conn = new HostConnection(this.address);
            // only mode 2 needs a password for the request
            if (UserInfo.getInstance().getAuthMode() != 2) {
                String response = conn.fetchPathText();
                // A null text response becomes an empty array, so this path never delivers null.
                byte[] bytes = (response == null) ? new byte[0] : response.getBytes();
                deliver(bytes);
                return;
            }
            char[] passchars = promptPassword();
            // A null answer from the prompt queues ReportRefreshTask instead of a delivery.
            if (passchars == null) {
                EventQueue.invokeLater(new ReportRefreshTask(this));
                return;
            }
            Map params = new HashMap();
            // The password travels as a String's bytes in the platform default charset.
            params.put("key", new String(passchars).getBytes());
            byte[] response = conn.fetchBytes(params);
            // Unlike the text path, a null byte response is delivered as null.
            if (response != null) {
                deliver(response);
            } else {
                deliver(null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure, including the RuntimeException thrown by promptPassword, is reported on
            // the event thread.
            EventQueue.invokeLater(new ReportErrorTask(this));
        }
    }

    /**
     * Runs the prompt through invokeAndWait and reads the answer from a one-element array. If the
     * wait is interrupted or the task throws, an unchecked exception is thrown.
     */
    private char[] promptPassword() {
        final char[][] passchars = {null};

        Runnable task = new PasswordPromptTask(this, passchars);
        try {
            // invokeAndWait must not be called on the event thread; it runs here on this worker
            // thread. It returns only after the task has run, so the value the task wrote into the
            // array is visible to the read below.
            EventQueue.invokeAndWait(task);
        } catch (InterruptedException e) {
            // Restores the interrupt flag before wrapping the exception, so code further up can
            // still see the interruption.
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
        return passchars[0];
    }

    private void deliver(final byte[] bytes) {
        Runnable task = new ReportDeliveryTask(this, bytes);
        EventQueue.invokeLater(task);
    }
}
