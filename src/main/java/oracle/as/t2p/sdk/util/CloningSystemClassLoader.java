/*
 * Exposes the framework's addJarsToSystemClassLoader under this package by passing the jar list
 * straight through.
 */
package oracle.as.t2p.sdk.util;

import java.util.List;

public class CloningSystemClassLoader {

public static boolean addJarsToSystemClassLoader(List<String> jarListToBeAddedToSCL) {return oracle.as.t2p.framework.util.CloningSystemClassLoader.addJarsToSystemClassLoader(jarListToBeAddedToSCL);}};
