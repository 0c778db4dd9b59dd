package oracle.as.t2p.framework.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import oracle.as.t2p.framework.util.CloneLogger;

import org.junit.Test;

public class T2PSummaryTest {

	@Test
	public void loggedErrorsAndWarningsAreCollectedSeparatelyForTheSummary() {
		CloneLogger.logErrorCauseActionAsWarning("CLONE-20256");
		CloneLogger.logErrorCauseAction("CLONE-20218");

		String warnings = T2PSummary.getAllWarningMessages().toString();
		String errors = T2PSummary.getAllErrorMessages().toString();
		assertTrue(warnings.contains("CLONE-20256"));
		assertFalse(warnings.contains("CLONE-20218"));
		assertTrue(errors.contains("CLONE-20218"));
		assertFalse(errors.contains("CLONE-20256"));
	}
}
