# Coherence*Web plug-in, WLST script run (execfile) on the admin server of the rehydrated domain, in an edit
# session, once for each cache server of each Coherence*Web appliance, before the cache servers' hosts are known.
#
# configure(props, provisional, assemblyProps) makes sure the machine props['machineDefName'] exists with a node
# manager of the recorded type and port (listening on props['hostName'], 'localhost' at this stage) and that the
# Coherence server props['nmServerName'] is assigned to it, so that the domain can be restarted with it.
#   props: nmServerName, hostName, nmPort, machineDefName, nmType, domainRoot, domainName, adminUser, adminPass,
#          nmHome (java.util.Properties)
#   provisional: False from the plug-in
#   assemblyProps: user properties of the root assembly (name -> TypedValue); not needed here


def _value(props, key):
    value = props.get(key)
    if value is None:
        return ''
    return str(value).strip()


def configure(props, provisional, assemblyProps):
    serverName = _value(props, 'nmServerName')
    machineName = _value(props, 'machineDefName')
    if machineName == '':
        machineName = serverName + '_machine'

    cd('/')
    machine = cmo.lookupMachine(machineName)
    if machine is None:
        machine = cmo.createUnixMachine(machineName)
        nm = machine.getNodeManager()
        nm.setListenAddress(_value(props, 'hostName'))
        if _value(props, 'nmPort') != '':
            nm.setListenPort(int(_value(props, 'nmPort')))
        if _value(props, 'nmType') != '':
            nm.setNMType(_value(props, 'nmType'))

    cd('/')
    server = cmo.lookupCoherenceServer(serverName)
    if server is not None and server.getMachine() is None:
        server.setMachine(machine)
