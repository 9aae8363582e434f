package wmt.common.framework;

/**
 * A value paired with the result of checking it.
 */
public interface ValidatedValue {

    /**
     * Method: getValue
     * @return the value
     */
    Object getValue();

    /**
     * Method: getValidityCheckResult
     * @return the status of this parameter
     */
    ValidityCheckResult getValidityCheckResult();
}
