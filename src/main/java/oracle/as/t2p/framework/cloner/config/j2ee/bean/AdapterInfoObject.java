/*
 * Pairs an adapter name with its plan location; print writes them to standard output as location :
 * name, e.g. /plans/p.xml : a1.
 */
package oracle.as.t2p.framework.cloner.config.j2ee.bean;

public class AdapterInfoObject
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
	 
	public void print()
	{
		System.out.println(planLocation+" : "+name);
	}
		 
}
