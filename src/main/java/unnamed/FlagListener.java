/*
 * Adds to DataExporter a callback that receives one boolean state.
 */
package unnamed;

public interface FlagListener extends DataExporter {

    void onStateChanged(boolean flag);
}
