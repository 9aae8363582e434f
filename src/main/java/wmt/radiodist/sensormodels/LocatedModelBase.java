/*
 * Base for models tied to one location. It checks that the target and the location are given,
 * reads the current position as a parsed context id, and reports transactions to an optional
 * status callback together with the current location.
 */
package wmt.radiodist.sensormodels;

import unnamed.ContextValidator;
import unnamed.ContextId;
import unnamed.Transaction;

import wmt.common.framework.AddressedTarget;
import wmt.common.framework.Locatable;

public class LocatedModelBase
{
  private final Locatable positionSource;
  private final StatusCallback listener;

  public LocatedModelBase(AddressedTarget paramAddressedTarget, Locatable paramLocatable, StatusCallback paramStatusCallback)
  {
    ContextValidator.requireNonNull(paramAddressedTarget, paramLocatable);

    this.positionSource = paramLocatable;
    this.listener = paramStatusCallback;
  }

  public final ContextId getPosition() {
    return ContextId.parse(this.positionSource.getLocation().getContextId(), true);
  }

  protected final void notifyListener(Transaction paramTransaction) {
    // A null callback is allowed, and notifications are then dropped.
    if (this.listener != null)
      this.listener.onStatusChanged(paramTransaction, this.positionSource.getLocation());
  }
}
