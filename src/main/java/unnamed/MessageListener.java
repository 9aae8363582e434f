/*
 * Callback interface that receives a message with its subject and an integer type.
 */
package unnamed;

public abstract interface MessageListener {
    public abstract void onMessage(String subject, int type, String message);
}
