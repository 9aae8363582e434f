/*
 * A refresh callback that drives a progress dialog: each call copies progressSource's offset and
 * length into the progress bar as its maximum and value. Once the widget reports all sources
 * ready, it runs progressSource in a transaction, then either records success and starts a
 * two-second one-shot ProgressTimerListener timer, or shows an error and records failure. The
 * result goes into one-element boolean arrays received from the constructor, so whoever holds the
 * same arrays sees it. After that single attempt, finished stays true and later calls return at
 * once. Before readiness it may show a detailed error, or print debug lines when
 * AppPreferences.isOptionS() is set.
 */
package portal.publishers;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.Timer;

import portal.ui.widgets.ShowingBinder;
import unnamed.AcceptAllFilter;
import unnamed.LocalizedText;
import unnamed.Messages;
import unnamed.ObjectFilter;
import unnamed.Refreshable3;
import unnamed.SpacerPanel;
import unnamed.TransactionManager;
import wmt.common.app.AppPreferences;
import wmt.common.gui.utilities.PortalLookAndFeel;

public class ProgressDialogUpdater implements Refreshable3
{
  JProgressBar progressBar;
  PublishedTable progressSource;
  private ShowingBinder widget;
  private boolean[] succeeded;
  JDialog dialog;
  boolean[] failed;
  private JButton button;
  private SpacerPanel panel;
  private JScrollPane scrollPane;
  private JTextArea textArea;
  private boolean finished;

  ProgressDialogUpdater( JProgressBar progressBar, PublishedTable progressSource,
                         ShowingBinder widget, boolean[] succeeded, JDialog dialog,
                         boolean[] failed, JButton button, SpacerPanel
                         panel, JScrollPane scrollPane,
                         JTextArea textArea )
  {
    this.progressBar = progressBar;
    this.progressSource = progressSource;
    this.widget = widget;
    this.succeeded = succeeded;
    this.dialog = dialog;
    this.failed = failed;
    this.button = button;
    this.panel = panel;
    this.scrollPane = scrollPane;
    this.textArea = textArea;
    this.finished = false;
  }

  public final void getSources()
  {
    if (this.finished)
    {
      return;
    }
    // The offset serves as the bar's maximum and the length as its current value; this is repeated
    // after the run so the bar shows the state the transaction left.
    this.progressBar.setMaximum( this.progressSource.getOffset() );
    this.progressBar.setValue( this.progressSource.getLength() );
    if (this.widget.allReady())
    {
      try
      {
        this.progressBar.setMaximum( this.progressSource.getOffset() );
        this.progressBar.setValue( this.progressSource.getLength() );
        TransactionManager.runInTransaction( this.progressSource );
        this.progressBar.setMaximum( this.progressSource.getOffset() );
        this.progressBar.setValue( this.progressSource.getLength() );
        this.succeeded[ 0 ] = true;
        // The timer fires once after 2000 ms; its listener receives both this updater and the
        // timer.
        Timer timer;
        ( timer = new Timer( 2000, null ) ).addActionListener( new ProgressTimerListener( this,
            timer ) );
        timer.setRepeats( false );
        timer.start();
        // This return still passes through the finally block, so the button state and finished are
        // set on success too.
        return;

      }
      catch (Exception exception)
      {
        this.showError( LocalizedText.operationFailed.join() );
        this.failed[ 0 ] = true;
      }
      finally
      {
        // The button is enabled after a failure or while the length is still below the offset; for
        // example, offset 10 and length 7 leave it enabled.
        this.button.setEnabled( this.failed[ 0 ]
                                || this.progressSource.getLength() < this.progressSource.getOffset() );
        // Set on both success and failure, so the transaction runs at most once per updater.
        this.finished = true;
      }
    }
    else if (this.widget.combine().select( getSource( this.progressSource ) )
             .hasAny())
    {
      // The detailed error appears only when the widget's combined set, filtered by the table's
      // filter, has entries and combineNotReady for that filter has entries too; the message is
      // the detail text followed by the combined set's string.
      if (this.widget.combineNotReady( getSource( this.progressSource ) )
          .hasAny())
      {
        this.showError( ( new StringBuffer() ).append(
          LocalizedText.operationFailedDetail.join() )
                        .append( this.widget.combine()
                                 .toString() )
                        .toString() );
      }
    }
    else if (AppPreferences.isOptionS())
    {
      int i = 1;
      PublishedValue2[] sources;
      PublishedValue2 dependant;
      // Each source that is not editable is printed with a running number starting at 1, followed
      // by a line giving the length of the offset.
      int count = ( sources = this.progressSource.getSources() ).length;
      int index = 0;
      while (index < count)
      {
        if (!( dependant = sources[ index++ ] ).isEditable())
        {
          System.out.println( "not good dependant no : "
                              + i++ );
        }
      }
      System.out.println( ( new StringBuffer() ).append(
        LocalizedText.waitingForDependants.join() )
                          .append( " " )
                          .append( this.progressSource.getLength() )
                          .append( LocalizedText.ofSuffix.join() )
                          .append( " " )
                          .append( this.progressSource.getOffset() )
                          .toString() );
    }
  }

  /**
   * A FilterSupplier table supplies its own filter; any other table gets a filter that accepts
   * all.
   */
  private static ObjectFilter getSource( PublishedTable table )
  {
    return table instanceof FilterSupplier ? ( (FilterSupplier) table )
            .createFilter()
            : new AcceptAllFilter();
  }

  /**
   * Switches the dialog into its error layout: 420 by 200, the spacer panel hidden, the scroll
   * pane shown with the text scrolled to the top, the bar in the look and feel's "Error" colour
   * and the button relabelled to close.
   */
  private void showError( String s )
  {
    this.dialog.setSize( 420,
                         200 );
    this.panel.setVisible( false );
    this.scrollPane.setVisible( true );
    this.textArea.setText( s );
    this.textArea.setCaretPosition( 0 );
    this.progressBar.setForeground( PortalLookAndFeel.getColor( "Error" ) );
    this.button.setText( Messages.closeLabel.join() );
  }

  static void reportError( ProgressDialogUpdater updater, String s )
  {
    updater.showError( s );
  }

  public ProgressDialogUpdater()
  {
  }

  /**
   * The FunctionPublisher evaluates a FilterFunction over source and filter and lists both as its
   * inputs.
   */
  public static ValueSource2 create(
          ValueSource2 source, ValueSource2 filter )
  {
    return new FunctionPublisher( new FilterFunction(
                                                      source,
                                                      filter ), source,
                                   filter );
  }

  /**
   * The fixed filter is wrapped as a constant source so it can go through create.
   */
  public static ValueSource2 createFromSource( ValueSource2 source,
                                               ObjectFilter filter )
  {
    return create( source,
                   new ConstantValue(
                                      filter,
                                      (byte) 0 ) );
  }
}
