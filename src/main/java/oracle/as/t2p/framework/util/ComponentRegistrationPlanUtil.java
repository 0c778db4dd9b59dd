/*
 * Loads a plug-in registration file into a ComponentRegistrationPlan, checking it against a schema
 * on the classpath while unmarshalling. The unmarshaller gets the schema and the inner handler
 * before the file is read through a StAX reader. Any failure is logged as CLONE-20641 and turned
 * into a null result, including a validation error the handler rejects.
 */
package oracle.as.t2p.framework.util;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.bind.ValidationEventLocator;
import javax.xml.stream.XMLInputFactory;
import javax.xml.validation.SchemaFactory;

import oracle.as.t2p.sdk.model.jaxb.componentplan.ComponentRegistrationPlan;

/**
 * Reads a T2P plug-in registration file (*_t2p_registration.xml) validated
 * against componentRegistrationPlan.xsd.
 */
public class ComponentRegistrationPlanUtil {

	/**
	 * Classpath resource path, resolved through getClass().getResource, so the schema must ship on
	 * the classpath.
	 */
	private static final String COMPONENT_PLAN_XSD = "/oracle/as/t2p/sdk/model/schema/componentplan/componentRegistrationPlan.xsd";

	/**
	 * @param registrationFilePath path of the registration file
	 * @return the registration plan, or null if the file could not be read or is not valid
	 */
	public ComponentRegistrationPlan getComponentRegistrationPlan(String registrationFilePath) {
		InputStream in = null;
		try {
			Unmarshaller unmarshaller = JAXBContextUtil.getJaxbContextForComponentPlan().createUnmarshaller();
			URL url = getClass().getResource(COMPONENT_PLAN_XSD);
			unmarshaller.setSchema(SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema").newSchema(url));
			// Without this handler, validation problems would follow the default JAXB handling and
			// not be logged in the clone messages.
			unmarshaller.setEventHandler(new ComponentPlanValidationHandler());
			// Parse without DTDs or external entities
			XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
			xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
			xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			in = new FileInputStream(registrationFilePath);
			// Unmarshalling from a stream reader, not the raw file, is what makes the factory
			// properties above apply to this parse.
			return (ComponentRegistrationPlan) unmarshaller.unmarshal(xmlInputFactory.createXMLStreamReader(in));
		} catch (Exception e) {
			// The catch covers missing files, schema loading errors and rejected validation events
			// alike, so callers see only null.
			CloneLogger.printStackTraceAndLocalMsg(e);
			CloneLogger.logErrorCauseAction("CLONE-20641", null, new Object[] { registrationFilePath },
					new Object[] { registrationFilePath });
			return null;
		} finally {
			// Runs on both the success and the failure path, so the file handle is released either
			// way.
			oracle.as.t2p.sdk.util.FileUtil.close(in, true);
		}
	}

	/**
	 * Non-static inner class, created per call.
	 */
	class ComponentPlanValidationHandler implements ValidationEventHandler {

		public boolean handleEvent(ValidationEvent ve) {
			if ((ve.getSeverity() == ValidationEvent.FATAL_ERROR) || (ve.getSeverity() == ValidationEvent.ERROR)) {
				ValidationEventLocator locator = ve.getLocator();
				CloneLogger.logTraceMessage("Invalid arguments document: " + locator.getURL());
				CloneLogger.logSevereMessage("CLONE-20938-SVR", new String[] { ve.getMessage() });
				CloneLogger.logSevereMessage("CLONE-20939-SVR", new String[] { String.valueOf(locator.getColumnNumber()),
						String.valueOf(locator.getLineNumber()) });
				// Returning false makes JAXB stop the unmarshal with an exception, which the catch
				// above turns into a null result.
				return false;
			}
			// Warnings let unmarshalling continue.
			return true;
		}
	}
}
