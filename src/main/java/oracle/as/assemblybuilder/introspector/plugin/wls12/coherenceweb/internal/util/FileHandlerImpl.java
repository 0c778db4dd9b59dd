package oracle.as.assemblybuilder.introspector.plugin.wls12.coherenceweb.internal.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import oracle.as.assemblybuilder.external.common.AbUtil;

/**
 * Implementation of FileHandler.
 *
 */
public final class FileHandlerImpl implements FileHandler {

    private ClassLoader loader; // used to lookup resources, and the file provided is not found on the file system

    /**
     * Constructor
     */
    public FileHandlerImpl() {
        // Defaults to the class loader that loaded this class.
        this.loader = this.getClass().getClassLoader();
    }

    /**
     * Constructor
     *
     * @param classLoader
     */
    public FileHandlerImpl(ClassLoader classLoader) {
        if (classLoader == null) {
            throw new IllegalArgumentException("ClassLoader cannot be null");
        }
        this.loader = classLoader;
    }

    /**
     * Find the InputStream for an indicated file
     *
     * @param location Looks in file system and then ClassLoader to find a file
     * @return InputStream
     * @throws FileNotFoundException if the file is not found
     */
    @Override
    public InputStream getFile(File location) throws FileNotFoundException {
        if (location == null) {
            throw new IllegalArgumentException("Location file cannot be null");
        }

        // The absolute path is passed on, so the class loader fallback also receives an absolute
        // path.
        return getFile(location.getAbsolutePath());

    }

    /**
     * Find the InputStream for an indicated file
     *
     * @param location to find the file
     * @return InputStream
     * @throws FileNotFoundException if the file is not found
     */
    @Override
    public InputStream getFile(String location) throws FileNotFoundException {
        if (location == null) {
            throw new IllegalArgumentException("Location cannot be null");
        }

        InputStream streamToReturn = null;

        // First, see if the file exists in the file system
        String convertedLocation = AbUtil.convertPath(location);
        // Only the converted path is checked on disk. The resource lookup below uses the location
        // as given.
        File fileLocation = new File(convertedLocation);
        if (fileLocation.exists()) {
            // The caller owns the returned stream and must close it.
            streamToReturn = new FileInputStream(fileLocation);
        } else {
            // file not found, so attempt to find the file as a resource
            streamToReturn = this.loader.getResourceAsStream(location);
        }

        // Still haven't found the file, so give up and throw an exceptiom
        if (streamToReturn == null) {
            // The message shows the converted path, even though the resource lookup used the
            // original one.
            throw new FileNotFoundException("Unable to find file: " + convertedLocation);
        }

        return streamToReturn;
    }
}
