# Coherence*Web plug-in, WLST script run (execfile) on each rehydrated cache server instance, in an edit session.
#
# configure(props) sets the cluster's unicast listen port and the Coherence server's unicast listen address (the
# host the instance was deployed on) and port.
#   props: clusterName, serverName, clusterUnicastPort, serverUnicastAddress, serverUnicastPort
#          (java.util.Properties)


def _value(props, key):
    value = props.get(key)
    if value is None:
        return ''
    return str(value).strip()


def configure(props):
    clusterName = _value(props, 'clusterName')
    serverName = _value(props, 'serverName')

    cd('/')
    if _value(props, 'clusterUnicastPort') != '' and cmo.lookupCoherenceClusterSystemResource(clusterName) is not None:
        cd('/CoherenceClusterSystemResources/' + clusterName + '/CoherenceClusterResource/' + clusterName
           + '/CoherenceClusterParams/' + clusterName)
        cmo.setUnicastListenPort(int(_value(props, 'clusterUnicastPort')))

    cd('/CoherenceServers/' + serverName)
    cmo.setUnicastListenAddress(_value(props, 'serverUnicastAddress'))
    if _value(props, 'serverUnicastPort') != '':
        cmo.setUnicastListenPort(int(_value(props, 'serverUnicastPort')))
