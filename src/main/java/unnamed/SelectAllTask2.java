/*
 * Selects the whole text of the owner's field when it is not empty, so an empty field is left with
 * no selection; the owner is fixed at construction.
 */
package unnamed;

final class SelectAllTask2 implements Runnable {
    private FocusRefresher owner;

    SelectAllTask2(final FocusRefresher refresher) {
        owner = refresher;
    }

    public final void run() {
        String text;
        final FocusRefresher scrollTask;
        if ((text = (scrollTask = owner).field.getText()).length() > 0) {
            scrollTask.field.select(0, text.length());
        }
    }
}
