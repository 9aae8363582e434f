/*
 * Runs its action at most once. On the first refresh where the popup reports all sources ready, it
 * runs the action inside a transaction, clears pending, and schedules a RunnableAction on the
 * Swing event thread. Without the fallback flag, if the popup's combined set has any entry before
 * that happens, it gives up and unbinds the popup. The static factories build publishers from a
 * PublisherSource.
 */
package portal.publishers;

import javax.swing.SwingUtilities;

import portal.ui.widgets.ShowingBinder;
import unnamed.FetchRequest;
import unnamed.ModelId;
import unnamed.ProtectionMode2;
import unnamed.PublisherSource;
import unnamed.Refreshable3;
import unnamed.Scope;
import unnamed.TransactionManager;
import wmt.common.framework.ContextId;

public class RunOnceTrigger implements Refreshable3
{
  private boolean               pending;
  ShowingBinder popup;
  PublisherRunnable              action;
  private boolean               useFallback;

  RunOnceTrigger( ShowingBinder popup, PublisherRunnable action, boolean useFallback )
  {
    this.popup = popup;
    this.action = action;
    this.useFallback = useFallback;
    this.pending = true;
  }

  public final void getSources()
  {
    if (this.popup.allReady() && this.pending)
    {

      TransactionManager.beginTransaction();
      try
      {
        this.action.run();
      }
      finally
      {
        this.pending = false;
        TransactionManager.endTransaction();
        SwingUtilities.invokeLater( new RunnableAction( this ) );
      }
    }
    else if (!this.useFallback && this.popup.combine()
        .hasAny() && this.pending)
    {
      this.pending = false;
      this.popup.unbind();
    }
  }

  public RunOnceTrigger()
  {
  }

  /**
   * Queries the history-clear model through a new Scope, using HistoryClearFilterFactory, with the
   * flag false.
   */
  public static ValueSource2 createTask( PublisherSource source )
  {
    Scope scope;
    return ( scope = new Scope( source ) ).queryDelegated( new FetchRequest(
                                                      ModelId.historyClearModel,
                                                      ProtectionMode2.MODE_ONE ),
                                                     false,
                                                     new HistoryClearFilterFactory() );
  }

  public static ValueSource2 createWithHook( PublisherSource source )
  {
    // Queries the terminal correlated alarm log in the terminal context through a ValueExtractor,
    // then pairs that result with createTask's result through an ApplyFunction.
    ValueSource2 alarms = source.delegateQuery( new FetchRequest(
                              ModelId.terminalCorrelatedAlarmLogModel,
                              ProtectionMode2.MODE_ONE ), ContextId.terminal, false, new ValueExtractor() );
    ValueSource2 task = createTask( source );
    return new FunctionPublisher( alarms,
                                  task,
                                  new ApplyFunction() );
  }
}
