/*
 * Lets a function report error information that is read right after it evaluates.
 */
package portal.publishers;

public interface ResultProvider {
  public ErrorInfo getResult();
}
