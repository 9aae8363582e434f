package unnamed;

/**
 * A value an operation yields that a list may wrap as its single element (ListWrapperOperator):
 * a slot's definition.
 */
public interface ScalarValue {
}
