package wmt.common.framework;

/**
 * The result of an operation handed to a ResultHandler, such as the changes an EntityManager
 * gathered for one of its callbacks.
 */
public interface OperationResult
{
}
