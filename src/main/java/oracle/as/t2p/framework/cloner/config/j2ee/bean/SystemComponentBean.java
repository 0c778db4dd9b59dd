/*
 * Holds one system component entry and converts it to and from the colon-separated form
 * name:type:machine:id, e.g. web1:t1:host1:m1.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.bean;

import oracle.as.t2p.framework.util.StringUtil;

public class SystemComponentBean
{
	private String componentName;  //anyname for a system component
	private String componentType;  // server or domain like AccessServer1
	private String machineName;    // logical name of machine where component is running like host1
	private String machineId;
	
	/**
	 * Used both to split and to join the four properties; a value that contains a colon would
	 * shift the later fields when the entry is parsed.
	 */
	private static final String SYS_COMP_PROP_SEPARATOR = ":";
	
	public void setComponentName(String componentName)
	{
		this.componentName=componentName;
	}
	public String getComponentName()
	{
		return this.componentName;
	}
	public void setComponentType(String componentType)
	{
		this.componentType=componentType;
	}
	public String getComponentType()
	{
		return this.componentType;
	}
	public void setMachineName(String machineName)
	{
		this.machineName=machineName;
	}
	public String getMachineName()
	{
		return this.machineName;
	}

	public void setMachineId(String machineId) 
	{
		this.machineId = machineId;
	}
	public String getMachineId() 
	{
		return machineId;
	}
	
	public void print()
	{
		System.out.println("System component Config "+componentName+":"+componentType+":"+
				machineName+":"+machineId);
	}
	
	/**
	 * Builds the same colon form that getBean reads; a null field appears as the text null.
	 */
	public String toStirng(){
		return componentName+":"+componentType+":"+ machineName+":"+machineId;
	}
	
	/**
	 * Fills this instance and returns it, so callers write new
	 * SystemComponentBean().getBean(entry). Empty input returns null. Missing parts leave later
	 * fields unchanged, so web1:t1 sets only name and type, and any parts after the fourth are
	 * ignored.
	 */
	public SystemComponentBean getBean(String compProp	){
		
		if(StringUtil.isEmpty(compProp)) return null;
		
		String[] props = compProp.split(SYS_COMP_PROP_SEPARATOR);
		if(props.length>=1) this.componentName= props[0];
		if(props.length>=2) this.componentType= props[1];
		if(props.length>=3) this.machineName= props[2];
		if(props.length>=4) this.machineId= props[3];
		return this;
	
	}
}
