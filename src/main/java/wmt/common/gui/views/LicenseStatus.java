package wmt.common.gui.views;

import unnamed.LocalizedText;
import unnamed.Messages;

import wmt.common.framework.DisplayItem;
import wmt.common.framework.StatusEnum;
import wmt.common.gui.utilities.IconResource;
import wmt.common.gui.utilities.Icons;

/**
 * Representation of a license status. This type defines the following values:
 *  <ul>
 *    <li>LICENSED</li>
 *    <li>EVALUATION</li>
 *    <li>NOT_LICENSED</li>
 *  </ul>
 */
public final class LicenseStatus extends StatusEnum {

  /**
   * Indicates that the license is active
   */
  public static final LicenseStatus LICENSED =
    new LicenseStatus(Messages.licensedName.format(),  Icons.licensed, Messages.licensed.format());

  /**
   * Indicates that the license is in evaluation mode
   */
  public static final LicenseStatus EVALUATION =
    new LicenseStatus(Messages.evaluationName.format(),  Icons.evaluation, LocalizedText.evaluationDescription.format());

  /**
   * Indicates that the license is not active
   */
  public static final LicenseStatus NOT_LICENSED =
    new LicenseStatus("-",  Icons.notLicensed, LocalizedText.notLicensedDescription.format());

  /**
   * Indicates that a license is present but names a context the terminal does not hold
   */
  public static final LicenseStatus licensedInvalidContext =
    new LicenseStatus(Messages.licensedName.format(),  Icons.invalidMark, Messages.licensed.format());


  /**
   * Create a new type, with the supplied string representation
   *
   * @param key   internationalized representation of the type
   * @param icon  icon identifying the type
   * @param label string representation of the type
   */
  private LicenseStatus(String key, IconResource icon, String label) {
    super(key, icon, label);
  }

  /**
   * A new array on each call, in the order LICENSED, EVALUATION, NOT_LICENSED.
   */
  protected final DisplayItem[] getStates() {
    return new DisplayItem[]{LICENSED, EVALUATION, NOT_LICENSED};
  }

}
