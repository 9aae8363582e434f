/*
 * Anything that can supply a textual description of itself.
 */
package wmt.common.framework;

public interface Describable {
	String getDescription();
}
