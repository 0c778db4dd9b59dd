/*
 * Maps the XML dataType values to enum constants, whose names serve directly as the XML text.
 */
package oracle.as.t2p.sdk.model.jaxb.mamoveplan;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "dataType")
@XmlEnum
public enum DataType {

  STRING,
  INTEGER,
  BOOLEAN,
  FLOAT,
  DOUBLE,
  LONG;

  public String value() {
    return name();
  }

  /**
   * Unknown or differently cased text makes valueOf throw IllegalArgumentException.
   */
  public static DataType fromValue(String v) {
    return valueOf(v);
  }

}
