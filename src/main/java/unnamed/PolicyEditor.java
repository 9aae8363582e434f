package unnamed;

import wmt.common.components.SoftwareBundle;
import wmt.common.framework.ManagedService;
import wmt.common.framework.PhysicalComponent;

/**
 * Contract for an editor service that attaches to a software bundle and applies an activation
 * state to physical components. It reports its labels, editability, visibility, unsaved changes,
 * and whether it accepts or allows given components.
 */
public interface PolicyEditor extends ManagedService {

  public void attach(SoftwareBundle context);

  public void apply(PhysicalComponent[] components, ActivationState status);

  public void refresh();

  public String[] getLabels();

  public boolean isEditable();

  public boolean isVisible();

  public boolean isDirty();

  public boolean accepts(PhysicalComponent[] components);

  public boolean allows(PhysicalComponent[] components, ActivationState status);
}
