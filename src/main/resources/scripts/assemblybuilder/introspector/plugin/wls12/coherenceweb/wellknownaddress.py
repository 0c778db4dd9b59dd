# Coherence*Web plug-in, WLST script run (execfile) on the first rehydrated instance of a Coherence*Web appliance,
# in an edit session, once for each well-known address of its cluster.
#
# configure(props) points the well-known address props['wkaName'] of the cluster at the host and unicast port of
# the cache server that answers it. A standalone server has no well-known addresses: it is called with wkaName ''.
#   props: clusterName, wkaName, and wkaAddress and wkaPort when a server for the address is known
#          (java.util.Properties)


def _value(props, key):
    value = props.get(key)
    if value is None:
        return ''
    return str(value).strip()


def configure(props):
    clusterName = _value(props, 'clusterName')
    wkaName = _value(props, 'wkaName')
    if wkaName == '' or _value(props, 'wkaAddress') == '':
        return

    cd('/CoherenceClusterSystemResources/' + clusterName + '/CoherenceClusterResource/' + clusterName
       + '/CoherenceClusterParams/' + clusterName + '/CoherenceClusterWellKnownAddresses/' + clusterName)
    wka = cmo.lookupCoherenceClusterWellKnownAddress(wkaName)
    if wka is None:
        wka = cmo.createCoherenceClusterWellKnownAddress(wkaName)
    wka.setListenAddress(_value(props, 'wkaAddress'))
    if _value(props, 'wkaPort') != '':
        wka.setListenPort(int(_value(props, 'wkaPort')))
