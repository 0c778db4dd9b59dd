# Coherence*Web plug-in, WLST script run (execfile) on a rehydrated cache server instance of a cluster that uses
# multicast, in an edit session.
#
# configure(props) sets the cluster's multicast listen address and port.
#   props: clusterName, multicastAddress, multicastPort, serverName (java.util.Properties)


def _value(props, key):
    value = props.get(key)
    if value is None:
        return ''
    return str(value).strip()


def configure(props):
    clusterName = _value(props, 'clusterName')
    cd('/CoherenceClusterSystemResources/' + clusterName + '/CoherenceClusterResource/' + clusterName
       + '/CoherenceClusterParams/' + clusterName)
    if _value(props, 'multicastAddress') != '':
        cmo.setMulticastListenAddress(_value(props, 'multicastAddress'))
    if _value(props, 'multicastPort') != '':
        cmo.setMulticastListenPort(int(_value(props, 'multicastPort')))
