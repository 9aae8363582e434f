/*
 * Builds a readable list of the hosts connected to a terminal. getConnectedHosts polls the
 * terminal entry by entry through the client and collects each reported IPv4 address.
 * resolveHostNames then turns the addresses into names, which are sorted, and formatHostList folds
 * equal names into one line with a connection count.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import syviza.definition.MibDefinitions;

public final class ConnectedHostList {
    private TerminalConnection client;

    public ConnectedHostList(TerminalConnection client) {
        this.client = client;
    }

    /**
     * Requests connected-host entries by index, starting at 1, until a response carries status 33
     * or none comes within the wait.
     */
    public final String getConnectedHosts() {
        List<ItemType> hosts = new ArrayList();
        // index is raised before each request, so the first entry asked for is 1; a retry lowers
        // it again so that the same entry is requested.
        int index = 0;
        while (true) {
            index++;
            Transaction request = new Transaction();
            request.addEntry(new OctetStringValue(ContextId.ACTIVE, MibDefinitions.CONNECTED_HOST, index));
            // Each request waits up to 30000 ms, and a null result means no answer came in that
            // time.
            Transaction response = this.client.sendAndWait(request, Multiplicity.single(LogLevel.GGET), 30000);
            System.out.println(new StringBuffer().append("ConnectedHostList::getListOfConnectedHosts ").append(response).toString());
            // status 33 marks the end of the host list; no response within the wait means the
            // terminal no longer answers, so the list ends with the hosts read so far
            if (response == null || response.checkStatus(33)) {
                break;
            } else if (response == null || (response.isReady() && !response.checkStatus(33))) {
                System.out.println(new StringBuffer().append("Error while receiving client information: ").append(response == null ? "no response" : response.getStatus().describe()).append(". Retrying.").toString());
                index--;
            } else {
                ItemType ip = ItemType.fromBytes(((OctetStringValue) response.getEntries()[0]).getBytes2());
                if (!(ip.toString().equals("0.0.0.0"))) {
                    hosts.add(ip);
                }
            }
        }
        System.out.println("ConnectedHostList::getListOfConnectedHosts end of list");
        ItemType[] ips = hosts.toArray(new ItemType[hosts.size()]);
        String[] hostnames = resolveHostNames(ips);
        // Sorting puts equal names next to each other, which formatHostList needs in order to
        // count them.
        Arrays.sort(hostnames);
        return formatHostList(hostnames);
    }

    /**
     * Walks the sorted names in runs of equal strings: j counts the run length, one line is
     * written per run, and i jumps past the run. For example, [a, b, b, b] gives the line "a" and
     * the line "b - 3 connections", each starting with a newline and eight spaces, while an empty
     * array gives an empty string.
     */
    private static String formatHostList(String[] hostnames) {
        StringBuffer sb = new StringBuffer();
        int i = 0;
        while (i < hostnames.length) {
            String current = hostnames[i];
            int j = 1;
            while (i + j < hostnames.length && current.equals(hostnames[i + j])) {
                j++;
            }
            sb.append("\n        ");
            sb.append(current);
            if (j > 1) {
                sb.append(" - ");
                sb.append(j);
                sb.append(" connections");
            }
            i += j;
        }
        return sb.toString();
    }

    /**
     * Looks up each address through InetAddress and keeps its host name. When getByName throws
     * UnknownHostException, the dotted address is used instead and the stack trace is printed, so
     * the result has one entry for each input address, in the same order.
     */
    private static String[] resolveHostNames(ItemType[] ips) {
        String[] names = new String[ips.length];
        for (int i = 0; i < ips.length; i++) {
            ItemType ip = ips[i];
            try {
                names[i] = InetAddress.getByName(ip.toString()).getHostName();
            } catch (UnknownHostException e) {
                names[i] = ip.toString();
                e.printStackTrace();
            }
        }
        return names;
    }

    /**
     * A host's IPv4 address as the terminal reports it: four bytes, shown as dotted decimals.
     */
    static final class ItemType {
        private final byte[] bytes;

        private ItemType(byte[] bytes) {
            this.bytes = bytes;
        }

        static ItemType fromBytes(byte[] bytes) {
            // The bytes are cloned, so later changes to the response's array do not alter the
            // stored address.
            return new ItemType(bytes.clone());
        }

        public final String toString() {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                if (i > 0) {
                    sb.append('.');
                }
                // Masking with 255 turns the signed byte into the range 0 to 255, so a byte of -64
                // prints as 192.
                sb.append(bytes[i] & 255);
            }
            return sb.toString();
        }
    }
}
