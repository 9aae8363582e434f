/*
 * Callback that receives one Interval through accept.
 */
package wmt.common.gui.views;

public interface ResultListener {
  void accept(Interval interval);
}
