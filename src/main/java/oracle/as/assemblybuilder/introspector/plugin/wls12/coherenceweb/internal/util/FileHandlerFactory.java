package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.util;

public class FileHandlerFactory {
	
	/**
	 * Get a file handler
	 * 
	 * @return a file handler
	 */
	public static FileHandler getFileHandler() {
		// Uses the class loader that loaded FileHandlerImpl for the resource fallback.
		return new FileHandlerImpl();
	}
	
	/**
	 * Get a file handler, using the provided ClassLoader to find the file
	 * @param classLoader
	 * @return FilerHandler
	 */
	public static FileHandler getFileHandler(ClassLoader classLoader) {
		// A null class loader is rejected with IllegalArgumentException.
		return new FileHandlerImpl(classLoader);
	}

}
