/*
 * Lets connection pools of the same database share one password in the visible multi-archive
 * moveplan, but only when the flag is set. Every BI RPD config component is scanned, and each
 * connection pool is keyed by its first non-empty "Data Source Name" or "Url" value. The first
 * read-write password-file property found for a database stays visible. Each later one is removed
 * from the visible moveplan and set to derive from the kept tpid. The map spans all RPD
 * components, so pools of one database in different components also share a single password.
 */
package oracle.as.t2p.optimization.grammar.j2ee;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.as.t2p.framework.util.CloneLogger;
import oracle.as.t2p.framework.util.ListUtil;
import oracle.as.t2p.framework.util.StringUtil;
import oracle.as.t2p.optimization.constants.MAMPConstants;
import oracle.as.t2p.optimization.util.MaMovePlanGetterUtil;
import oracle.as.t2p.optimization.util.MaMovePlanRemoveUtil;
import oracle.as.t2p.optimization.util.MaMovePlanUtil;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigGroup;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.ConfigProperty;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MAMovePlan;
import oracle.as.t2p.sdk.model.jaxb.mamoveplan.MovableComponent;

/**
 * RPD connection pools: the same password is used for all schemas of a database. The password file of the
 * first connection pool of each database stays in the moveplan, the password files of the other connection
 * pools of that database are derived from it.
 */
public class RPDOptimization
{
    // names of the connection pool config property that identifies the database
    private static final String[] DATABASE_CP_NAMES = { "Data Source Name", "Url" };

    public RPDOptimization()
    {
        super();
    }

    /**
     * Does nothing when the moveplan is null or the flag is false.
     */
    public void optimizeRPD(MAMovePlan mampl_visible, boolean sameSchemaNameSinglePasswordForRpdConnection) throws Exception
    {
        if (mampl_visible == null || !sameSchemaNameSinglePasswordForRpdConnection)
        {
            return;
        }
        List<MovableComponent> mc_rpd_list =
            MaMovePlanGetterUtil.getAllMovableComponentFromTopologyPlanBasedOnComponentType(mampl_visible,
                                                                                            MAMPConstants.BIConstants.MC_TYPE_BI_RPD_CONFIG);
        if (ListUtil.isZeroSize(mc_rpd_list))
        {
            CloneLogger.logTraceMessage("No movable component of type " + MAMPConstants.BIConstants.MC_TYPE_BI_RPD_CONFIG);
            return;
        }
        // database vs tpid of the password file kept in the moveplan
        Map<String, String> databaseVsPasswordTpid = new HashMap<String, String>();
        for (MovableComponent mc_rpd : mc_rpd_list)
        {
            List<ConfigGroup> cg_list =
                MaMovePlanGetterUtil.getAllConfigGroupByTypeFromMovableComponent(mc_rpd, MAMPConstants.BIConstants.CG_TYPE_CONNECTIONPOOLS);
            // Only top-level properties of the connection-pool groups are taken, each one standing
            // for one pool.
            List<ConfigProperty> cp_pool_list = MaMovePlanGetterUtil.getAllTopLevelConfigPropertyFromConfigGroupList(cg_list);
            if (ListUtil.isZeroSize(cp_pool_list))
            {
                continue;
            }
            for (ConfigProperty cp_pool : cp_pool_list)
            {
                // Databases are compared as exact, case-sensitive trimmed strings.
                String database = getDatabase(cp_pool);
                ConfigProperty cp_password =
                    MaMovePlanGetterUtil.getConfigPropertyByName(cp_pool, MAMPConstants.DataSource.CP_NAME_PASSWORD_FILE);
                // Pools without a database, or without a read-write password file that has a tpid,
                // neither keep a password nor derive one.
                if (database == null || cp_password == null || !MaMovePlanUtil.isCPReadWrite(cp_password)
                    || StringUtil.isEmpty(cp_password.getTpid()))
                {
                    continue;
                }
                // The first pool seen in list order becomes the source for its database.
                if (!databaseVsPasswordTpid.containsKey(database))
                {
                    databaseVsPasswordTpid.put(database, cp_password.getTpid());
                    continue;
                }
                CloneLogger.logTraceMessage("Password file of connection pool " + cp_pool.getId() + " will be derived from "
                                            + databaseVsPasswordTpid.get(database));
                // Removes the property from this component's visible moveplan and records that it
                // derives from the kept tpid.
                MaMovePlanRemoveUtil.removeCPFromVisibleAndUpdateInDeriveBySet(mc_rpd, cp_password, databaseVsPasswordTpid.get(database));
            }
        }
    }

    private String getDatabase(ConfigProperty cp_pool)
    {
        if (cp_pool == null)
        {
            return null;
        }
        // "Data Source Name" is checked before "Url", so pools of one database keyed by different
        // properties are not grouped together.
        for (String name : DATABASE_CP_NAMES)
        {
            ConfigProperty cp_db = MaMovePlanGetterUtil.getConfigPropertyByName(cp_pool, name);
            if (cp_db != null && StringUtil.isNotEmpty(cp_db.getValue()))
            {
                return cp_db.getValue().trim();
            }
        }
        return null;
    }
}
