/*
 * Refreshable2 extension that exposes a primary and a secondary style, each as a DiagnosticValue.
 */
package wmt.radiodist.sensormodels;

import unnamed.DiagnosticValue;

import wmt.common.framework.Refreshable2;

public abstract interface ChartStyleSource extends Refreshable2
{
  public abstract DiagnosticValue getPrimaryStyle();

  public abstract DiagnosticValue getSecondaryStyle();
}
