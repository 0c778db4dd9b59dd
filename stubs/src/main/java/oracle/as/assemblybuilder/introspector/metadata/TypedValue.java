/* Stand-in for the assembly-builder host API (oracle.as.assemblybuilder.introspector.metadata), not the real
   library: a property value (String, Integer, Boolean or password) read back in the form the caller asks for. A
   property stored without a value (null) reads as "", as the callers read a property that is absent. */
package oracle.as.assemblybuilder.introspector.metadata;

public class TypedValue {

    private final Object value;

    public TypedValue(Object value) {
        this.value = value;
    }

    public String getValueAsString() {
        return value == null ? "" : String.valueOf(value);
    }

    public String getStringValue() {
        return getValueAsString();
    }

    public boolean getBooleanValue() {
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(getValueAsString());
    }

    public Integer getIntegerValue() {
        return value instanceof Integer ? (Integer) value : Integer.valueOf(getValueAsString().trim());
    }

    public Password getPasswordValue() {
        return value instanceof Password ? (Password) value : new Password(getValueAsString().toCharArray());
    }

    @Override
    public String toString() {
        return value instanceof Password ? "********" : getValueAsString();
    }

    /**
     * A password value; kept as characters and never printed.
     */
    public static class Password {
        private final char[] chars;

        public Password(char[] chars) {
            this.chars = chars.clone();
        }

        public char[] getAsChar() {
            return chars.clone();
        }
    }
}
