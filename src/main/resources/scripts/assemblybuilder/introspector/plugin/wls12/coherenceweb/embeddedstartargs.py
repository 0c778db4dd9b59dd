# Coherence*Web plug-in, WLST script run (execfile) on a rehydrated managed server that runs Coherence embedded,
# in an edit session.
#
# configure(serverName, props) sets -Dname=value in the server-start arguments of the managed server for each
# entry of props (tangosol.coherence.* -> value, a java.util.Map), replacing an earlier setting of the same name.


def configure(serverName, props):
    cd('/Servers/' + serverName + '/ServerStart/' + serverName)
    args = cmo.getArguments()
    if args is None:
        args = ''
    kept = []
    for arg in args.split():
        name = arg.split('=', 1)[0]
        if not (name.startswith('-D') and props.containsKey(name[2:])):
            kept.append(arg)
    for name in props.keySet():
        kept.append('-D' + name + '=' + str(props.get(name)))
    cmo.setArguments(' '.join(kept))
