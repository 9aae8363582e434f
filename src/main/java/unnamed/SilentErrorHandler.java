/*
 * A SAX error handler that ignores warnings, errors and fatal errors alike, and throws nothing for
 * any of them.
 */
package unnamed;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

final class SilentErrorHandler
    implements ErrorHandler {

    public final void warning(final SAXParseException saxparseexception) {
    }

    public final void fatalError(final SAXParseException saxparseexception) {
    }

    public final void error(final SAXParseException saxparseexception) {
    }
}
