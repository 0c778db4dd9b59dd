/* Stand-in for the WebLogic admin server (a host program, not rebuilt): the one generic MBean class of the stand-in
   server weblogic.Server. Each MBean is a map of attributes (a getter, an optional setter and a JMX type) plus a map
   of operations, built by weblogic.DomainConfig / weblogic.Server from the domain's config.xml. Its MBeanInfo is a
   ModelMBeanInfo whose MBean descriptor carries the interfaceClassName field the security-provider code reads. */
package weblogic;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanParameterInfo;
import javax.management.MBeanOperationInfo;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.modelmbean.DescriptorSupport;
import javax.management.modelmbean.ModelMBeanAttributeInfo;
import javax.management.modelmbean.ModelMBeanConstructorInfo;
import javax.management.modelmbean.ModelMBeanInfoSupport;
import javax.management.modelmbean.ModelMBeanNotificationInfo;
import javax.management.modelmbean.ModelMBeanOperationInfo;

/**
 * Registers attributes and operations by name in insertion-ordered maps through chainable builder
 * calls, where a repeated name replaces the earlier entry, and serves them through the
 * DynamicMBean methods. Unknown or read-only names are rejected before the lock is taken, then
 * each getter, setter or operation runs while holding the shared lock, and any exception it throws
 * comes back wrapped in an MBeanException. The metadata is rebuilt from the maps on every
 * getMBeanInfo call, with parameters named p0, p1 and so on and no constructors or notifications,
 * and the descriptor name is taken from the Type key, or from the domain when there is none.
 */
public class StandInMBean implements DynamicMBean {

    /** Reads an attribute. */
    public interface Getter {
        Object get() throws Exception;
    }

    /** Writes an attribute. */
    public interface Setter {
        void set(Object value) throws Exception;
    }

    /** Runs an operation on its arguments. */
    public interface Operation {
        Object call(Object[] args) throws Exception;
    }

    private static final class Attr {
        final String type;
        final Getter getter;
        final Setter setter;

        Attr(String type, Getter getter, Setter setter) {
            this.type = type;
            this.getter = getter;
            this.setter = setter;
        }
    }

    private static final class Op {
        final String[] signature;
        final String returnType;
        final Operation operation;

        Op(String[] signature, String returnType, Operation operation) {
            this.signature = signature;
            this.returnType = returnType;
            this.operation = operation;
        }
    }

    private final ObjectName name;
    private final Object lock;
    private final Map<String, Attr> attributes = new LinkedHashMap<String, Attr>();
    private final Map<String, Op> operations = new LinkedHashMap<String, Op>();
    private String interfaceClassName;

    /**
     * @param lock object every access is synchronized on (the server's configuration is one shared DOM)
     */
    public StandInMBean(ObjectName name, Object lock) {
        this.name = name;
        this.lock = lock;
    }

    public ObjectName getObjectName() {
        return name;
    }

    public StandInMBean attribute(String attrName, String type, Getter getter, Setter setter) {
        attributes.put(attrName, new Attr(type, getter, setter));
        return this;
    }

    /** A read-only attribute with a fixed value. */
    public StandInMBean constant(String attrName, String type, final Object value) {
        return attribute(attrName, type, new Getter() {
            public Object get() {
                return value;
            }
        }, null);
    }

    public StandInMBean operation(String opName, String[] signature, String returnType, Operation operation) {
        operations.put(opName, new Op(signature, returnType, operation));
        return this;
    }

    /** Sets the interfaceClassName field of the MBean descriptor (security providers). */
    public StandInMBean interfaceClassName(String className) {
        this.interfaceClassName = className;
        return this;
    }

    public Object getAttribute(String attribute) throws AttributeNotFoundException, MBeanException {
        Attr attr = attributes.get(attribute);
        if (attr == null) {
            throw new AttributeNotFoundException(attribute + " is not an attribute of " + name);
        }
        synchronized (lock) {
            try {
                return attr.getter.get();
            } catch (Exception e) {
                throw new MBeanException(e, "Reading " + attribute + " of " + name + " failed: " + e);
            }
        }
    }

    public void setAttribute(Attribute attribute) throws AttributeNotFoundException, MBeanException {
        Attr attr = attributes.get(attribute.getName());
        if (attr == null || attr.setter == null) {
            throw new AttributeNotFoundException(attribute.getName() + " is not a writable attribute of " + name);
        }
        synchronized (lock) {
            try {
                attr.setter.set(attribute.getValue());
            } catch (Exception e) {
                throw new MBeanException(e, "Setting " + attribute.getName() + " of " + name + " failed: " + e);
            }
        }
    }

    public AttributeList getAttributes(String[] names) {
        AttributeList list = new AttributeList();
        for (String n : names) {
            try {
                list.add(new Attribute(n, getAttribute(n)));
            } catch (Exception e) {
                // left out of the list, as the JMX contract says
            }
        }
        return list;
    }

    public AttributeList setAttributes(AttributeList list) {
        AttributeList set = new AttributeList();
        for (Attribute a : list.asList()) {
            try {
                setAttribute(a);
                set.add(a);
            } catch (Exception e) {
                // left out of the list, as the JMX contract says
            }
        }
        return set;
    }

    public Object invoke(String actionName, Object[] params, String[] signature) throws MBeanException, ReflectionException {
        Op op = operations.get(actionName);
        if (op == null) {
            throw new ReflectionException(new NoSuchMethodException(actionName), actionName + " is not an operation of " + name);
        }
        synchronized (lock) {
            try {
                return op.operation.call(params == null ? new Object[0] : params);
            } catch (Exception e) {
                throw new MBeanException(e, actionName + " on " + name + " failed: " + e);
            }
        }
    }

    public MBeanInfo getMBeanInfo() {
        ModelMBeanAttributeInfo[] attrs = new ModelMBeanAttributeInfo[attributes.size()];
        int i = 0;
        for (Map.Entry<String, Attr> e : attributes.entrySet()) {
            Attr a = e.getValue();
            attrs[i++] = new ModelMBeanAttributeInfo(e.getKey(), a.type, e.getKey(), true, a.setter != null, false);
        }
        ModelMBeanOperationInfo[] ops = new ModelMBeanOperationInfo[operations.size()];
        i = 0;
        for (Map.Entry<String, Op> e : operations.entrySet()) {
            Op o = e.getValue();
            MBeanParameterInfo[] params = new MBeanParameterInfo[o.signature.length];
            for (int p = 0; p < params.length; p++) {
                params[p] = new MBeanParameterInfo("p" + p, o.signature[p], "");
            }
            ops[i++] = new ModelMBeanOperationInfo(e.getKey(), e.getKey(), params, o.returnType, MBeanOperationInfo.UNKNOWN);
        }
        String type = name.getKeyProperty("Type");
        DescriptorSupport descriptor = new DescriptorSupport();
        descriptor.setField("name", type == null ? name.getDomain() : type);
        descriptor.setField("descriptorType", "mbean");
        descriptor.setField("displayName", name.toString());
        if (interfaceClassName != null) {
            descriptor.setField("interfaceClassName", interfaceClassName);
        }
        return new ModelMBeanInfoSupport(StandInMBean.class.getName(), name.toString(), attrs,
                                         new ModelMBeanConstructorInfo[0], ops, new ModelMBeanNotificationInfo[0],
                                         descriptor);
    }
}
