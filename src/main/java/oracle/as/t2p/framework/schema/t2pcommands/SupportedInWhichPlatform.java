/*
 * Lists the platform values a parameter can be limited to, with XML text equal to the constant
 * names.
 */
package oracle.as.t2p.framework.schema.t2pcommands;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "supportedInWhichPlatform")
@XmlEnum
public enum SupportedInWhichPlatform {

    ALL,
    UNIX,
    WINDOWS;

    public String value() {
        return name();
    }

    /**
     * valueOf matches case-sensitively and throws IllegalArgumentException for any other text.
     */
    public static SupportedInWhichPlatform fromValue(String v) {
        return valueOf(v);
    }

}
