# Stand-in for WLST's script runner (not the real WLST): started by the stand-in wlst.sh as
# `jython run.py SCRIPT.py [ARGS]`. Puts the commands of wlstshim.py (and jarray, as WLST has it) into the globals of
# the script and runs it with execfile. Exit code: the one given to exit(), 0 when the script ends, 1 on an uncaught
# error (the traceback goes to standard error).
import os
import sys
import traceback

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import wlstshim
from java.lang import System

code = 0
if len(sys.argv) < 2:
    sys.stderr.write('usage: wlst.sh SCRIPT.py [ARGS]\n')
    code = 2
else:
    script = sys.argv[1]
    sys.argv = sys.argv[1:]
    scope = {'__name__': '__main__', '__file__': script}
    wlstshim.install(scope)
    try:
        execfile(script, scope)
    except SystemExit, e:
        if e.code is None:
            code = 0
        elif isinstance(e.code, int):
            code = e.code
        else:
            sys.stderr.write(str(e.code) + '\n')
            code = 1
    except:
        traceback.print_exc()
        code = 1
    wlstshim.shutdown()
sys.stdout.flush()
sys.stderr.flush()
System.exit(code)
