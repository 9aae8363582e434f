/*
 * Receives a fetch result as bytes or text, or a notice that the fetch failed.
 */
package wmt.common.components;

public interface ResultCallback {
    void onBytes(byte[] result);

    void onText(String text);

    void onFailure();
}
