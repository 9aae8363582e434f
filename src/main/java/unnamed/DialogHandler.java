/*
 * Callback that receives a DialogContext through its single handle method.
 */
package unnamed;

public interface DialogHandler {
  public void handle(DialogContext context);
}
