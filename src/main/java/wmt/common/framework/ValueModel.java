package wmt.common.framework;

/**
 * A model whose state is one value; the interfaces that extend it say what the value is and how it
 * is read.
 */
public interface ValueModel {
}
