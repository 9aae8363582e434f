/*
 * SAX handler that collects the character data of PreLoginBanner elements into a buffer the caller
 * owns, ignoring other text and dropping recoverable parse errors.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

final class PreLoginBannerHandler extends DefaultHandler {
    private boolean inBanner = false;
    private StringBuffer bannerText;

    PreLoginBannerHandler(HostEntry client, StringBuffer buffer) {
        super();
        this.bannerText = buffer;
    }

    public final void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Each start tag resets the flag, so text inside an element nested in the banner, or after
        // it, is not collected.
        this.inBanner = "PreLoginBanner".equals(qName);
    }

    public final void endElement(String uri, String localName, String qName) {
        this.inBanner = false;
    }

    public final void characters(char[] ch, int start, int length) {
        if (this.inBanner) {
            this.bannerText.append(ch, start, length);
        }
    }

    public final void error(SAXParseException e) {
    }
}
