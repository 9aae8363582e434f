/*
 * LongReader that returns the statistics' primary size and ignores the value passed in.
 */
package unnamed;

import wmt.common.components.ResultStatistics;

final class PrimarySizer implements LongReader {

   public final long read(ResultStatistics statistics, long value) {
      return statistics.getPrimarySize();
   }
}
