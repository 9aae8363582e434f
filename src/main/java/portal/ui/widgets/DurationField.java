/*
 * Edits a duration in a JFormattedTextField whose mask holds two digits for each of hours, minutes
 * and seconds, each followed by a literal suffix. The field stays grey, italic and disabled until
 * the first successful parse, or until setEditing(true) is called. bind stores a ValueSource2
 * holding a total in seconds and registers a ResetListener with the ShowingBinder. updateFromText
 * parses the text, carries extra seconds into minutes and minutes into hours, stores the parts and
 * passes the total to dependency.matches. resetFromDependency goes the other way, and text that
 * fails to parse turns the field to the error colours.
 */
package portal.ui.widgets;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.text.ParseException;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.UIManager;
import javax.swing.text.MaskFormatter;

import portal.publishers.ValueSource2;
import unnamed.ByteMapper;
import unnamed.IntHolder;
import unnamed.Messages;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ManagedPanel;

public final class DurationField implements ComponentProvider
{

  final JFormattedTextField field;
  /**
   * Children are placed from the left with a 6-pixel horizontal gap and no vertical gap.
   */
  private final ManagedPanel panelContent = new ManagedPanel(
          new FlowLayout( FlowLayout.LEFT,
                          6,
                          0 ) );
  private final UserChangePanel panel = new UserChangePanel( this.panelContent );
  private final ShowingBinder popupHelper = new ShowingBinder();
  ValueSource2 dependency;
  private MaskFormatter formatter;
  int hours = 0;
  int minutes = 0;
  int seconds = 0;
  private String formatted = "";
  /**
   * These defaults are replaced in the constructor by their quoted forms.
   */
  private String hoursSuffix = "h ";
  private String minutesSuffix = "m ";
  private String secondsSuffix = "s";

  public DurationField() throws ParseException
  {
    this( "h ", "m ", "s" );
  }

  private DurationField( String hours, String minutes, String seconds ) throws ParseException
  {
    this.panel.getComponent().setBackground( Color.blue );
    this.hoursSuffix = quote( hours );
    this.minutesSuffix = quote( minutes );
    this.secondsSuffix = quote( seconds );
    // With the defaults, "h " becomes "'h' ", so the mask is ##'h' ##'m' ##'s, with each # a digit
    // place and the quoted characters shown literally.
    this.formatter = new MaskFormatter( ( new StringBuffer() ).append( "##" )
                                        .append( this.hoursSuffix )
                                        .append( "##" )
                                        .append( this.minutesSuffix )
                                        .append( "##" )
                                        .append( this.secondsSuffix )
                                        .toString() );
    this.formatter.setAllowsInvalid( false );
    // Only digits and spaces can be typed, blank places show as spaces, and the value leaves out
    // the suffix literals.
    this.formatter.setValidCharacters( "1234567890 " );
    this.formatter.setOverwriteMode( true );
    this.formatter.setPlaceholderCharacter( ' ' );
    this.formatter.setValueContainsLiteralCharacters( false );
    this.field = new JFormattedTextField( this.formatter );
    this.field.setColumns( 7 );
    // Focus-lost behaviour 3 is JFormattedTextField.PERSIST, so the edited text is kept on focus
    // loss without being committed or reverted.
    this.field.setFocusLostBehavior( 3 );
    this.field.setName( Messages.durationName.join() );
    this.field.setText( "000000" );
    // The field starts read-only and unfocusable until a parse succeeds.
    this.setEditing( false );
    this.field.addFocusListener( new FocusCommitListener2( this ) );
    this.panel.getComponent().add( this.field );
    this.field.addCaretListener( new FormattedCaretListener( this ) );
  }

  public final void focus()
  {
    this.field.requestFocus();
    this.field.selectAll();
  }

  // Escapes every character as a literal for the mask formatter.
  private static String quote( String s )
  {
    // Example: "m " becomes "'m' ", with an apostrophe before each character.
    String quoted = "";
    char[] chars = s.toCharArray();
    int count = chars.length;
    int index = 0;
    while (index < count)
    {
      quoted = ( new StringBuffer() ).append( quoted )
            .append( "'" )
            .append( chars[ index++ ] )
            .toString();
    }

    return quoted;
  }

  final void updateFromText( JFormattedTextField formattedtextfield,
                             boolean flag )
  {
    String s = this.field.getText();
    // Each suffix has its apostrophes removed before it is used as a target. The hours and minutes
    // suffixes map to a space and the seconds suffix to nothing, and the result is split on spaces
    // into hours, minutes and seconds.
    String[] parts = ByteMapper.replaceTarget(
          ByteMapper.replaceTarget(
            ByteMapper.replaceTarget( s,
                                                 ByteMapper.replaceTarget(
                                                   this.hoursSuffix,
                                                   "'",
                                                   "" ),
                                               " " ),
            ByteMapper.replaceTarget( this.minutesSuffix,
                                               "'",
                                               "" ),
                    " " ), ByteMapper.replaceTarget( this.secondsSuffix,
                                                   "'",
                                                   "" ),
          "" ).split( " " );
    try
    {
      int hrs = 0;
      int mins = 0;
      int secs = 0;
      // Only seconds above 60 carry over. For example, parts ["01", "70", "75"] give 1 minute and
      // 15 seconds, then minutes 71 carry to 1 hour and 11 minutes, and hours end at 2.
      if (parts.length >= 3
          && ( secs = Integer.parseInt( parts[ 2 ] ) ) > 60)
      {
        mins += secs / 60;
        secs %= 60;
      }
      if (parts.length >= 2
          && ( mins += Integer.parseInt( parts[ 1 ] ) ) > 60)
      {
        hrs += mins / 60;
        mins %= 60;
      }
      // Empty parts, which consecutive spaces in the split produce, make parseInt throw and lead
      // to the error colours below.
      if (parts.length >= 1)
      {
        hrs += Integer.parseInt( parts[ 0 ] );
      }
      this.formatted = ( new StringBuffer() ).append( hrs )
              .append( this.hoursSuffix )
              .append( "" )
              .append( mins )
              .append( this.minutesSuffix )
              .append( "" )
              .append( secs )
              .append( this.secondsSuffix )
              .append( "" )
              .toString();
      this.formatted = ByteMapper.replaceTarget( this.formatted,
                                                          "'",
                                                          "" );
      // A commit rewrites the field with the normalised two-digit parts; a preview leaves the
      // typed text.
      if (flag)
      {
        formattedtextfield.setText( ( new StringBuffer() ).append( pad( hrs ) )
                             .append( pad( mins ) )
                             .append( pad( secs ) )
                             .toString() );
      }
      this.setEditing( true );
      this.field.setBackground( UIManager.getColor( "FormattedTextField.background" ) );
      this.hours = hrs;
      this.minutes = mins;
      this.seconds = secs;
      // bind must have been called first. The total goes out in seconds: 2 h 11 m 15 s gives (2 *
      // 60 + 11) * 60 + 15 = 7875.
      this.dependency.matches( new IntHolder( ( this.hours * 60
                                                + this.minutes ) * 60
                                              + this.seconds ) );
      return;
    }
    catch (NumberFormatException numberformatexception)
    {
    }
    // Reached only after a NumberFormatException; the stored parts and the dependency keep their
    // earlier values.
    this.field.setBackground( PortalLookAndFeel.errorBackground );
    this.field.setForeground( Color.WHITE );
  }

  /**
   * Pads to at least two characters: 7 gives "07", while 12 and 123 are returned unchanged.
   */
  private static String pad( int i )
  {
    String s1;
    if (( s1 = ( new StringBuffer() ).append( i )
            .append( "" )
            .toString() ).length() == 1)
    {
      return ( new StringBuffer() ).append( "0" )
              .append( s1 )
              .toString();
    }
    else
    {
      return s1;
    }
  }

  public final JComponent getComponent()
  {
    return this.panel.getComponent();
  }

  /**
   * Must come before any text update, because updateFromText calls the dependency.
   */
  public final void bind( ValueSource2 source )
  {
    this.dependency = source;
    this.popupHelper.bind( this.dependency,
                               this.panel.getComponent(),
                               new ResetListener( this ) );
  }

  /**
   * Besides the look, the flag switches focusability, enabled state and editability together.
   */
  public final void setEditing( boolean flag )
  {
    if (flag)
    {
      this.field.setForeground( Color.BLACK );
      this.field.setFont( PortalLookAndFeel.getDefaultFont()
                               .deriveFont( Font.PLAIN ) );
    }
    else
    {
      this.field.setForeground( Color.GRAY );
      this.field.setFont( PortalLookAndFeel.getDefaultFont()
                               .deriveFont( Font.ITALIC ) );
    }
    this.field.setFocusable( flag );
    this.field.setEnabled( flag );
    this.field.setEditable( flag );
  }

  /**
   * Parses and rewrites the field with padded digits.
   */
  static void commitText( DurationField owner, JFormattedTextField textField )
  {
    owner.updateFromText( textField, true );
  }

  /**
   * Parses with rewriting always off, whatever the flag argument.
   */
  static void previewText( DurationField owner, JFormattedTextField textField, boolean flag )
  {
    owner.updateFromText( textField, false );
  }

  // Splits the bound value (in seconds) into hours, minutes and seconds and shows it.
  static void resetFromDependency( DurationField owner )
  {
    // Example: 3725 seconds gives 62 total minutes and 5 seconds, then 1 hour and 2 minutes, shown
    // as "010205". A source that is not editable, or a negative value, shows zeros.
    if (owner.dependency.isEditable() && ( (IntHolder) owner.dependency.getValue() ).intValue() >= 0)
    {
      int total = ( (IntHolder) owner.dependency.getValue() ).intValue();
      int totalMinutes = total / 60;
      int secs = total % 60;
      int hrs = totalMinutes / 60;
      int mins = totalMinutes % 60;
      int[] parts = { secs, mins, hrs };
      owner.seconds = parts[ 0 ];
      owner.minutes = parts[ 1 ];
      owner.hours = parts[ 2 ];
    }
    else
    {
      owner.seconds = 0;
      owner.minutes = 0;
      owner.hours = 0;
    }
    try
    {
      // An IllegalStateException, which Swing raises when a document is changed during its own
      // notification, is ignored and the old text stays.
      owner.field.setText( ( new StringBuffer() ).append( pad( owner.hours ) )
                           .append( "" )
                           .append( pad( owner.minutes ) )
                           .append( "" )
                           .append( pad( owner.seconds ) )
                           .toString() );
    }
    catch (IllegalStateException e)
    {
    }
  }

}
