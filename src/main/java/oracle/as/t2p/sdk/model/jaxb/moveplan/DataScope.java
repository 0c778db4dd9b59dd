/*
 * XML enum for dataScope; ItemMetadata declares READ_WRITE as its scope element's default.
 */
package oracle.as.t2p.sdk.model.jaxb.moveplan;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "dataScope")
@XmlEnum
public enum DataScope {

  INVISIBLE,
  READ_ONLY,
  READ_WRITE;

  public String value() {
    return name();
  }

  /**
   * Matching is exact and case-sensitive.
   */
  public static DataScope fromValue(String v) {
    return valueOf(v);
  }

}
