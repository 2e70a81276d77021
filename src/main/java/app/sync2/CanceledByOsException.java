/*
 * SAX exception with the fixed message "Canceled by OS", thrown to abort an XML parse.
 */
package app.sync2;

import org.xml.sax.SAXException;

public final class CanceledByOsException extends SAXException {
    public CanceledByOsException() {
        super("Canceled by OS");
    }
}
