/*
 * Base for SAX handlers that read XML from a file path or an input stream through one XMLReader
 * per instance. The constructor turns off external general entities, external parameter entities
 * and external DTD loading where the reader supports those features. Subclasses supply the element
 * callbacks and expose what they collected through getData once a parse returns.
 */
package oracle.as.t2p.framework.parser;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import oracle.as.t2p.framework.util.StringUtil;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

public abstract class CloneSAXParserHandler extends DefaultHandler {

  /**
   * Created once in the constructor and reused by both parse overloads; protected so subclasses
   * can configure it further.
   */
  protected XMLReader xmlReader;

  /**
   * XMLReaderFactory throws SAXException if no reader can be created, so construction fails
   * instead of leaving the reader null.
   */
  public CloneSAXParserHandler()
      throws SAXException {
    xmlReader = XMLReaderFactory.createXMLReader();
    disableExternalEntities();
  }

  // Keeps the reader from resolving external entities and DTDs of parsed files.
  private void disableExternalEntities() {
    setFeatureQuietly("http://xml.org/sax/features/external-general-entities", false);
    setFeatureQuietly("http://xml.org/sax/features/external-parameter-entities", false);
    setFeatureQuietly("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
  }

  private void setFeatureQuietly(String feature, boolean value) {
    try {
      xmlReader.setFeature(feature, value);
    } catch(SAXException e) {
      // feature not supported by this reader; its default stays
    }
  }

  private void createSAXParser() {

    try {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setNamespaceAware(true);
      factory.setValidating(true);
    } catch(Throwable t) {
      t.printStackTrace();
    }

  }

  /**
   * Parses only when StringUtil.isNotEmpty accepts the path; otherwise it returns without doing
   * anything. Any failure, checked or not, is rethrown as IllegalStateException carrying the path,
   * so callers handle no checked exceptions.
   */
  public void parse(String filePath) {
    try {
      if(StringUtil.isNotEmpty(filePath)
          && xmlReader != null) {
        xmlReader.parse(filePath);
      }
    } catch(Throwable t) {
      throw new IllegalStateException("Unable to parse " + filePath, t);
    }
  }

  /**
   * A null stream returns without parsing; errors are wrapped in IllegalStateException the same
   * way as for a path.
   */
  public void parse(InputStream inputStream) {
    try {
      if(inputStream != null && xmlReader != null) {
        xmlReader.parse(new InputSource(inputStream));
      }
    } catch(Throwable t) {
      throw new IllegalStateException("Unable to parse input stream", t);
    }
  }

  @Override
  public abstract void startElement(String uri, String localName, String qName,
                                    Attributes attributes) throws SAXException;

  @Override
  public abstract void endElement(String uri, String localName, String qName)
      throws SAXException;

  /**
   * Ignores character data by default, so only subclasses that need element text override it.
   */
  @Override
  public void characters(char[] ch, int start, int length) throws SAXException {
  }

  /**
   * Returns whatever the subclass built during parsing; its type and meaning are set by each
   * subclass.
   */
  public abstract Object getData();

}
