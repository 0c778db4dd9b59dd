package oracle.as.t2p.framework.validation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class CloningSupportedCharValidationTest {

	@Test
	public void pathMustBeAbsoluteWithSupportedNames() {
		// The base is absolute, so only the last name part decides the result.
		String base = new File(System.getProperty("java.io.tmpdir")).getAbsolutePath();
		assertTrue(CloningSupportedCharValidation.isPathHasValidChar(base + File.separator + "t2p_logs-1.0"));
		assertFalse(CloningSupportedCharValidation.isPathHasValidChar("relative" + File.separator + "logs"));
		assertFalse(CloningSupportedCharValidation.isPathHasValidChar(null));
		assertFalse(CloningSupportedCharValidation.isPathHasValidChar(base + File.separator + "log$dir"));
		assertFalse(CloningSupportedCharValidation.isPathHasValidChar(base + File.separator + "-logs"));
	}

	@Test
	public void oracleHomeNameIsAlphanumericStartFourToThirtyChars() {
		// Names must be 4 to 30 characters and start with a letter or digit; underscore and hyphen
		// are allowed after that.
		assertTrue(CloningSupportedCharValidation.validateNameCharSequenceUsingPattern("OH_12c-2"));
		// 3 characters, one too few.
		assertFalse(CloningSupportedCharValidation.validateNameCharSequenceUsingPattern("OH1"));
		assertFalse(CloningSupportedCharValidation.validateNameCharSequenceUsingPattern("_OH12"));
		assertFalse(CloningSupportedCharValidation.validateNameCharSequenceUsingPattern("OH 12c"));
		// 31 characters, one too many.
		assertFalse(CloningSupportedCharValidation.validateNameCharSequenceUsingPattern("a234567890123456789012345678901"));
	}
}
