/*
 * Element contract offering a ResourceState entry, lookup of framework nodes by string, and
 * visible and selected flags.
 */
package unnamed;

import wmt.common.framework.FrameworkElement;
import wmt.common.framework.ModelNode;

public interface ContentProvider extends FrameworkElement {

	ResourceState getEntry();

	ModelNode lookup(String s);

	boolean isVisible();

	boolean isSelected();
}
