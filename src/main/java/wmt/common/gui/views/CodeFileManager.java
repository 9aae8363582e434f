package wmt.common.gui.views;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.StringTokenizer;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import unnamed.LocalizedText;
import unnamed.Messages;
import wmt.common.app.AppInfo;

/**
 * Loads and saves codes as text files through one shared file chooser, reporting failures in
 * dialogs.
 */
public final class CodeFileManager
{

    /**
     * Loads the code from the specified filename.
     *
     * @param filename the filename of the code to load.
     * @return the String that represents the code.
     */
    public static String loadCode( final String filename )
    {
        fileChooser.setSelectedFile( new File( filename ) );
        final File codeFile;
        // Any result other than approve, including cancel, returns null with no message.
        if( fileChooser.showOpenDialog( null ) != JFileChooser.APPROVE_OPTION )
          return null;
        // Files that are missing or unreadable are reported before opening a stream.
        if( ( codeFile = fileChooser.getSelectedFile() ).exists() && codeFile.canRead() );
        else
        {
            JOptionPane.showMessageDialog( null, Messages.cannotReadFile.join( new String[0] ), Messages.fileErrorTitle.join( new String[0] ), JOptionPane.WARNING_MESSAGE );
          return null;
        }
        try
        {
            final FileInputStream codeInputStream = new FileInputStream( codeFile );
            final String code;
            try
            {
                code = readCode( codeInputStream );
            }
            finally
            {
                codeInputStream.close();
            }
            // readCode returns null only when the code is too long, hence the length message.
            if( code != null ) return code;
          JOptionPane.showMessageDialog( null, Messages.codeTooLong.join( new String[0] ), Messages.invalidCodeTitle.join( new String[0] ), JOptionPane.WARNING_MESSAGE );
          return null;
        }
        catch( final IOException e )
        {
            JOptionPane.showMessageDialog( null, Messages.readFailed.join( new String[0] ), Messages.fileErrorTitle.join( new String[0] ), JOptionPane.WARNING_MESSAGE );
        }
        return null;
    }

    /**
     * Saves the specified code to some file.
     *
     * @param code the code to save.
     */
    public static void saveCode( final String code )
    {
        final String defaultName = new StringBuffer().append( AppInfo.getProductName() ).append( "_code.txt" ).toString();
        final String codeHeader = saveHeader;
        fileChooser.setSelectedFile( new File( defaultName ) );
        final int codeConfirm;
        if( ( codeConfirm = fileChooser.showSaveDialog( null ) ) == JFileChooser.CANCEL_OPTION ) return ;
        if( codeConfirm == JFileChooser.ERROR_OPTION )
        {
            JOptionPane.showMessageDialog( null, new StringBuffer().append( Messages.saveDialogFailed.join( new String[0] ) ).append( LocalizedText.pleaseCheckNotInUse.join( new String[0] ) ).toString(), LocalizedText.unknownError.join( new String[0] ), JOptionPane.WARNING_MESSAGE );
            return ;
        }
        final File saveFile;
        // Nothing is written unless the target is confirmed and recreated empty.
        if( confirmOverwrite( saveFile = fileChooser.getSelectedFile() ) )
            try
            {
                final FileOutputStream fos = new FileOutputStream( saveFile );
                final boolean written = writeCodeFile( fos, code, codeHeader );
                fos.flush();
                fos.close();
                if( !written ) throw new IOException();
          return ;
            }
            catch( final IOException e )
            {
                JOptionPane.showMessageDialog( null, Messages.writeFailed.join( new String[0] ), LocalizedText.unknownError.join( new String[0] ), JOptionPane.WARNING_MESSAGE );
      return ;
            }
    }

    /**
     * Writes out the specified code to the specified output stream.
     *
     * @param outStream the output stream we will write to.
     * @param code the code to write.
     * @param codeHeader a header preceding the code.
     * @return true for success, otherwise false.
     */
    private static boolean writeCodeFile( final OutputStream outStream, final String code, final String codeHeader )
    {
        // Writes the header, the code and two line separators, using the platform default
        // encoding.
        final String tmp =
            new StringBuffer().append( codeHeader ).append( code ).append( lineSeparator ).append( lineSeparator ).toString();
        try
        {
            // A write failure is reported by a false result, not an exception.
            outStream.write( tmp.getBytes() );
            return true;
        }
        catch( IOException e )
        {
        }
        return false;
    }

    /**
     * Confirms overwriting of a file.
     * If the file does exist, then offers to delete it.
     * If the file doesn't exist, or the user chooses to delete it then we
     * try to create a new empty file.
     *
     * @param file the file to check.
     * @return true if overwritting is confirmed otherwise false.
     */
    private static boolean confirmOverwrite( final File file )
    {
        // An existing file must be deleted first; declining or a failed delete stops the save.
        if( file.exists() )
        {
            int overwriteConfirm;
            // Only yes proceeds.
            if( ( overwriteConfirm =
                    JOptionPane.showConfirmDialog( null, Messages.overwriteQuestion.join( new String[0] ), Messages.overwriteTitle.join( new String[0] ), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE ) ) != JOptionPane.YES_OPTION )
            {
                return false;
            }
            else if( !file.delete() )
            {
                JOptionPane.showMessageDialog( null, Messages.deleteFailed.join( new String[0] ), Messages.fileErrorTitle.join( new String[0] ), JOptionPane.WARNING_MESSAGE );
                return false;
            }
        }
        try
        {
            // The boolean result is not checked; only an IOException counts as failure.
            file.createNewFile();
        }
        catch( final IOException e )
        {
            JOptionPane.showMessageDialog( null, Messages.createFailed.join( new String[0] ), Messages.fileErrorTitle.join( new String[0] ), JOptionPane.WARNING_MESSAGE );
            return false;
        }
        return true;
    }

    /**
     * Reads the code from the supplied input stream.
     * It ignores all lines in the input that start with '#' (characters) which are
     * comments. All whitespace is removed from the lines.
     * The buffer is limited to 512 characters. If the limit is exceeded then
     * null is returned.
     *
     * @param inStream the stream to read from.
     * @return the String representing the contents of the input stream
     * or null if the limit is exceeded.
     */
    private static String readCode( final InputStream inStream )
        throws IOException
    {
        final StringBuffer strBuf = new StringBuffer();
        final BufferedReader isr = new BufferedReader( new InputStreamReader( inStream ) );
        // The limit is checked after each line, so reading stops once the stripped text passes 512
        // characters; exactly 512 is allowed.
        for( String line = isr.readLine(); line != null; line = isr.readLine() )
        {
            // Lines starting with '#' are skipped, which drops the header written by saveCode.
            if( !line.startsWith( "#" ) ) strBuf.append( stripWhitespace( line ) );
            if( strBuf.length() > 512 ) return null;
        }
        return strBuf.toString();
    }

    /**
     * Strips all whitespace from the specified string.
     *
     * @param str the String to build a buffer from.
     * @return the StringBuffer with all whitespace stripped out.
     */
    private static StringBuffer stripWhitespace( final String str )
    {
        final StringBuffer strBfr = new StringBuffer();
        // StringTokenizer splits on spaces, tabs and line breaks, so joining its tokens removes
        // all of them.
        for( final StringTokenizer strTkzr = new StringTokenizer( str ); strTkzr.hasMoreTokens(); strBfr.append( strTkzr.nextToken() ) ) ;
        return strBfr;
    }

    private static final String lineSeparator = System.getProperty( "line.separator" );
    /**
     * Header written before the code; each of its lines starts with '#' so readCode ignores it on
     * load.
     */
    private static String saveHeader = new StringBuffer()
			.append( "# Send this file to" )
			.append( AppInfo.getProductName() )
			.append( Messages.saveHeaderSuffix.join( new String[0] ) )
			.append( lineSeparator )
			.append( LocalizedText.headerPrefix.join( new String[0] ) )
			.append( " " )
			.append( AppInfo.getVersion() )
			.append( LocalizedText.headerSuffix.join( new String[0] ) )
			.append( lineSeparator )
			.append( lineSeparator ).toString();

    static
    {
        new StringBuffer().append( "# Load this file into" ).append( AppInfo.getApplicationName() ).append( Messages.loadHeaderSuffix.join( new String[0] ) ).append( lineSeparator ).append( LocalizedText.headerPrefix.join( new String[0] ) ).append( " " ).append( AppInfo.getVersion() ).append( LocalizedText.headerSuffix.join( new String[0] ) ).append( lineSeparator ).
        append( lineSeparator ).toString();
    }

    private static JFileChooser fileChooser = new JFileChooser();
}
