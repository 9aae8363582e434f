package unnamed;

import java.awt.Point;
import java.math.BigInteger;

/**
 * Finds the grid point nearest to the centre of a cell grid.
 *
 */
public class NearestFinder {
    CellGrid grid;

    public NearestFinder(final CellGrid gr) {
        super();

        this.grid = gr;
    }

    /**
     * Counts the set cells of the 2x2 block whose lower right cell is the
     * given cell.
     *
     */
    final int neighbourScore(final int x, final int y) {
        int score = 0;

        // Cells at x-1 or y-1 are queried; findBestPoint starts at 1 so these stay non-negative.
        score += this.cellValue(x, y) + this.cellValue(x - 1, y)
                + this.cellValue(x, y - 1) + this.cellValue(x - 1, y - 1);

        return score;
    }

    /**
     * Return the set status of a cell as an integer. 1 if
     * set, 0 if not.
     *
     */
    private int cellValue(final int x, final int y) {
        if (this.grid.isCellSet(x, y)) {
            return 1;
        }

        return 0;
    }

    /**
     * Finds the inner grid point closest to the centre of the grid among the
     * points where set and unset cells meet. Points next to a single set cell
     * are penalised; points next to three set cells get a bonus when the
     * column further from the centre is fully set.
     *
     * @param finder the finder whose grid is searched
     * @return The position of the best point, or null if there is none.
     */
    static Point findBestPoint(final NearestFinder finder) {
        final int columns = finder.grid.getColumnCount();
        final int rows = finder.grid.getRowCount();
        double best = 2.147483647E09;
        Point point = null;

        // Loops start at 1 and stop before the count, so only inner grid points where four cells
        // meet are examined.
        for (int x = 1; x < columns; x++) {
            for (int y = 1; y < rows; y++) {
                final int score = finder.neighbourScore(x, y);
                // A score of 0 or 4 means the block is uniform, so no boundary passes through the
                // point.
                if (score != 0 && score != 4) {
                    // For a 10x8 grid, the point (3, 2) lies sqrt(4 + 4), about 2.83, from the
                    // centre (5, 4).
                    double distance = Math.sqrt(MathUtils.square(x - columns / 2.0)
                            + MathUtils.square(y - rows / 2.0));
                    if (score == 1) {
                        distance += 2.0;
                    } else if (score == 3) {
                        boolean outerColumnSet;
                        if (finder.neighbourScore(x, y) == 3) {
                            final int width = finder.grid.getColumnCount();
                            // x << 1 compares 2x with the width: points left of centre check the
                            // left column, right of centre the right column, and the exact centre
                            // gets no bonus.
                            if (x << 1 < width) {
                                outerColumnSet = finder.grid.isCellSet(x - 1, y)
                                        && finder.grid.isCellSet(x - 1, y - 1);
                            } else if (x << 1 > width) {
                                outerColumnSet = finder.grid.isCellSet(x, y)
                                        && finder.grid.isCellSet(x, y - 1);
                            } else {
                                outerColumnSet = false;
                            }
                        } else {
                            outerColumnSet = false;
                        }
                        if (outerColumnSet) {
                            distance -= 3.0;
                        }
                    }
                    // Using <= lets a later point with an equal distance replace an earlier one.
                    if (distance <= best) {
                        best = distance;
                        /* Position of the point: origin plus the sizes of the preceding columns and rows */
                        int px = finder.grid.getOrigin().x;
                        for (int column = 0; column < x; column++) {
                            px += finder.grid.getColumnWidth(column);
                        }
                        int py = finder.grid.getOrigin().y;
                        for (int row = 0; row < y; row++) {
                            py += finder.grid.getRowHeight(row);
                        }
                        point = new Point(px, py);
                    }
                }
            }
        }

        return point;
    }

    public NearestFinder() {
    }

    /**
     * Decode a transfer statistics record from a big-endian byte array of
     * 44 bytes.
     * @param input Byte array containing data.
     * @return Transfer statistics object.
     */
    public static wmt.common.framework.TransferStatistics decodeRecord(final byte[] input) {
        wmt.common.framework.TransferStatistics t_statistics;

        // The 8 byte buffer is reused for both long fields and the 4 byte buffer for all int
        // fields.
        final byte[] t_lBytes = new byte[8];
        final byte[] t_iBytes = new byte[4];

        System.arraycopy(input, 0, t_lBytes, 0, 8);
        // BigInteger reads the bytes as a signed big-endian value, so these fields may be
        // negative.
        final BigInteger t_bigValue0 = new BigInteger(t_lBytes);
        final long t_value0 = t_bigValue0.longValue();

        System.arraycopy(input, 8, t_lBytes, 0, 8);
        final BigInteger t_bigValue1 = new BigInteger(t_lBytes);
        // The rate is stored scaled by 1e14; a raw value of 5e14 gives 5.0.
        final double t_value1 = t_bigValue1.longValue() * 0.00000000000001;

        System.arraycopy(input, 16, t_iBytes, 0, 4);
        // Unsigned reads keep counts above 2147483647 positive in the long.
        final long t_value2 = Publisher.toUnsignedInt(t_iBytes);

        System.arraycopy(input, 20, t_iBytes, 0, 4);
        final BigInteger t_bigValue3 = new BigInteger(t_iBytes);
        // Loss and jitter are signed 32-bit values scaled by 1e-7; a raw 10000000 gives 1.0.
        final double t_value3 = t_bigValue3.longValue() * 0.0000001;

        System.arraycopy(input, 24, t_iBytes, 0, 4);
        final long t_value4 = Publisher.toUnsignedInt(t_iBytes);

        System.arraycopy(input, 28, t_iBytes, 0, 4);
        final BigInteger t_bigValue5 = new BigInteger(t_iBytes);
        final double t_value5 = t_bigValue5.longValue() * 0.0000001;

        System.arraycopy(input, 32, t_iBytes, 0, 4);
        final long t_value6 = Publisher.toUnsignedInt(t_iBytes);

        System.arraycopy(input, 36, t_iBytes, 0, 4);
        final long t_value7 = Publisher.toUnsignedInt(t_iBytes);

        System.arraycopy(input, 40, t_iBytes, 0, 4);
        final long t_value8 = Publisher.toUnsignedInt(t_iBytes);

        t_statistics = new wmt.common.framework.TransferStatistics();

        t_statistics.setPacketsSent(t_value0);
        t_statistics.setRate(t_value1);
        t_statistics.setErrors(t_value2);
        t_statistics.setLoss(t_value3);
        t_statistics.setDuplicates(t_value4);
        t_statistics.setJitter(t_value5);
        t_statistics.setBytesIn(t_value6);
        t_statistics.setBytesOut(t_value7);
        t_statistics.setLatency(t_value8);

        return t_statistics;
    }
}
