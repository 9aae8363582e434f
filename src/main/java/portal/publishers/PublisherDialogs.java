/*
 * Runs publisher tasks and shows a modal progress dialog driven by the task's sources, and
 * instances also serve as a RowSource over a table. showTask binds the task's sources to the
 * parent component through a ShowingBinder whose action is a RunOnceTrigger. runWithDialog wraps
 * the task in a TableTask and hands it to showProgressDialog. That method builds the dialog, binds
 * the table's sources to the cancel button with a ProgressDialogUpdater, and queues the display on
 * the Swing event thread.
 */
package portal.publishers;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import portal.ui.widgets.ShowingBinder;
import unnamed.DottedValue;
import unnamed.FormLayout;
import unnamed.Messages;
import unnamed.SpacerPanel;
import unnamed.TransactionManager;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.WindowUtils;

/**
 * Helper methods to run tasks or display the progress dialogs.
 */
public class PublisherDialogs 
        implements RowSource 
{

    /**
     * Binds the task's sources and runs the task through a trigger.
     * 
     * @param parent
     * @param task
     * @param modally
     */
    public static void showTask(Component parent, PublisherRunnable task, boolean modally) {
        final ShowingBinder h = new ShowingBinder();
        // The binder itself is handed to the trigger, so the trigger can reach the binder that
        // calls it.
        final RunOnceTrigger run = new RunOnceTrigger(h, task, modally);
        h.bindAll(task.getSources(), parent, run);
    }


    /**
     * Display a modal progress dialog for the task.
     * 
     * @param provider
     * @param title
     * @param frame
     */
    public static void runWithDialog(PublisherRunnable provider, String title, JFrame frame) {
        showProgressDialog(new TableTask(provider), title, frame);
    }

    
    public static void showProgressDialog(
            final PublishedTable table, String title, JFrame frame) {
        final JDialog dialog = new JDialog(frame, title, true);
        dialog.getContentPane().setLayout(new FormLayout());
        // The bar's range runs from 0 to the table's offset.
        final JProgressBar progress = new JProgressBar(0, table.getOffset());
        final JTextArea tf = new JTextArea();
        tf.setEditable(false);
        JScrollPane scroll = new JScrollPane(tf);
        // The log area starts hidden; the updater receives both the scroll pane and the text area.
        scroll.setVisible(false);
        
        SpacerPanel col = new SpacerPanel();

        final JButton cancel = new JButton(Messages.CANCEL.format(new String[0]));
        // One-element arrays act as mutable flags shared by the cancel listener and the updater,
        // since both objects read and set the same cells.
        final boolean[] cancelled = new boolean[] { false };
        final boolean[] completed = new boolean[] { false };
        cancel.addActionListener(new DialogCloseListener(cancelled, completed, table, dialog));
        // The second GridConstraints argument places the components in order: progress bar,
        // spacer, log area, then the cancel button.
        dialog.getContentPane().add(progress, 
                new GridConstraints(0,0,(byte)0).fillHorizontal().insets(6, 6, 6, 6).build());
        dialog.getContentPane().add(col, 
                new GridConstraints(0,1,(byte)0)
                    .fillBoth().insets(6, 6, 6, 6).build());
        dialog.getContentPane().add(scroll, 
                new GridConstraints(0,2,(byte)0)
                    .fillBoth().insets(6, 6, 6, 6).build());
        dialog.getContentPane().add(cancel, 
            new GridConstraints(0,3,(byte)0)
                .center().insets(6, 6, 6, 6).build());
        dialog.setSize(420, 100);
        // Closing the window is reported to the table through WindowCloseListener, separately from
        // the cancel button.
        dialog.addWindowListener(new WindowCloseListener(table));
        WindowUtils.center(dialog);
        
        final ShowingBinder h = new ShowingBinder();
        final ProgressDialogUpdater action = new ProgressDialogUpdater(progress, table, h, 
                cancelled, dialog, completed, cancel, col, scroll, tf); 
        // The binding is made before the dialog is shown, so the updater is in place before the
        // user sees it.
        h.bindAll(table.getSources(), cancel, action);

        TransactionManager.dumpDepth();
        // DialogShower is queued with invokeLater and runs on the event thread after this method
        // returns.
        SwingUtilities.invokeLater(new DialogShower(dialog));
    }
    
    
    /**
     * Set only by the two-argument constructor; the RowSource methods need both fields.
     */
    private Table table;
    private List rows;
    
    
    public PublisherDialogs()
    {
    }


    /**
     * @param table
     * @param rows
     */
    public PublisherDialogs(Table table, List rows) {
        this.table = table;
        this.rows = rows;
    }

    
    public Column[] getColumns3() {
        return this.table.getColumns();
    }

    
    public Observable[] getChildSources() {
        return new Observable[] {this.table};
    }

    
    /**
     * Returns the rows already kept, followed by every table row not yet among them. It stores
     * that list back into rows, so earlier rows persist across calls. Duplicates are found by
     * RowMap equality and hash.
     */
    public List getRows2() {
        List result = new ArrayList();
        // Add rows that already exist
        Set exists = new HashSet(this.rows);
        result.addAll(this.rows);
        // Iterate and add remaining rows
        for (int i = 0; i < this.table.getRowCount(); i++) {
            RowMap map = new RowMap(this.table, i);
            DottedValue instance = (DottedValue) this.table.getValue(i, PublishedTable3.instanceColumn); 
            if (instance != null) 
                map = map.set(PublishedTable3.instanceColumn, instance);
            if (!exists.contains(map))
                result.add(map);
        }
        // result already holds every kept row, so clearing rows before refilling it loses nothing.
        this.rows.clear();
        this.rows.addAll(result);
        return result;
    }

    
    /**
     * @param rows
     * @return null
     */
    public List filterRows(List rows) {
        // No filtering is done, and null is returned whatever rows are passed in.
        return null;
    }

    
    public Integer getCount() {
        return null;
    }

}
