/*
 * IconLabel that also exposes a label string and a description.
 */
package unnamed;

public interface NamedItem extends wmt.common.framework.IconLabel {

    String getLabel();

    String getDescription();
}
