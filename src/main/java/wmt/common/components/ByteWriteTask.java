/*
 * Each run passes the byte array given at construction, not a copy, to the onBytes callback of a
 * TextLoaderThread.
 */
package wmt.common.components;

final class ByteWriteTask  
    implements Runnable 
{

    ByteWriteTask(TextLoaderThread tWriter, byte[] taskBuffer) {
        target = tWriter;
        data = taskBuffer;
    }

    public void run() {
        target.callback.onBytes(data);
    }

    private byte data[];

    final private TextLoaderThread target;

}
