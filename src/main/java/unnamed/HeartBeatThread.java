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
     * Stops when interrupted, which is the normal shutdown. Any other exception also ends the loop
     * after its stack trace is printed, so no more heartbeats are sent.
     */
    public final void run() {
        try {
            while (true) {
                // Send a heartbeat request every three minutes.
                Thread.sleep(180000);

                String index =
                        baseUrl + "/index.htm";

                URLConnection message =
                        client.connect(index);
                client.readResponse(message);
            }
        } catch (InterruptedException e) {
            System.out.println("Shutting down " +
                    "Heartbeat for " + baseUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
