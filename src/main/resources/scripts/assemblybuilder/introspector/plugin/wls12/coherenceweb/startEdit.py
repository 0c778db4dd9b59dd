# Coherence*Web plug-in, WLST script: opens an edit session on the connected admin server.
# Carried as content by each Coherence*Web appliance; the plug-in's rehydrator does not run it itself
# (its WLST helper has startEdit()).

edit()
startEdit()
