/*
 * Anything that can supply a text label through getLabel.
 */
package wmt.common.framework;

public interface Labeled {
	String getLabel();
}
