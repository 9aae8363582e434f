/*
 * Holds a used bandwidth and a limit in Mbps and renders them as text. toString gives the used
 * figure, such as "40 Mbps". describeStatus gives a title line that ends in the limit and is
 * worded as exceeded when use is above it.
 */
package unnamed;

import wmt.common.framework.ContainerType;

final class BandwidthLimit {
  private final int usedMbps;
  private final Double limitMbps;

  public BandwidthLimit(int used, Double rawLimit, Double unusedRaw, ContainerType link, Double configLimit) {
    usedMbps = used;
    limitMbps = configLimit;
  }

  public final String formatMbps() {
    return new StringBuffer().append(usedMbps).append(" Mbps").toString();
  }

  public final String describeStatus() {
    if (isWithinLimit()) {
      return new StringBuffer().append(Messages.bandwidthTitle.join(new String[0])).append(" ").append(LocalizedText.pathSize.join(new String[0])).append(" ").append(limitMbps.intValue()).append("Mbps.").toString();
    } else {
      return new StringBuffer().append(Messages.bandwidthTitle.join(new String[0])).append(" ").append(LocalizedText.pathSize.join(new String[0])).append(" of ").append(limitMbps.intValue()).append(" Mbps Exceeded!").toString();
    }
  }

  public final String toString() {
    return formatMbps();
  }

  public final boolean isWithinLimit() {
    // Equal to the limit counts as within it: 100 used against 100.0 passes, while 101 does not.
    if (usedMbps > limitMbps) {
      return false;
    }
    return true;
  }
}
