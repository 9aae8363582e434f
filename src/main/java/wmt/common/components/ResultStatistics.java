package wmt.common.components;

/**
 * One bucket's performance counters, read from the octet string the terminal sends: a run of
 * big-endian 8-byte counters in the order of the fields below; counters past the end of the
 * string read as zero.
 */
public final class ResultStatistics {
    private static final int COUNT = 0;
    private static final int TOTAL = 1;
    private static final int INDEX = 2;
    private static final int FIRST_VALUE = 3;
    private static final int BYTES_IN = 4;
    private static final int FRAME_COUNT = 5;
    private static final int ERROR_COUNT = 6;
    private static final int DROP_COUNT = 7;
    private static final int COLLISION_COUNT = 8;
    private static final int LATE_COUNT = 9;
    private static final int OVERFLOW_COUNT = 10;
    private static final int HIGH_BYTES = 11;
    private static final int NORMAL_BYTES = 12;
    private static final int LOW_BYTES = 13;
    private static final int IDLE_BYTES = 14;
    private static final int PRIMARY_SIZE = 15;
    private static final int SECONDARY_SIZE = 16;
    private static final int PRODUCT_VALUE = 17;
    private static final int SCALED_RATE = 18;
    private static final int RECEIVED_RATE = 19;
    private static final int SENT_RATE = 20;
    private static final int DOWNLOAD_RATE = 21;
    private static final int UPLOAD_RATE = 22;

    private final byte[] data;

    public ResultStatistics(byte[] data) {
        this.data = data == null ? new byte[0] : data.clone();
    }

    private long counter(int position) {
        int offset = position * 8;
        if (offset + 8 > data.length) {
            return 0L;
        }
        long value = 0L;
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | (data[offset + i] & 0xFF);
        }
        return value;
    }

    public final long getCount() { return counter(COUNT); }

    public final long getTotal() { return counter(TOTAL); }

    public final long getIndex() { return counter(INDEX); }

    public final long getFirstValue() { return counter(FIRST_VALUE); }

    public final long getBytesIn() { return counter(BYTES_IN); }

    public final long getFrameCount() { return counter(FRAME_COUNT); }

    public final long getErrorCount() { return counter(ERROR_COUNT); }

    public final long getDropCount() { return counter(DROP_COUNT); }

    public final long getCollisionCount() { return counter(COLLISION_COUNT); }

    public final long getLateCount() { return counter(LATE_COUNT); }

    public final long getOverflowCount() { return counter(OVERFLOW_COUNT); }

    public final long getHighBytes() { return counter(HIGH_BYTES); }

    public final long getNormalBytes() { return counter(NORMAL_BYTES); }

    public final long getLowBytes() { return counter(LOW_BYTES); }

    public final long getIdleBytes() { return counter(IDLE_BYTES); }

    public final long getPrimarySize() { return counter(PRIMARY_SIZE); }

    public final long getSecondarySize() { return counter(SECONDARY_SIZE); }

    public final long getProductValue() { return counter(PRODUCT_VALUE); }

    public final long getScaledRate() { return counter(SCALED_RATE); }

    public final long getReceivedRate() { return counter(RECEIVED_RATE); }

    public final long getSentRate() { return counter(SENT_RATE); }

    public final long getDownloadRate() { return counter(DOWNLOAD_RATE); }

    public final long getUploadRate() { return counter(UPLOAD_RATE); }
}
