package unnamed;

/**
 * Estimates the time a transfer still needs from the part done so far and the time it took, the
 * rate being taken as steady.
 */
public final class EtaEstimator {
   private final int total;

   public EtaEstimator(int total) {
      this.total = total;
   }

   /**
    * The time left, as text, after done of the total units took elapsedMillis.
    */
   public final String estimate(int done, long elapsedMillis) {
      if (done <= 0 || elapsedMillis <= 0) {
         return "estimating time remaining";
      }
      if (done >= total) {
         return "almost done";
      }
      long seconds = (elapsedMillis * (long)(total - done) / done + 999L) / 1000L;
      if (seconds < 60L) {
         return seconds + (seconds == 1L ? " second" : " seconds") + " remaining";
      }
      long minutes = (seconds + 59L) / 60L;
      return minutes + (minutes == 1L ? " minute" : " minutes") + " remaining";
   }
}
