/*
 * LongReader that returns the statistics' secondary size and ignores the value argument.
 */
package unnamed;

import wmt.common.components.ResultStatistics;

final class SecondarySizer implements LongReader {

   public final long read(ResultStatistics statistics, long value) {
      return statistics.getSecondarySize();
   }
}
