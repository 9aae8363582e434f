package syviza.definition;

import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import unnamed.DebugLog;

/**
 * Parses object definitions with SAX and passes the results to a DefinitionHandler.
 */
public class DefinitionParser {
   private final boolean validating;

   public DefinitionParser(boolean validating) {
      this.validating = validating;
   }

   public void parse(InputStream stream, DefinitionHandler handler) {
      try {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         // external entities are never resolved
         factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
         factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         SAXParser parser = factory.newSAXParser();
         parser.parse(stream, new ObjectsXmlHandler(handler, this.validating));
      } catch (Exception e) {
         // Every failure, including a parser that does not support these features, is logged and
         // passed on to the caller.
         DebugLog.logChain("Error occured during object definitions parse", e);
         throw new IllegalStateException("Error occured during object definitions parse", e);
      }
   }
}
