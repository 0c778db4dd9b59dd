package oracle.as.t2p.framework.schema.t2pcommands;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Kind of value a parameter takes; the command line parser checks the value accordingly.
 */
@XmlType(name = "dataType")
@XmlEnum
public enum DataType {

    STRING,
    STRING_LIST,
    INTEGER,
    BOOLEAN,
    FILE,
    FILE_LIST,
    NEW_FILE,
    DIRECTORY,
    NEW_OR_EMPTY_DIRECTORY,
    WRITABLE_DIRECTORY,
    PASSWORD_FILE,
    KEY_VALUE_LIST;

    public String value() {
        return name();
    }

    public static DataType fromValue(String v) {
        return valueOf(v);
    }

}
