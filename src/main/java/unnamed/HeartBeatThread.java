package unnamed;

import java.net.URLConnection;

/**
 * Keeps the session alive by fetching index.htm from the base URL over and over.
 */
final class HeartBeatThread extends Thread {
    private String baseUrl;
    private HostEntry client;

    public HeartBeatThread(HostEntry client,
                           String baseUrl) {
        super("HttpStrategy-HeartBeat " + baseUrl);
        this.client = client;
        this.baseUrl = baseUrl;
    }

    /**
     * Stops when interrupted, which is the normal shutdown. Any other exception from a heartbeat
     * request has its stack trace printed, and the loop goes on with the next heartbeat.
     */
    public final void run() {
        try {
            while (true) {
                // Send a heartbeat request every three minutes.
                Thread.sleep(180000);

                String index =
                        baseUrl + "/index.htm";

                try {
                    URLConnection message =
                            client.connect(index);
                    client.readResponse(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (InterruptedException e) {
            System.out.println("Shutting down " +
                    "Heartbeat for " + baseUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
