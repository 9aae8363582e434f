/*
 * Service contract that holds the agreement's acceptance flag, the selected and default licenses,
 * a validity check and a display name.
 */
package unnamed;

import wmt.common.framework.ManagedService;

public interface LicenseAgreementState extends ManagedService
{

  public abstract boolean isAccepted();

  public abstract void setAccepted(boolean flag);

  public abstract void setSelectedLicense(ItemType item);

  public abstract ItemType getSelectedLicense();

  public abstract void setDefaultLicense(ItemType item);

  public abstract ItemType getDefaultLicense();

  public abstract boolean isValid();

  public abstract String getDisplayName();
}
