/*
 * Keeps a static set of registered NameHolder reports. On exit it confirms at once when the set is
 * empty and otherwise shows a StartupDialog. buildMessage joins the report names and a localized
 * footer into the text for that dialog.
 */
package unnamed;

import java.awt.Frame;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ErrorReportRegistry
{
    
    static final ErrorReportRegistry INSTANCE = new ErrorReportRegistry();

    /**
     * One unsynchronized HashSet is shared by all callers. Equal names are stored once, and their
     * order in the built message is unspecified.
     */
    static Set reports = new HashSet();
    
    
    private static final String TITLE = Messages.title.join( new String[0] );
    
    private static final String MESSAGE = Messages.message.join( new String[0] );

    static {
        Object[] args = { TITLE, MESSAGE };
    }
    
	private ErrorReportRegistry() {
	}
	
    public static void register( NameHolder name ) {
        reports.add( name );
    }
    
    public static void unregister( NameHolder name ) {
        reports.remove( name );
    }

    
	public static boolean confirmExit( Frame parent ) {
        // With no registered reports, exit is confirmed without showing a dialog.
        if( reports.size() == 0 )
            return true;
        
        StartupDialog d = new StartupDialog( parent );
        d.show();
        // The answer is read from the dialog after show returns.
        return d.isShowEnabled();
	}
	
	
	/**
	 * Builds the message listing all registered reports.
	 */
	static String buildMessage() {
        StringBuffer buffer = new StringBuffer();
        for( Iterator it = reports.iterator(); it.hasNext(); ) {
            NameHolder name = (NameHolder)it.next();
            buffer.append( name.getName() );
            // Each name is followed by a blank line, and the footer comes after the last one.
            buffer.append( "\n\n" );
        }
        buffer.append( Messages.reportFooter.join( new String[0] ) );
        return buffer.toString();
	}
    

	/**
	 * The message listing all registered reports, for the exit confirmation dialog.
	 */
	static String callBuildMessage() {
		return buildMessage();
	}
}
