package oracle.as.t2p.framework.cloner.config.j2ee.util;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.ldap.Control;
import javax.naming.ldap.InitialLdapContext;

import oracle.as.t2p.framework.util.CloneLogger;

/**
 * This class checks for the existence of the OPSS node of a domain in an LDAP server.
 */
public class CheckForOPSSNode {

    /**
     * Returns TRUE if the domain is already integrated with LDAP
     * @param  ldapUrl
     * @param  userName
     * @param  password
     * @param  domainName
     * @param  jpsRoot
     * @return domainHasLdap
     */

    public static boolean isDomainAssociatedWithLDAP(String ldapUrl, String userName, String password,
                                                     String domainName, String jpsRoot) {
        DirContext ctx = null; // Naming context
        try {
            // Connecting is capped at 10000 ms. Any connect failure logs CLONE-20409 and returns
            // false, so false means either not joined or not reachable.
            ctx = getDefaultDirCtx(ldapUrl, userName, password, 10000);
        } catch (Exception e) {
            e.printStackTrace();
            CloneLogger.logErrorCauseAction("CLONE-20409");
            return false;
        }

        try {
            // Any search failure is also reported as false.
            boolean hasJoined = isValidLDAPAttribute(ctx, domainName, jpsRoot);
            CloneLogger.logTraceMessage("Is OPSS configured = " + hasJoined);
            return hasJoined;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Creates a connection to the configured LDAP server.
     *
     * @param ldapurl  the ldapurl to create the context with
     * @param bindDN   the bind dn
     * @param bindPwd  the bind password
     * @param timelimit  the timelimit
     * @return The new JNDI connection object
     * @throws NamingException if a naming exception is encountered
     */
    private static InitialLdapContext getDefaultDirCtx(final String ldapurl,
                                                       final String bindDN, final String bindPwd,
                                                       long timelimit) throws NamingException {
        //Hashtable for Properties
        Hashtable hashtable = createCtxHash(ldapurl, bindDN, bindPwd);

        //start local thread to handle LDAP environment
        ConnectionThread t = new ConnectionThread(hashtable, null);
        // Creating InitialLdapContext can block, so it runs on its own thread and join bounds the
        // wait to timelimit ms.
        t.start();

        //wait for the connection thread, at most timelimit ms
        try {
            t.join(timelimit); //waiting
        } catch (InterruptedException ie) {
            throw new CommunicationException("Thread InterruptedException encountered - " +
                                             "enable to create JNDI connection");
        }
        InitialLdapContext ctx = t.returnCtx();

        // Still running with no context means the wait timed out. The thread is interrupted and
        // the caller gets a CommunicationException.
        if (t.isAlive() && (ctx == null)) {
            t.interrupt();
            throw new CommunicationException("returnInitialLdapContext() times out after " +
                                             timelimit +
                                             " ms - JNDI initialization method not returning");
        }

        if (ctx == null) {
            //throw NamingException we got from connection thread
            NamingException ne = t.returnNamingException();
            // Resets the stack trace of the exception captured on the worker thread to the current
            // thread, so it points at this caller.
            ne.fillInStackTrace();
            throw ne;
        }
        else {
            return ctx;
        }
    }

    /**
     * Create the hashtable with the LDAP connection parameters.
     *
     * @param ldapUrl name to be connected
     * @return hashtable with passes properties given
     */
    private static Hashtable createCtxHash(final String ldapUrl, final String bindDN,
                                           final String bindPwd) {

        // Starts from the java.naming.* system properties. Any property whose value is
        // com.evermind.server.ApplicationInitialContextFactory is skipped.
        Hashtable hashtable = new Hashtable();

        // We are getting java.naming.* properties from the
        // system properties.
        Enumeration e = System.getProperties().keys();
        while (e.hasMoreElements()) {
            String key = (String)e.nextElement();

            //retrieve all properties that begin with java.naming except those
            //whose value is com.evermind.server.ApplicationInitialContextFactory
            if (key.startsWith("java.naming.") &&
                (!(System.getProperty(key).equals("com.evermind.server.ApplicationInitialContextFactory")))) {
                hashtable.put(key, System.getProperty(key));
            }
        }

        //put Ldap Factory
        if (hashtable.get(Context.INITIAL_CONTEXT_FACTORY) == null) {
            // The JDK LDAP factory is used only when no initial context factory came from the
            // system properties.
            hashtable.put(Context.INITIAL_CONTEXT_FACTORY,
                          "com.sun.jndi.ldap.LdapCtxFactory");
        }

        // add dir configuration
        hashtable.put(Context.PROVIDER_URL, ldapUrl);
        // URL, authentication, principal and credentials always override values copied from system
        // properties.
        hashtable.put(Context.SECURITY_AUTHENTICATION, "simple");
        hashtable.put(Context.SECURITY_PRINCIPAL, bindDN);
        hashtable.put(Context.SECURITY_CREDENTIALS, bindPwd);

        //ssl
        if (ldapUrl.startsWith("ldaps")) {
            // The check is case sensitive. ldaps URLs get SSL through the CustomSocketFactory
            // class named here.
            hashtable.put(Context.SECURITY_PROTOCOL, "ssl");
            hashtable.put("java.naming.ldap.factory.socket",
                          "oracle.as.t2p.framework.cloner.config.j2ee.util.CustomSocketFactory");
        }

        //referrals handling
        hashtable.put(Context.REFERRAL, "follow");
        return hashtable;
    }

    /**
     * Checks that the OPSS node and the JPSContext node of the domain exist.
     *
     * @param ctx the directory context to search
     * @param domainName the domain name
     * @param jpsRoot the JPS root node
     * @return true if both nodes are found
     * @throws NamingException
     */
    private static boolean isValidLDAPAttribute(DirContext ctx, String domainName, String jpsRoot) throws NamingException, NameNotFoundException {
        // True only if both entries exist. The fixed PolicyStore DN is checked first and the
        // domain's JPSContext entry second, and NameNotFoundException on either gives false.
        boolean hasJoined = false;

        try {
            HashMap searchresult = new HashMap();

            try {
                // Checks for OPSS Node.

                searchresult =
                        ldapSearchWoReturnType(ctx, "cn=PolicyStore,cn=OPSS, cn=OracleSchemaVersion" ,
                                               "objectclass=*", SearchControls.OBJECT_SCOPE);

                // Check for JPSContext Node.
                CloneLogger.logTraceMessage("OPSS Node = cn=" + domainName + ",cn=JPSContext," + jpsRoot);
                // For domainName base_domain and jpsRoot cn=jpsroot the base is
                // cn=base_domain,cn=JPSContext,cn=jpsroot.
                searchresult =
                        ldapSearchWoReturnType(ctx, "cn=" + domainName + ",cn=JPSContext," + jpsRoot ,
                                               "objectclass=*", SearchControls.OBJECT_SCOPE);
                hasJoined = true;

            } catch (NameNotFoundException nfe) {
                hasJoined = false;

            } catch (Exception e) {
                e.printStackTrace();
                hasJoined = false;
            }

        } catch (NullPointerException ne) {
            ne.printStackTrace();
            hasJoined = false;
        }
        return hasJoined;
    }

    /**
     * Runs an ldap search (for the given context and given filter); the search fails if the base does not exist.
     *
     * @param ctx the directory context to search
     * @param base the search base
     * @param filter the search filter
     * @param scope the scope of the search
     * @return an empty hashmap
     * @throws NamingException
     */
    private static HashMap ldapSearchWoReturnType(DirContext ctx, String base, String filter,
                                                  int scope) throws NamingException {
        // The map is always empty. The search with OBJECT_SCOPE tests only the base entry, and
        // existence is shown by not throwing.
        HashMap result = new HashMap();
        SearchControls ctls = new SearchControls();
        ctls.setSearchScope(scope);

        // Search operation
        ctx.search(base, filter, ctls);

        return result;
    }

    /**
     * This private inner class is used to handle timeout for LDAP connection.
     */
    private static class ConnectionThread extends Thread {
        Hashtable ht = null;
        Control[] ctls = null;
        InitialLdapContext ctx = null;
        NamingException ne = null;

        public ConnectionThread(Hashtable ht, Control[] ctls) {
            this.ht = ht;
            this.ctls = ctls;
        }

        /**
         * Exactly one of ctx or ne is set when construction ends in success or a NamingException.
         * Any other failure leaves both null.
         */
        public void run() {
            try {
                ctx = new InitialLdapContext(ht, null);
            } catch (NamingException ne) {
                this.ne = ne;
            }
        }

        synchronized public InitialLdapContext returnCtx() {
            return ctx;
        }

        public NamingException returnNamingException() {
            return ne;
        }
    } //ConnectionThread
}
