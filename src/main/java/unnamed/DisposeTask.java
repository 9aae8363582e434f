/*
 * Runnable that first stores the edit panel's editor value in the first slot of the holder's
 * result array, then disposes the holder's dialog.
 */
package unnamed;

final class DisposeTask implements Runnable
{
    DisposeTask(CircuitOkListener savetask)
    {
        holder = savetask;
    }


    public final void run()
    {
        holder.result[0] = CircuitEditPanel.readEditorValue(holder.panel);
        holder.dialog.dispose();
    }


    private CircuitOkListener holder;
}
