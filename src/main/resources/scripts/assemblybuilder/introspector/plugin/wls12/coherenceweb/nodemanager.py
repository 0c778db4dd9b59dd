# Coherence*Web plug-in, WLST script run (execfile) on a rehydrated cache server instance, in an edit session.
#
# configure(props, provisional, assemblyProps) puts the Coherence server props['nmServerName'] on the machine
# props['machineDefName'] and points that machine's node manager at the host the instance was deployed on.
#   props: nmServerName, hostName, nmPort, machineDefName, nmType, domainRoot, domainName, adminUser, adminPass,
#          nmHome (java.util.Properties)
#   provisional: False from the plug-in (the admin server's provisional pass uses nodemanager_provisional.py)
#   assemblyProps: user properties of the root assembly (name -> TypedValue); not needed here


def _machine(name):
    cd('/')
    machine = cmo.lookupMachine(name)
    if machine is None:
        machine = cmo.createUnixMachine(name)
    return machine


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

    machine = _machine(machineName)
    nm = machine.getNodeManager()
    nm.setListenAddress(_value(props, 'hostName'))
    if _value(props, 'nmPort') != '':
        nm.setListenPort(int(_value(props, 'nmPort')))
    if _value(props, 'nmType') != '':
        nm.setNMType(_value(props, 'nmType'))

    cd('/')
    server = cmo.lookupCoherenceServer(serverName)
    if server is not None:
        server.setMachine(machine)
