/*
 * When run, selects all text in the target's nested editor.
 */
package unnamed;

final class SelectAllTask implements Runnable
{
    private SelectAllOnFocus target;
    
    SelectAllTask(final SelectAllOnFocus target) {
        super();
        this.target = target;
    }
    
    @Override
    public final void run() {
        this.target.editor.editor.selectAll();
    }
}
