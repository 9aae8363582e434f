/*
 * Callback that receives one OperationResult through handle.
 */
package wmt.common.framework;

public interface ResultHandler
{
	void handle(OperationResult result);
}
