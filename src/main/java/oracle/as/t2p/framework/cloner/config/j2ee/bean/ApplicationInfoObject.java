/*
 * Pairs an application name with its plan location; toString gives two lines, e.g. Name : app1
 * then Plan Path : /p/plan.xml, each ending in a newline.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.bean;

public class ApplicationInfoObject
{
	 private String name;
	 private String planLocation;
	 
	public void setName(String name)
	{
		this.name=name;
	}
	public String getName()
	{
		return name;
	}
	public void setPlanLocation(String planLocation)
	{
		this.planLocation=planLocation;
	}
	
	public String getPlanLocation()
	{
		return this.planLocation;
	}
	 
	public String toString()
	{
		return "Name : "+getName()+"\n"+"Plan Path"+" : "+this.getPlanLocation()+"\n";
	}
}
