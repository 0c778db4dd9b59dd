package oracle.as.t2p.framework.cloner.builder;

import java.util.List;

import oracle.as.t2p.framework.client.CommandLineParam;
import oracle.as.t2p.framework.cloner.Cloner;

/**
 * This is the base cloner class, it gets the cloner objects depending on the
 * context
 * 
 */
public abstract class ClonerBuilder {

	/*
	 * provides the cloner objects, based on clone operation.
	 * 
	 * @return List of cloners.
	 */
	public abstract List<Cloner> getClonerObjects(CommandLineParam commandLineParam) throws Exception;

	/**
	 * The session id is kept so subclasses can pass it to the cloner and cloner info factories.
	 */
	public ClonerBuilder(String sessionId) {
		this.sessionID = sessionId;
	}

	// supporting variables
	protected String sessionID = null;

}
