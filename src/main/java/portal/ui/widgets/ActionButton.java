/*
 * Wraps a JButton that starts disabled and uses a ButtonActionListener2 for its clicks. Binding a
 * command appends one condition source to the command's sources. It then hands the combined array
 * to a ShowingBinder together with a ValidityButtonUpdater, and to TreeDialog.bind. The public
 * bind variants differ only in how the condition is built from the value they are given. The
 * icon-and-label constructor keeps the label as tool tip and text rather than as button text.
 */
package portal.ui.widgets;

import java.awt.Insets;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;

import portal.publishers.ConstantValue;
import portal.publishers.NoOpCallback;
import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import portal.publishers.ValueSource2;
import unnamed.ConditionSpec;
import unnamed.Refreshable3;
import unnamed.StringComposer;
import unnamed.TreeDialog;

public final class ActionButton implements ComponentProvider
{

  final JButton button = new JButton();
  /**
   * Stays a NoOpCallback until setListener replaces it.
   */
  Refreshable3 listener = new NoOpCallback();

  private final ShowingBinder popup = new ShowingBinder();
  PublisherRunnable command;
  /**
   * Set only by the icon-and-label constructor; otherwise it stays null.
   */
  String text = null;

  public ActionButton( Icon icon,
                       StringComposer label )
  {
    // A null label and a mnemonic of zero are passed on, so the button shows only the icon, and
    // its margins are cleared to fit it.
    this( icon,
          null,
          '\0' );
    if (label != null)
    {
      this.text = label.join();
      this.button.setToolTipText( label.join() );
    }
    this.button.setMargin( new Insets( 0,
                                       0,
                                       0,
                                       0 ) );
  }

  public ActionButton( StringComposer label, char c )
  {
    this( null,
          label,
          c );
  }

  public ActionButton( Icon icon,
                       StringComposer label,
                       char c )
  {
    if (label != null)
    {
      this.button.setText( label.join() );
    }
    if (icon != null)
    {
      this.button.setIcon( icon );
    }
    this.button.setEnabled( false );
    this.button.setMnemonic( c );
    this.button.addActionListener( new ButtonActionListener2( this ) );
  }

  public final void bindDefaultCommand( PublisherRunnable command )
  {
    // The default condition is ConstantValue.TRUE, passed through ConditionSpec.trimValue like any
    // other source.
    this.bindCommandWithDefault( command,
                                 ConstantValue.TRUE );
  }

  public final void bindCommandWithDefault( PublisherRunnable command, ValueSource2 source )
  {
    this.bindCommand( command,
                      ConditionSpec.trimValue( source ) );
  }

  public final void bindCommand( PublisherRunnable command, ValueSource2 condition )
  {
    this.command = command;
    int length;
    // Example: a command with 2 sources gives an array of 3, with the condition at index 2.
    PublishedValue2[] sources = new PublishedValue2[ ( length = command.getSources().length ) + 1 ];
    System.arraycopy( command.getSources(),
                      0,
                      sources,
                      0,
                      length );
    sources[ length ] = condition;
    // The button and its updater are registered with the same array, including the condition.
    this.popup.bindAll( sources,
                        this.button,
                        new ValidityButtonUpdater( this,
                                                   sources,
                                                   condition ) );
    TreeDialog.bind( this.button,
                     sources );
  }

  /**
   * Binds the command, enabled while the Boolean flag is true.
   */
  public final void bind( PublisherRunnable command, ValueSource2 flag )
  {
    this.bindCommand( command,
                      ConditionSpec.enabledWhen( flag ) );
  }

  /**
   * Same as bind.
   */
  public final void bindAction( PublisherRunnable command, ValueSource2 flag )
  {
    this.bind( command,
               flag );
  }

  /**
   * Gives the button a Swing action in place of a bound command; the action sets its text.
   */
  public final void setAction( Action action )
  {
    this.button.setAction( action );
  }

  public final JComponent getComponent()
  {
    return this.button;
  }

  public final JButton getButton()
  {
    return this.button;
  }

  /**
   * The label must not be null, since join is called on it.
   */
  public final void setText( StringComposer label )
  {
    this.button.setText( label.join() );
  }

  public final void setLabel( String s )
  {
    this.button.setText( s );
  }

  public final void setListener( Refreshable3 listener )
  {
    this.listener = listener;
  }

}
