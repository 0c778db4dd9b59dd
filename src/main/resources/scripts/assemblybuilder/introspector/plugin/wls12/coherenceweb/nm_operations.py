# Coherence*Web plug-in, WLST script run (execfile) to start or stop a rehydrated cache server through the node
# manager of its host (the plug-in starts that node manager first).
#
# startViaNM(props) / stopViaNM(props)
#   props: nmServerName, hostName, nmPort, machineDefName, nmType, domainRoot, domainName, adminUser, adminPass,
#          nmHome (java.util.Properties)


def _value(props, key):
    value = props.get(key)
    if value is None:
        return ''
    return str(value).strip()


def _nmConnect(props):
    port = _value(props, 'nmPort')
    if port == '':
        port = '5556'
    nmType = _value(props, 'nmType').lower()
    if nmType == '':
        nmType = 'ssl'
    nmConnect(_value(props, 'adminUser'), _value(props, 'adminPass'), _value(props, 'hostName'), port,
              _value(props, 'domainName'), _value(props, 'domainRoot'), nmType)


def startViaNM(props):
    _nmConnect(props)
    try:
        nmStart(_value(props, 'nmServerName'), serverType='Coherence')
    finally:
        nmDisconnect()


def stopViaNM(props):
    _nmConnect(props)
    try:
        nmKill(_value(props, 'nmServerName'), serverType='Coherence')
    finally:
        nmDisconnect()
