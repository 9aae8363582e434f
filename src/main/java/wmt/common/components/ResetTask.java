/*
 * Each run passes TextLoaderThread.EMPTY_TEXT to the onText callback of its TextLoaderThread.
 */
package wmt.common.components;

final class ResetTask  
    implements Runnable 
{

    ResetTask(TextLoaderThread loader) {
        target = loader;
    }

    public void run() {
        target.callback.onText(TextLoaderThread.EMPTY_TEXT);
    }

    private TextLoaderThread target;

}
