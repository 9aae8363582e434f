/*
 * Strategy that computes a long from a ResultStatistics and a long argument.
 */
package unnamed;

public interface LongReader {
    public long read(wmt.common.components.ResultStatistics status, long backdoor);
}
