/*
 * Builds and caches one JAXBContext for each of four schema context paths, each returned by its
 * public getter. Each getter calls a private setter that creates the context only while its static
 * field is still null. Creation first tries JAXBContext.newInstance directly. If that fails, it
 * checks whether the factory class can be loaded, sets the JAXB factory system property and
 * retries once, wrapping any second failure.
 */
package oracle.as.t2p.framework.util;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * JAXBContextUtil holds the JAXBContext instances, created lazily, for the T2P schemas:
 * t2p commands, move plan, MA move plan and component plan.
 */
public final class JAXBContextUtil {

	/**
	 * Each field stays null until creation succeeds, so a failed attempt is retried on the next
	 * getter call.
	 */
	private static JAXBContext jaxbContextForMovePlan = null;
	private static JAXBContext jaxbContextForMAMovePlan = null;
	private static JAXBContext jaxbContextForComponentPlan = null;
	private static JAXBContext jaxbContextForT2PCommand = null;
	/**
	 * This key and value are written as a system property before the retry; the value is also the
	 * class name whose availability is checked.
	 */
	private static final String SYS_PROP_JAXB_CTX_FACTORY_KEY = "javax.xml.bind.JAXBContext";
	private static final String SYS_PROP_JAXB_CTX_FACTORY_VALUE = "com.sun.xml.bind.v2.ContextFactory";
	
	
	/**
	 * Returns a context from the first newInstance call, or else from the retry after the property
	 * is set; only the retry's failure propagates.
	 */
	private static JAXBContext setJaxbContext(String contextPath) throws JAXBException{

	    JAXBContext jaxbContext = null;
	    
	    try{
		CloneLogger.logTraceMessage("Creating JAXBContext for contextPath " + contextPath);
		jaxbContext = JAXBContext.newInstance(contextPath);
	    } catch (JAXBException e){
		CloneLogger.logTraceMessage("Unable to create JAXBContext for contextPath " +contextPath + " and message is :"+e.getMessage());
		CloneLogger.logTraceMessage("Trying to create JAXBContext for contextPath " +contextPath + " by setting system property explicitly.");
		
		// The availability result is only logged: the property is set and the retry runs even when
		// the class is not found.
		boolean status = isClassAvailable();
		
		if (status==false){
		    			
			CloneLogger.logTraceMessage(SYS_PROP_JAXB_CTX_FACTORY_VALUE+" class is not available in class loader.");
		}
		// A system property is JVM-wide and stays set, so later newInstance calls anywhere in the
		// process use this factory too.
		setSystemPropertyForJaxBContext();
		try{
		jaxbContext = setJaxbContext2(contextPath);
		}catch (JAXBException e2){
		    CloneLogger.logTraceMessage("Unable to create JAXBContext after setting system property "+SYS_PROP_JAXB_CTX_FACTORY_KEY+" to " +SYS_PROP_JAXB_CTX_FACTORY_VALUE + " and error message is :"+e2.getMessage());
		    // The new exception keeps e2 as its cause; the first exception e is only logged.
		    JAXBException e2_new = new JAXBException("Unable to create JAXBContext after setting system property "+SYS_PROP_JAXB_CTX_FACTORY_KEY+" to " +SYS_PROP_JAXB_CTX_FACTORY_VALUE + " and error message is :"+e2.getMessage(),e2);
		    
		    throw e2_new;
		}
		
		
	    }
	    
	    return jaxbContext;
	}

	/**
	 * Checks a one-element list holding the factory class name against the current thread's
	 * context class loader.
	 */
	private static boolean isClassAvailable(){
	   
	    List<String> javaClassesToBeChecked = new ArrayList<String>();
	    
	    javaClassesToBeChecked.add(SYS_PROP_JAXB_CTX_FACTORY_VALUE);
	    
	    boolean status = CloningSystemClassLoader.isClassAvailabeInClassLoader(Thread.currentThread().getContextClassLoader(), javaClassesToBeChecked);
	    
	    return status;
	}

        private static void setSystemPropertyForJaxBContext(){
            CloneLogger.logTraceMessage("Setting system property "+SYS_PROP_JAXB_CTX_FACTORY_KEY+" to "+SYS_PROP_JAXB_CTX_FACTORY_VALUE);
            System.setProperty(SYS_PROP_JAXB_CTX_FACTORY_KEY, SYS_PROP_JAXB_CTX_FACTORY_VALUE);
        }

        private static JAXBContext setJaxbContext2(String contextPath) throws JAXBException{
            
            CloneLogger.logTraceMessage("Invoking create jaxbContext again");
            JAXBContext jaxbContext = JAXBContext.newInstance(contextPath);
            
            return jaxbContext;
	}


	/**
	 * Creates the context only on first use; later calls keep the cached instance.
	 */
	static private void setJaxbContextForT2PCommand() throws JAXBException {
		if (jaxbContextForT2PCommand == null){
			jaxbContextForT2PCommand = JAXBContextUtil.setJaxbContext("oracle.as.t2p.framework.schema.t2pcommands");
		}
	}
	
	/**
	 * The setter must run before the field is read, or the first call would return null.
	 */
	static public JAXBContext getJaxbContextForT2PCommand() throws JAXBException  {
		setJaxbContextForT2PCommand();
		return jaxbContextForT2PCommand;
	}

	static private void setJaxbContextForMovePlan() throws JAXBException {
		if (jaxbContextForMovePlan == null){
			jaxbContextForMovePlan = JAXBContextUtil.setJaxbContext("oracle.as.t2p.sdk.model.jaxb.moveplan");
		}
	}
	
	static public JAXBContext getJaxbContextForMovePlan() throws JAXBException {
		setJaxbContextForMovePlan();
		return jaxbContextForMovePlan;
	}

	static private void setJaxbContextForMAMovePlan() throws JAXBException {
		if (jaxbContextForMAMovePlan == null) {
			jaxbContextForMAMovePlan = JAXBContextUtil.setJaxbContext("oracle.as.t2p.sdk.model.jaxb.mamoveplan");
		}
	}
	
	static public JAXBContext getJaxbContextForMAMovePlan() throws JAXBException  {
		setJaxbContextForMAMovePlan();
		return jaxbContextForMAMovePlan;
	}

	static private void setJaxbContextForComponentPlan() throws JAXBException {
		if (jaxbContextForComponentPlan == null){
			jaxbContextForComponentPlan = JAXBContextUtil.setJaxbContext("oracle.as.t2p.sdk.model.jaxb.componentplan");
		}
	}
	
	static public JAXBContext getJaxbContextForComponentPlan() throws JAXBException {
		setJaxbContextForComponentPlan();
		return jaxbContextForComponentPlan;
	}

}
