/*
 * Supplies German text for a cloning tool's messages through the standard Java resource bundle
 * mechanism. The class holds one static table of key and text pairs, and the inherited bundle
 * logic reads it through getContents, so no other state is involved. Error numbers come as three
 * rows with the suffixes -ERR, -CAUSE and -ACTION, which give the headline, the reason and the
 * remedy. Severe, informational and trace messages use one row each, with -SVR, -INFO or -TRC.
 * Callers fetch a text by key and fill its numbered placeholders themselves. This class only
 * stores the strings.
 */
package oracle.as.t2p.framework.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle loads this class by name when the requested locale is German, because
 * the _de suffix matches the locale's language code. It is then used in place of the base bundle
 * with the same base name. Lookups go through the map that ListResourceBundle builds from
 * getContents on first use. A key missing from this table is looked up in the parent bundles that
 * getBundle chains in, and getString throws MissingResourceException only if no bundle in the
 * chain has the key. Any key added here must therefore be spelled exactly as the callers spell it,
 * suffix included.
 */
public class CloningResources_de extends ListResourceBundle {
    /**
     * The bundle loader creates the class reflectively through a public no-argument constructor,
     * so this constructor must stay public and take no parameters. It does no work because all the
     * data sits in the static contents field, which is initialised once when the class loads. That
     * happens before the first instance exists. Adding setup here would not change what
     * getContents returns. The loader may also cache the bundle instance, so per-instance state
     * would not reliably be rebuilt for each lookup.
     */
    public CloningResources_de() {
    }

    /**
     * ListResourceBundle requires this method, and its lookup logic calls it to get the rows it
     * indexes by key. Each row must be a two-element Object array whose first element is a
     * non-null String key. The second element is the value that handleGetObject, and so getString,
     * will return. Renaming the method or changing its signature would break the override, and the
     * bundle would then have no table to read.
     */
    @Override
    public Object[][] getContents() {
        // The method returns the static field itself, not a new array, so every call and every
        // instance sees the same rows. The bundle superclass reads them when it builds its key
        // map, which happens on first use. Edits to contents made before that point would be
        // visible in lookups. After the map is built, lookups come from the map rather than from
        // this array.
        return contents;
    }

    /**
     * Each inner array pairs one key with one German value, and row order has no effect on lookup
     * because the keys are placed in a map. For example, the row keyed "CLONE-20275-CAUSE" holds a
     * text with placeholders {0} and {1}. A caller that formats it with 500 and 120 gets a
     * sentence saying that at least 500 MB are needed but only 120 MB are free. Values split over
     * several literals joined by + form a single string, and each \n inside them becomes a line
     * break in the shown message. Placeholder numbers must match the arguments the caller passes,
     * so reordering {0} and {1} in a text swaps which value appears where. Several -INFO rows hold
     * single English words rather than German sentences, and callers get exactly those words back.
     */
    public static final Object[][] contents = {
            {
                    "CLONE-20200-ERR",

                    " Die Clone-Option oder das Clone-Argument ist ung\u00fcltig."},
            {
                    "CLONE-20200-CAUSE",

                    " Die Option oder das Argument \"{0}\" wurde vom Cloning nicht unterst\u00fctzt."},
            {
                    "CLONE-20200-ACTION",

                    " Geben Sie eine g\u00fcltige Option oder ein g\u00fcltiges Argument an. Verwenden Sie die Option \"-help\", um weitere Informationen zum Clonen von Optionen und Argumenten zu erhalten."},

            {
                    "CLONE-20201-ERR",

                    " Der Wert f\u00fcr das Argument fehlt. "},
            {
                    "CLONE-20201-CAUSE",

                    " Das Argument \"{0}\" wurde angegeben, der Wert des Arguments wurde jedoch nicht angegeben."},
            {
                    "CLONE-20201-ACTION",

                    " Geben Sie den entsprechenden Wert an."},

            {
                    "CLONE-20202-ERR",

                    " Oracle Home ist ung\u00fcltig."},
            {
                    "CLONE-20202-CAUSE",

                    " Dieses Oracle Home war nicht beim OraInventory registriert. Im OraInventory kann kein Oracle Home gefunden werden."},
            {
                    "CLONE-20202-ACTION",

                    " Geben Sie ein g\u00fcltiges Oracle Home an."},

            {
                    "CLONE-20203-ERR",

                    "Ung\u00fcltiger Archivspeicherort."},
            {
                    "CLONE-20203-CAUSE",

                    " Es gibt sechs m\u00f6gliche Ursachen: \n" +
                            " 1. Der Archivpfad wurde nicht angegeben.\n" +
                            " 2. Der Archivpfad war kein absoluter Pfad.\n" +
                            " 3. Der Archivpfad war nicht vorhanden.\n" +
                            " 4. Der Archivpfad verwies nicht auf eine Datei.\n" +
                            " 5. Der Archivpfad hatte keine Leseberechtigung.\n" +
                            " 6. Das Archiv war eine Datei mit Null-Gr\u00f6\u00dfe.\n"},
            {
                    "CLONE-20203-ACTION",

                    " Geben Sie den absoluten Pfad einer g\u00fcltigen Archivdatei an."},

            {
                    "CLONE-20204-ERR",

                    " Oracle Home ist ung\u00fcltig."},
            {
                    "CLONE-20204-CAUSE",

                    " Dieses Oracle Home war nicht beim OraInventory registriert. Die beim OraInventory registrierten Oracle Homes waren:\n" +
                            " {0}."},
            {
                    "CLONE-20204-ACTION",

                    " Geben Sie ein g\u00fcltiges Oracle Home an."},

            {
                    "CLONE-20205-ERR",

                    " Oracle Home ist ung\u00fcltig."},
            {
                    "CLONE-20205-CAUSE",

                    " Dieses Oracle Home war nicht bei dem OraInventory registriert, das in der Zeigerdatei f\u00fcr das Bestandsverzeichnis {0} angegeben war. \\n " +
                            "Die bei diesem OraInventory registrierten Oracle Homes waren:\\n {1} "},
            {
                    "CLONE-20205-ACTION",

                    " Geben Sie ein g\u00fcltiges Oracle Home an, und stellen Sie sicher, dass das Oracle Home beim OraInventory registriert ist."},

            {
                    "CLONE-20206-ERR",

                    " Ung\u00fcltiger Wert f\u00fcr \"{0}\"-Option."},
            {
                    "CLONE-20206-CAUSE",

                    " Der angegebene Wert war kein boolescher Wert."},
            {
                    "CLONE-20206-ACTION",

                    " Unterst\u00fctzte boolesche Werte sind \"true\" oder \"false\"."},


            {
                    "CLONE-20210-ERR",

                    " Die Archivdatei ist ung\u00fcltig."},
            {
                    "CLONE-20210-CAUSE",

                    " Interne Konsistenzpr\u00fcfung der Archivdatei war nicht erfolgreich."},
            {
                    "CLONE-20210-ACTION",

                    " Stellen Sie sicher, dass die Archivdatei mit T2P-Vorgang erstellt wird."},

            {
                    "CLONE-20218-ERR",

                    " Cloning nicht erfolgreich."},
            {
                    "CLONE-20218-CAUSE",

                    " Ein interner Vorgang war nicht erfolgreich."},
            {
                    "CLONE-20218-ACTION",

                    " Pr\u00fcfen Sie das Clone Log und die Fehlerdatei."},

            {
                    "CLONE-20219-ERR",

                    " Clone-Typ ist ung\u00fcltig."},
            {
                    "CLONE-20219-CAUSE",

                    " Clone-Typ war leer oder wird nicht unterst\u00fctzt."},
            {
                    "CLONE-20219-ACTION",

                    " Der Clone-Typ ist \"{0}\" oder \"{1}\" oder \"{2}\"."},

            {
                    "CLONE-20220-ERR",

                    "Parameter fehlen."},
            {
                    "CLONE-20220-CAUSE",

                    " Entweder archiveLocation oder cloneType war leer.\n" +
                            " Die angegebenen Werte waren archiveLocation: \"{0}\" cloneType: \"{1}\"."},
            {
                    "CLONE-20220-ACTION",
                    "Stellen Sie sicher, dass die korrekten Werte angegeben werden."},
            {
                    "CLONE-20221-ERR",
                    " Ung\u00fcltiger Clone-Typ."},
            {
                    "CLONE-20221-CAUSE",
                    " Der Clone-Typ \"{0}\" hat nicht mit \"{1}\" oder \"{2}\" \u00fcbereingestimmt."},
            {
                    "CLONE-20221-ACTION",
                    " Der Clone-Typ muss \"{0}\" oder \"{1}\" sein."},

            {
                    "CLONE-20222-ERR",
                    " Parametervalidierung war nicht erfolgreich."},
            {
                    "CLONE-20222-CAUSE",
                    " Validierung der Prim\u00e4rparameter f\u00fcr \"{0}\" war nicht erfolgreich."},
            {
                    "CLONE-20222-ACTION",
                    " Pr\u00fcfen Sie das Clone Log und die Fehlerdatei, und geben Sie den korrekten Wert an."},

            {
                    "CLONE-20223-ERR",
                    " Ung\u00fcltiges Oracle Home."},
            {
                    "CLONE-20223-CAUSE",
                    " Es gibt vier m\u00f6gliche Ursachen f\u00fcr ein ung\u00fcltiges Oracle Home \"{0}\": \n" +
                            " 1. Es war nicht vorhanden. \n" +
                            " 2. Es war ein leeres Verzeichnis.\n" +
                            " 3. Es hatte eine ung\u00fcltige Bestandsverzeichnis-Zeigerdatei (falls anderes als ein Windows-Betriebssystem).\n" +
                            " 4. Es hat keine Top-Komponenten- oder eine ung\u00fcltige Top-Komponentenversion."},
            {
                    "CLONE-20223-ACTION",
                    " Geben Sie ein g\u00fcltiges Oracle Home an."},


            {
                    "CLONE-20225-ERR",
                    " Einige Konfigurationsdateien weisen falsche Eintr\u00e4ge auf."},
            {
                    "CLONE-20225-CAUSE",
                    " Einige der Dateien weisen noch immer Quell-Oracle Home-Referenzen auf."},


            {
                    "CLONE-20225-ACTION",
                    " Aktualisieren Sie diese Dateien mit dem Ziel-Oracle Home-Pfad."},

            {
                    "CLONE-20227-ERR",
                    " Fehler beim Validieren der T2P-Bin\u00e4rdatei."},
            {
                    "CLONE-20227-CAUSE",
                    " T2P-Bin\u00e4rdatei wurde besch\u00e4digt."},
            {
                    "CLONE-20227-ACTION",
                    " Stellen Sie sicher, dass die T2P-Bin\u00e4rdateien g\u00fcltig sind. Weitere Informationen finden Sie in der T2P-Dokumentation."},

            {
                    "CLONE-20228-ERR",
                    " Fehler beim Validieren der Archivdatei."},
            {
                    "CLONE-20228-CAUSE",
                    " Interne Version zu T2P-Vorgang kann nicht im Archiv gefunden werden."},
            {
                    "CLONE-20228-ACTION",
                    " Stellen Sie sicher, dass die Archivdatei g\u00fcltig ist und die richtigen T2P-Bin\u00e4rdateien beim Kopieren und Einf\u00fcgen verwendet werden."},

            {
                    "CLONE-20229-ERR",
                    " Fehler beim Validieren der Archivdatei."},
            {
                    "CLONE-20229-CAUSE",
                    " Archivdatei wurde besch\u00e4digt."},
            {
                    "CLONE-20229-ACTION",
                    " Stellen Sie sicher, dass die Archivdatei g\u00fcltig ist. Weitere Informationen finden Sie in der T2P-Dokumentation."},

            {
                    "CLONE-20230-ERR",
                    " Prim\u00e4re Validierung vor Cloning-Vorgang war f\u00fcr {0} nicht erfolgreich."},
            {
                    "CLONE-20230-CAUSE",
                    " Parameter fehlten, oder einige Validierungen waren nicht erfolgreich."},
            {
                    "CLONE-20230-ACTION",
                    " Im Clone-Log und der Fehlerdatei wird angegeben, welcher Parameter fehlt und warum die Validierung nicht erfolgreich war."},

            {
                    "CLONE-20231-ERR",
                    " Fehler beim Validieren der Archivdatei."},
            {
                    "CLONE-20231-CAUSE",
                    " Die Versionen von Archivdatei und T2P-Bin\u00e4rdatei waren jeweils \"{0}\" und \"{1}\". M\u00f6gliche Ursachen:\n" +
                            " 1. Die Hauptversionen stimmten nicht \u00fcberein.\n" +
                            " 2. Die Nebenversion der Archivdatei ist h\u00f6her als die Nebenversion der T2P-Bin\u00e4rdatei f\u00fcr den Einf\u00fcgevorgang."},
            {
                    "CLONE-20231-ACTION",
                    " Stellen Sie sicher, dass die richtige T2P-Bin\u00e4rdatei beim Kopieren und Einf\u00fcgen verwendet wird."},

            {
                    "CLONE-20232-ERR",
                    " Oracle Home-Konfiguration war nicht erfolgreich."},
            {
                    "CLONE-20232-CAUSE",
                    "Exception beim Konfigurieren von Oracle Home aufgetreten."},
            {
                    "CLONE-20232-ACTION",
                    " Weitere Details finden Sie im Installationsprogrammlog und im cloneAction-Log in folgendem Verzeichnis: {0}."},

            {
                    "CLONE-20235-ERR",
                    " Hinzuf\u00fcgen von \"{0}\" zum Archiv nicht erfolgreich."},
            {
                    "CLONE-20235-CAUSE",
                    " Ein interner Vorgang war nicht erfolgreich."},
            {
                    "CLONE-20235-ACTION",
                    " Weitere Einzelheiten finden Sie im Clone-Log und der Fehlerdatei."},

            {
                    "CLONE-20236-ERR",
                    " Archiv konnte nicht erstellt werden."},
            {
                    "CLONE-20236-CAUSE",
                    " Ein interner Vorgang war nicht erfolgreich."},
            {
                    "CLONE-20236-ACTION",
                    " Weitere Einzelheiten finden Sie im Clone-Log und der Fehlerdatei."},

            {
                    "CLONE-20237-ERR",
                    " Fehler beim Zur\u00fcckschreiben der SourceID \"{0}\"."},
            {
                    "CLONE-20237-CAUSE",
                    " Ein interner Vorgang war nicht erfolgreich."},
            {
                    "CLONE-20237-ACTION",
                    " Weitere Einzelheiten finden Sie im Clone-Log."},

            {
                    "CLONE-20239-ERR",
                    " Ung\u00fcltige Archivdatei."},
            {
                    "CLONE-20239-CAUSE",
                    " Das Archiv verf\u00fcgte nicht \u00fcber eine sourceid-Datei, oder eine sourceid war eine Datei der Gr\u00f6\u00dfe Null."},
            {
                    "CLONE-20239-ACTION",
                    " Stellen Sie sicher, dass die korrekte Archivdatei angegeben wurde. Pr\u00fcfen Sie au\u00dferdem die extrahierte sourceid-Datei im Pfad \"{0}\"."},

            {
                    "CLONE-20240-ERR",
                    " Ung\u00fcltige Archivdatei."},
            {
                    "CLONE-20240-CAUSE",
                    " Im Archiv war die Datei \"{0}\" nicht enthalten, oder das Archiv wurde nicht mit dem copyConfig-Vorgang erstellt."},
            {
                    "CLONE-20240-ACTION",
                    "Stellen Sie sicher, dass die richtige Archivdatei angegeben wird."},

            {
                    "CLONE-20245-ERR",
                    " Berechtigungsdatei kann nicht im Archiv aufgenommen werden."},
            {
                    "CLONE-20245-CAUSE",
                    " Berechtigungsdatei konnte nicht erstellt werden."},
            {
                    "CLONE-20245-ACTION",
                    " \u00dcberpr\u00fcfen Sie Clone-Log und Fehlerdatei."},

            {
                    "CLONE-20247-ERR",
                    " Nicht alle Dateiberechtigungsvorg\u00e4nge sind erfolgreich."},
            {
                    "CLONE-20247-CAUSE",
                    " Einige Dateien fehlen in Oracle Home {0}."},
            {
                    "CLONE-20247-ACTION",
                    " Einzelheiten zu den fehlenden Dateien finden Sie in der Clone-Logdatei und der Berechtigungswiederherstellungs-Logdatei {0}."},

            {
                    "CLONE-20248-ERR",
                    " Die Ausf\u00fchrung der Systemvoraussetzungspr\u00fcfungen war nicht erfolgreich."},
            {
                    "CLONE-20248-CAUSE",
                    " Die folgenden Systemvoraussetzungspr\u00fcfungen waren nicht erfolgreich: {0}."},
            {
                    "CLONE-20248-ACTION",
                    " Weitere Einzelheiten \u00fcber Ausgabe und Ergebnis der Voraussetzungspr\u00fcfungen finden Sie im Clone-Log."},

            {
                    "CLONE-20249-ERR",
                    " Die Ausf\u00fchrung der Systemvoraussetzungspr\u00fcfungen wurde mit Warnungen abgeschlossen."},
            {
                    "CLONE-20249-CAUSE",
                    " Die folgenden Systemvoraussetzungspr\u00fcfungen wurden mit Warnungen abgeschlossen: {0}."},
            {
                    "CLONE-20249-ACTION",
                    " Weitere Einzelheiten \u00fcber Ausgabe und Ergebnis der Voraussetzungspr\u00fcfungen finden Sie im Clone-Log."},

            {
                    "CLONE-20250-ERR",
                    " Die Ausf\u00fchrung der Systemvoraussetzungspr\u00fcfungen wurde ohne Pr\u00fcfung einiger Voraussetzungen abgeschlossen."},
            {
                    "CLONE-20250-CAUSE",
                    " Die folgenden Systemvoraussetzungen wurden nicht gepr\u00fcft: {0}."},
            {
                    "CLONE-20250-ACTION",
                    " Weitere Einzelheiten \u00fcber Ausgabe und Ergebnis der Voraussetzungspr\u00fcfungen finden Sie im Clone-Log."},

            {
                    "CLONE-20251-ERR",
                    " Die Ausf\u00fchrung der Systemvoraussetzungspr\u00fcfungen war bei einigen oder allen Oracle Homes nicht erfolgreich."},
            {
                    "CLONE-20251-CAUSE",
                    " Einige der Systemvoraussetzungspr\u00fcfungen wurden nicht erfolgreich abgeschlossen."},
            {
                    "CLONE-20251-ACTION",
                    "Pr\u00fcfen Sie die Clone-Logs auf weitere Einzelheiten \u00fcber die Ausgabe und Ergebnisse der Voraussetzungspr\u00fcfung. " +
                            "F\u00fchren Sie den Befehl pasteBinary erneut aus, nachdem Sie die nicht erfolgreichen Voraussetzungspr\u00fcfungen korrigiert oder den Parameter '-executeSysPrereqs false' der Befehlszeile hinzugef\u00fcgt haben."},

            {
                    "CLONE-20252-ERR",
                    " Ung\u00fcltiger T2P-Aktionstyp."},
            {
                    "CLONE-20252-CAUSE",
                    " Der angegebene Aktionstyp war \"{0}\". Dieser Aktionstyp war entweder leer oder wird nicht unterst\u00fctzt."},
            {
                    "CLONE-20252-ACTION",
                    " Die unterst\u00fctzten Aktionstypen sind \"{0}\"."},

            {
                    "CLONE-20254-ERR",
                    " Cloning ist nicht m\u00f6glich."},
            {
                    "CLONE-20254-CAUSE",
                    " Oracle Home {0} enth\u00e4lt keine unterst\u00fctzten Bin\u00e4rdateien. Ursachen: {1}."},
            {
                    "CLONE-20254-ACTION",
                    " Stellen Sie sicher, dass korrekte Bin\u00e4rdateien f\u00fcr Oracle vorliegen."},

            {
                    "CLONE-20255-ERR",
                    " Cloning ist nicht m\u00f6glich."},
            {
                    "CLONE-20255-CAUSE",
                    " Oracle Home {0}, das im Argument \"-ouiparam\" angegeben wurde, war bereits beim Oracle-Bestandsverzeichnis registriert."},
            {
                    "CLONE-20255-ACTION",
                    " Geben Sie entweder ein anderes Bestandsverzeichnis oder einen anderen Oracle Home-Namen an."},

            {
                    "CLONE-20256-ERR",
                    " Es ist nicht m\u00f6glich, die Berechtigungen aller Dateien im Oracle Home zu erfassen."},
            {
                    "CLONE-20256-CAUSE",
                    " Einige der Dateien hatten nicht die richtige Berechtigung."},
            {
                    "CLONE-20256-ACTION",
                    "Weitere Einzelheiten finden Sie in der Clone-Logdatei."},

            {
                    "CLONE-20261-ERR",
                    " Ung\u00fcltiger Oracle-Bestand."},
            {
                    "CLONE-20261-CAUSE",
                    " Es gibt sechs m\u00f6gliche Ursachen f\u00fcr eine ung\u00fcltige Bestands-Pointer-Datei \"{0}\": \n" +
                            " 1. Datei war nicht vorhanden.\n" +
                            " 2. Datei hatte keine Leseberechtigung.\n" +
                            " 3. Datei mit Gr\u00f6\u00dfe Null.\n" +
                            " 4. Datei hatte keinen Pointer auf OraInventory.\n" +
                            " 5. Oracle-Bestand, der mit Datei gefunden wurde, war nicht absolut.\n" +
                            " 6. F\u00fcr den Oracle-Bestand, der in der Bestands-Pointer-Datei angegeben wurde, war keine Schreibberechtigung vorhanden.\n"},
            {
                    "CLONE-20261-ACTION",
                    " Geben Sie eine g\u00fcltige Bestands-Pointer-Datei an."},

            {
                    "CLONE-20262-ERR",
                    " Cloning ist nicht m\u00f6glich."},
            {
                    "CLONE-20262-CAUSE",
                    " Oracle Home {0} war bereits beim Oracle-Bestandsverzeichnis registriert."},
            {
                    "CLONE-20262-ACTION",
                    " Geben Sie entweder einen anderen Speicherort des Bestandsverzeichnisses oder einen anderen Speicherort f\u00fcr das neue Oracle Home an."},

            {
                    "CLONE-20263-ERR",
                    " Ung\u00fcltiger Oracle-Bestand."},
            {
                    "CLONE-20263-CAUSE",
                    " Es gibt zwei m\u00f6gliche Ursachen f\u00fcr ein ung\u00fcltiges OraInventory \"{0}\". \n" +
                            " 1. Bestand war leer.\n" +
                            " 2. Er enthielt keine g\u00fcltige inventory.xml-Datei."},
            {
                    "CLONE-20263-ACTION",
                    " Geben Sie einen g\u00fcltigen Oracle-Bestand an."},

            {
                    "CLONE-20264-ERR",
                    " Standardbestands-Pointer-Datei ist ung\u00fcltig."},
            {
                    "CLONE-20264-CAUSE",
                    " Es gibt sechs m\u00f6gliche Ursachen f\u00fcr eine Standardbestands-Pointer-Datei \\\"{0}\\\": \\n " +
                            "1. Datei war nicht vorhanden.\\n " +
                            "2. Datei hatte keine Leseberechtigung.\\n " +
                            "3. Datei mit Nullgr\u00f6\u00dfe.\\n " +
                            "4. Datei hatte keinen Pointer auf OraInventory.\\n " +
                            "5. Oracle-Bestand, der mit Datei gefunden wurde, war nicht absolut.\\n " +
                            "6. F\u00fcr den Oracle-Bestand, der in der Bestands-Pointer-Datei angegeben wurde, war keine Schreibberechtigung vorhanden.\\n"},
            {
                    "CLONE-20264-ACTION",
                    " Stellen Sie sicher, dass die Standardbestands-Pointer-Datei g\u00fcltig ist, oder geben Sie eine andere g\u00fcltige Bestands-Pointer-Datei mit dem Argument {0} an."},

            {
                    "CLONE-20265-ERR",
                    " Ung\u00fcltiges Argument."},
            {
                    "CLONE-20265-CAUSE",
                    " Argument war eine leere Zeichenfolge oder \"Null\"."},
            {
                    "CLONE-20265-ACTION",
                    " Geben Sie ein g\u00fcltiges Argument an."},


            {
                    "CLONE-20266-ERR",
                    " Das Laden von OUI und der Engine-JAR in den System-Classloader war nicht erfolgreich."},
            {
                    "CLONE-20266-CAUSE",
                    " M\u00f6gliche Ursachen:\n {0}"},
            {
                    "CLONE-20266-ACTION",
                    " Weitere Einzelheiten finden Sie im Clone-Log und der Fehlerdatei."},


            {
                    "CLONE-20269-ERR",
                    " Java Library-Pfad konnte nicht festgelegt werden."},
            {
                    "CLONE-20269-CAUSE",
                    " Es gibt vier m\u00f6gliche Ursachen: \n" +
                            " 1. Der OUI-Library-Pfad {0} war leer.\n" +
                            " 2. OUI-Library-Verzeichnisname konnte nicht gefunden werden.\n" +
                            " 3. Der oraInstaller-Library-Pfad {1} war leer.\n" +
                            " 4. Der oraInstaller-Library-Pfad {1} war fehlerhaft.\n"},
            {
                    "CLONE-20269-ACTION",
                    " Stellen Sie sicher, dass OUI und die oraInstaller-Library verf\u00fcgbar sind."},


            {
                    "CLONE-20271-ERR",
                    " Ung\u00fcltige Zeichen."},
            {
                    "CLONE-20271-CAUSE",
                    " Befehlszeileneingabe {0} enthielt einige nicht unterst\u00fctzte Zeichen."},
            {
                    "CLONE-20271-ACTION",
                    " Unterst\u00fctzte Zeichen sind \"{0}\" \n" +
                            " Diese drei Zeichen \"_.-\" sind jedoch am Anfang einer Zeichenfolge nicht zul\u00e4ssig."},


            {
                    "CLONE-20272-ERR",
                    " Ung\u00fcltiger Pfad."},
            {
                    "CLONE-20272-CAUSE",
                    " Pfad \"{0}\" war nicht absolut oder enthielt keine g\u00fcltigen Zeichen."},
            {
                    "CLONE-20272-ACTION",
                    " Unterst\u00fctzte Zeichen sind \"{0}\" \n" +
                            " Diese drei Zeichen \"_.-\" sind jedoch am Anfang einer Zeichenfolge nicht zul\u00e4ssig."},

            {
                    "CLONE-20275-ERR",
                    " Nicht gen\u00fcgend Speicherplatz f\u00fcr das Erstellen von {0}."},
            {
                    "CLONE-20275-CAUSE",
                    " Der erforderliche Mindestspeicherplatz betr\u00e4gt \"{0}\" MB, es stehen aber nur \"{1}\" MB zur Verf\u00fcgung."},
            {
                    "CLONE-20275-ACTION",
                    " Stellen Sie sicher, dass der erforderliche Mindestspeicherplatz zur Verf\u00fcgung steht."},

            {
                    "CLONE-20276-ERR",
                    " Extrahierenvorgang nicht erfolgreich."},
            {
                    "CLONE-20276-CAUSE",
                    " Entweder war kein Speicherplatz verf\u00fcgbar oder keine Schreibberechtigung vorhanden."},
            {
                    "CLONE-20276-ACTION",
                    " Weitere Einzelheiten finden Sie in der Clone-Log-Datei."},

            {
                    "CLONE-20277-ERR",
                    " Einige Dateien fehlen."},
            {
                    "CLONE-20277-CAUSE",
                    " Nach der Konfiguration wurden einige Dateien entfernt."},
            {
                    "CLONE-20277-ACTION",
                    " Weitere Einzelheiten finden Sie in der Clone-Log-Datei."},

            {
                    "CLONE-20278-ERR",
                    " Oracle Home-Konfiguration ist nicht erfolgreich."},
            {
                    "CLONE-20278-CAUSE",
                    " Einige symbolische Links haben entweder nicht \u00fcbereingestimmt oder waren nicht vorhanden."},
            {
                    "CLONE-20278-ACTION",
                    " Weitere Einzelheiten finden Sie in der Clone-Log-Datei."},

            {
                    "CLONE-20280-ERR",
                    " Oracle Home kann nicht geclont werden."},
            {
                    "CLONE-20280-CAUSE",
                    " Einige Komponenten im Oracle Home {0} konnten nicht geclont werden."},
            {
                    "CLONE-20280-ACTION",
                    " Stellen Sie sicher, dass alle Komponenten im Oracle Home geclont werden k\u00f6nnen."},

            {
                    "CLONE-20293-ERR",
                    " Oracle Home-Konfiguration ist nicht erfolgreich."},
            {
                    "CLONE-20293-CAUSE",
                    " Das OraInventory {0} aus invPtrLoc-Datei {1} hat nicht mit OraInventory {2} aus invPtrLoc-Referenzdatei {3} \u00fcbereingestimmt."},
            {
                    "CLONE-20293-ACTION",
                    " Weitere Details finden Sie in der Clonelogdatei und der Installations-CloneAction-Datei."},

            {
                    "CLONE-20294-ERR",
                    " Oracle Home-Konfiguration ist nicht erfolgreich."},
            {
                    "CLONE-20294-CAUSE",
                    " Oracle Home-Name in Datei inventory.xml nicht gefunden."},
            {
                    "CLONE-20294-ACTION",
                    " Weitere Einzelheiten finden Sie in der Clone-Log-Datei."},

            {
                    "CLONE-20299-ERR",
                    " Oracle Home-Konfiguration ist nicht erfolgreich."},
            {
                    "CLONE-20299-CAUSE",
                    " Einige Dateien ohne Leseberechtigung waren nicht vorhanden."},
            {
                    "CLONE-20299-ACTION",
                    " Weitere Einzelheiten finden Sie in der Clone-Log-Datei."},

            {
                    "CLONE-20305-ERR",
                    " Extrahierenvorgang nicht erfolgreich."},
            {
                    "CLONE-20305-CAUSE",
                    " Einige Dateien fehlten."},
            {
                    "CLONE-20305-ACTION",
                    " Weitere Einzelheiten finden Sie in der Clone-Log-Datei."},

            {
                    "CLONE-20318-ERR",
                    " Fehlendes Argument: {0}."},
            {
                    "CLONE-20318-CAUSE",
                    " Erforderliches Argument wurde in der Befehlszeile oder in der Argumentdatei nicht angegeben."},
            {
                    "CLONE-20318-ACTION",
                    " Geben Sie ein g\u00fcltiges Argument an."},

            {
                    "CLONE-20324-ERR",
                    " Nicht unterst\u00fctzte Zeichenfolge."},
            {
                    "CLONE-20324-CAUSE",
                    " Der Eingabewert \"{0}\" enthielt einige nicht zul\u00e4ssige Zeichen."},
            {
                    "CLONE-20324-ACTION",
                    " Name muss mit einem alphanumerischen Zeichen beginnen, darf nur alphanumerische Zeichen oder Unterstriche (_) oder Bindestriche (-) enthalten und muss 4 bis 30 Zeichen lang sein."},

            {
                    "CLONE-20327-ERR",
                    " Ung\u00fcltige Kennwortdatei."},
            {
                    "CLONE-20327-CAUSE",
                    " Die {0}-Kennwortdatei {1} war nicht vorhanden oder die erste Zeile enthielt kein Kennwort."},
            {
                    "CLONE-20327-ACTION",
                    " Geben Sie eine g\u00fcltige Kennwortdatei an."},

            {
                    "CLONE-20328-ERR",
                    " Ung\u00fcltiger Domain-Port."},
            {
                    "CLONE-20328-CAUSE",
                    " Der Domain-Port war ung\u00fcltig."},
            {
                    "CLONE-20328-ACTION",
                    " Geben Sie einen g\u00fcltigen Port an."},

            {
                    "CLONE-20334-ERR",
                    " Ung\u00fcltiger Speicherort f\u00fcr das Dom\u00e4nenstandardverzeichnis."},
            {
                    "CLONE-20334-CAUSE",
                    " Pfad \"{0}\" ist schreibgesch\u00fctzt."},
            {
                    "CLONE-20334-ACTION",
                    "Geben Sie einen g\u00fcltigen absoluten nicht schreibgesch\u00fctzten Pfad an."},

            {
                    "CLONE-20336-ERR",
                    " Der Speicherort f\u00fcr den Verschiebungsplan ist ung\u00fcltig."},
            {
                    "CLONE-20336-CAUSE",
                    " Es gibt drei m\u00f6gliche Ursachen: \n" +
                            " 1. Der Pfad wurde nicht angegeben.\n" +
                            " 2. Der Verschiebenplan konnte nicht gelesen werden.\n" +
                            " 3. Der Pfad war kein absoluter Pfad.\n"},
            {
                    "CLONE-20336-ACTION",
                    "Geben Sie einen g\u00fcltigen absoluten Pfad f\u00fcr den Verschiebungsplan ein."},

            {
                    "CLONE-20337-ERR",
                    " Dauerhaftes Speichern des Verschiebungsplans nicht m\u00f6glich."},
            {
                    "CLONE-20337-CAUSE",
                    " Stellen Sie sicher, dass das Verschiebungsplanverzeichnis nicht schreibgesch\u00fctzt ist. {0}"},
            {
                    "CLONE-20337-ACTION",
                    "Weitere Einzelheiten finden Sie in den Logs."},

            {
                    "CLONE-20338-ERR",
                    "Fehler beim Pr\u00fcfen der Adapter."},
            {
                    "CLONE-20338-CAUSE",
                    "Adapterpr\u00fcfung nicht erfolgreich."},
            {
                    "CLONE-20338-ACTION",
                    "Stellen Sie sicher, dass alle angegebenen Werte korrekt sind und die Domainkonfiguration g\u00fcltig ist."},

            {
                    "CLONE-20341-ERR",
                    "Fehler bei copyConfig."},
            {
                    "CLONE-20341-CAUSE",
                    "Der AdminServer ist heruntergefahren."},
            {
                    "CLONE-20341-ACTION",
                    "Stellen Sie sicher, dass der AdminServer der angegebenen Domain hochgefahren ist."},

            {
                    "CLONE-20342-ERR",
                    "Fehler beim Deployment von Adaptern."},
            {
                    "CLONE-20342-CAUSE",
                    "Deployment der Adapter nicht erfolgreich."},
            {
                    "CLONE-20342-ACTION",
                    "Stellen Sie sicher, dass der Deployment-Plan f\u00fcr {0} g\u00fcltig ist oder im Archiv vorhanden ist."},

            {
                    "CLONE-20343-ERR",
                    "Fehler beim Validieren von \"SERVER_CONFIG\"."},
            {
                    "CLONE-20343-CAUSE",
                    "Der angegebene Verschiebenplan enth\u00e4lt mehr Server als in der Quelldomain vorhanden sind."},
            {
                    "CLONE-20343-ACTION",
                    "Stellen Sie sicher, dass keine neuen Server zu dem Verschiebenplan hinzugef\u00fcgt werden."},

            {
                    "CLONE-20344-ERR",
                    "Fehler beim Validieren von \"SERVER_CONFIG\"."},
            {
                    "CLONE-20344-CAUSE",
                    "Der angegebene Server {0} ist in der Quelldomain nicht vorhanden."},
            {
                    "CLONE-20344-ACTION",
                    "Stellen Sie sicher, dass keine neuen Server zu dem Verschiebenplan hinzugef\u00fcgt werden."},

            {
                    "CLONE-20346-ERR",
                    "Fehler beim Validieren von \"SERVER_CONFIG\"."},
            {
                    "CLONE-20346-CAUSE",
                    "Angegebenes {0} {1} ist nicht g\u00fcltig."},
            {
                    "CLONE-20346-ACTION",
                    "Stellen Sie sicher, dass im Verschiebenplan g\u00fcltige Port-Nummern angegeben werden."},

            {
                    "CLONE-20347-ERR",
                    "Fehler beim Validieren von \"DATASOURCE\"."},
            {
                    "CLONE-20347-CAUSE",
                    "Der angegebene Verschiebenplan enth\u00e4lt mehr Datenquellen als in der Quelldomain vorhanden sind."},
            {
                    "CLONE-20347-ACTION",
                    "Stellen Sie sicher, dass keine neuen Datenquellen zu dem Verschiebenplan hinzugef\u00fcgt werden."},

            {
                    "CLONE-20348-ERR",
                    "Fehler beim Validieren von \"DATASOURCE\"."},
            {
                    "CLONE-20348-CAUSE",
                    "Die angegebene Datenquelle {0} ist in der Quelldomain nicht vorhanden."},
            {
                    "CLONE-20348-ACTION",
                    "Stellen Sie sicher, dass keine neuen Datenquellen zu dem Verschiebenplan hinzugef\u00fcgt werden."},

            {
                    "CLONE-20349-ERR",
                    "Fehler beim Validieren von \"DATASOURCE\"."},
            {
                    "CLONE-20349-CAUSE",
                    "Einige der erforderlichen Parameter der Datenquelle {0} fehlen im Verschiebenplan."},
            {
                    "CLONE-20349-ACTION",
                    "Stellen Sie sicher, dass im Verschiebenplan g\u00fcltige Werte angegeben werden."},

            {
                    "CLONE-20350-ERR",
                    "Fehler beim Validieren von \"MACHINE_CONFIG\"."},
            {
                    "CLONE-20350-CAUSE",
                    "Der angegebene Verschiebenplan enth\u00e4lt mehr Rechner als in der Quelldomain vorhanden sind."},
            {
                    "CLONE-20350-ACTION",
                    "Stellen Sie sicher, dass keine neuen Rechner zu dem Verschiebenplan hinzugef\u00fcgt werden."},

            {
                    "CLONE-20351-ERR",
                    "Fehler beim Validieren von \"MACHINE_CONFIG\"."},
            {
                    "CLONE-20351-CAUSE",
                    "Die angegebene Rechner-ID {0} ist in dem Quellverschiebenplan nicht vorhanden."},
            {
                    "CLONE-20351-ACTION",
                    "Stellen Sie sicher, dass keine neuen Rechner zu dem Verschiebenplan hinzugef\u00fcgt werden. Stellen Sie au\u00dferdem sicher, dass \"configProperty\"-ID nicht ge\u00e4ndert wird."},
            {
                    "CLONE-20352-ERR",
                    "Fehler beim Validieren von \"MACHINE_CONFIG\"."},
            {
                    "CLONE-20352-CAUSE",
                    "Angegebener Port {0} ist unzul\u00e4ssig."},
            {
                    "CLONE-20352-ACTION",
                    "Stellen Sie sicher, dass im Verschiebenplan g\u00fcltige Port-Nummern angegeben werden."},

            {
                    "CLONE-20353-ERR",
                    "Fehler beim Exportieren von Metadaten."},
            {
                    "CLONE-20353-CAUSE",
                    "MDS-Metadatenexport nicht erfolgreich."},
            {
                    "CLONE-20353-ACTION",
                    "Stellen Sie sicher, dass alle Server in der angegebenen Domain gestartet sind."},

            {
                    "CLONE-20354-ERR",
                    "Server konnte nicht gestartet werden."},
            {
                    "CLONE-20354-CAUSE",
                    "MDS-Metadaten konnten nicht importiert werden. Server {0} konnte nicht gestartet werden"},
            {
                    "CLONE-20354-ACTION",
                    "Stellen Sie sicher, dass im Verschiebenplan g\u00fcltige Werte angegeben werden und dass das Archiv g\u00fcltig ist."},

            {
                    "CLONE-20355-ERR",
                    "Fehler beim Importieren von Metadaten."},
            {
                    "CLONE-20355-CAUSE",
                    "MDS-Metadatenimport nicht erfolgreich."},
            {
                    "CLONE-20355-ACTION",
                    "Stellen Sie sicher, dass im Verschiebenplan g\u00fcltige Werte angegeben werden und dass das Archiv g\u00fcltig ist."},

            {
                    "CLONE-20357-ERR",
                    "Befehlszeilenparameter haben nicht mit dem Skript \u00fcbereingestimmt."},
            {
                    "CLONE-20357-CAUSE",
                    "Die f\u00fcr diesen Befehl verwendeten Parameter wurden vom falschen Skript aufgerufen."},
            {
                    "CLONE-20357-ACTION",
                    "Verwenden Sie die Option \"-help\", um die zul\u00e4ssigen Parameter anzuzeigen."},

            {
                    "CLONE-20361-ERR",
                    "Fehler bei der Ausf\u00fchrung des WebLogic-Skripts zur Konfiguration von Adapter- und Anwendungs-Deployments."},
            {
                    "CLONE-20361-CAUSE",
                    "Entweder sind die im Verschiebeplan angegebenen Werte nicht korrekt, oder die Endpunkte sind in Adapter- oder Anwendungs-Deployment-Pl\u00e4nen nicht richtig konfiguriert."},
            {
                    "CLONE-20361-ACTION",
                    "Weitere Einzelheiten finden Sie in den t2P-Logs"},


            {
                    "CLONE-20362-ERR",
                    "Verbindung zum AdminServer konnte nicht hergestellt werden."},
            {
                    "CLONE-20362-CAUSE",
                    "AdminServer konnte nicht gestartet werden. Stellen Sie sicher, dass die im Verschiebenplan angegebenen AdminServer-Parameter korrekt sind."},
            {
                    "CLONE-20362-ACTION",
                    "Pr\u00fcfen Sie die AdminServer-Logs."},


            {
                    "CLONE-20363-ERR",
                    "Deployment der Adapter nicht erfolgreich."},
            {
                    "CLONE-20363-CAUSE",
                    "Das erneute Deployment des Adapters war nicht erfolgreich. Stellen Sie sicher, dass alle Werte korrekt in den Verschiebenpl\u00e4nen angegeben sind und dass \"READ_ONLY\"-Eigenschaften nicht ge\u00e4ndert werden."},
            {
                    "CLONE-20363-ACTION",
                    "Pr\u00fcfen Sie die t2p-Logs auf weitere Details."},


            {
                    "CLONE-20364-ERR",
                    "OPSS-Daten {0} nicht erfolgreich."},
            {
                    "CLONE-20364-CAUSE",
                    "Ausf\u00fchrung des OPSS-Datenmigrationsskripts war nicht erfolgreich."},
            {
                    "CLONE-20364-ACTION",
                    "Pr\u00fcfen Sie die t2p-Logs auf weitere Details."},


            {
                    "CLONE-20365-ERR",
                    "Fehler beim Ausf\u00fchren des WebLogic-Skripts f\u00fcr die Konfiguration des Servers, des Clusters, der Datenquelle und des Authentikators."},
            {
                    "CLONE-20365-CAUSE",
                    "Die in dem Verschiebenplan angegebenen Werte sind nicht korrekt, einige \"READ_ONLY\"-Eigenschaften in den Verschiebenpl\u00e4nen wurden ge\u00e4ndert oder ein interner Fehler ist aufgetreten."},
            {
                    "CLONE-20365-ACTION",
                    "Weitere Einzelheiten finden Sie in den t2p-Logs. Stellen Sie sicher, dass die Werte in den Verschiebenpl\u00e4nen korrekt sind."},

            {
                    "CLONE-20366-ERR",
                    "Dekomprimieren der Domain war nicht erfolgreich."},
            {
                    "CLONE-20366-CAUSE",
                    "Stellen Sie sicher, dass die angegebenen Werte korrekt sind."},
            {
                    "CLONE-20366-ACTION",
                    "Pr\u00fcfen Sie die t2p-Logs auf weitere Details."},


            {
                    "CLONE-20367-ERR",
                    "Parsen des Verschiebungsplans war nicht erfolgreich."},
            {
                    "CLONE-20367-CAUSE",
                    "Die angegebene Datei ist kein g\u00fcltiger Verschiebenplan oder der Verschiebenplan ist besch\u00e4digt."},
            {
                    "CLONE-20367-ACTION",
                    "Stellen Sie sicher, dass der Verschiebenplan eine g\u00fcltige XML-Datei ist. "},

            {
                    "CLONE-20368-ERR",
                    "Komprimieren der Domain war nicht erfolgreich."},
            {
                    "CLONE-20368-CAUSE",
                    "Stellen Sie sicher, dass die angegebenen Werte korrekt sind."},
            {
                    "CLONE-20368-ACTION",
                    "Pr\u00fcfen Sie die t2p-Logs auf weitere Details."},

            {
                    "CLONE-20369-ERR",
                    "Ung\u00fcltiges Domainanwendungsverzeichnis."},
            {
                    "CLONE-20369-CAUSE",
                    " Pfad \"{0}\" ist schreibgesch\u00fctzt."},
            {
                    "CLONE-20369-ACTION",
                    " Geben Sie einen g\u00fcltigen absoluten, nicht schreibgesch\u00fctzten Pfad an, und stellen Sie bei UNIX sicher, dass der Benutzer, der das Tool ausf\u00fchrt, und der Eigent\u00fcmer des Domain-Homeverzeichnisses identisch sind."},


            {
                    "CLONE-20370-ERR",
                    "Ung\u00fcltiges Domainanwendungsverzeichnis."},
            {
                    "CLONE-20370-CAUSE",
                    " Verzeichnis \"{0}\" ist nicht leer."},
            {
                    "CLONE-20370-ACTION",
                    " Geben Sie ein g\u00fcltiges nicht vorhandenes oder ein leeres Verzeichnis an."},


            {
                    "CLONE-20371-ERR",
                    " Ung\u00fcltiges Domainverzeichnis."},
            {
                    "CLONE-20371-CAUSE",
                    " Verzeichnis \"{0}\" ist nicht leer."},
            {
                    "CLONE-20371-ACTION",
                    " Geben Sie ein g\u00fcltiges nicht vorhandenes oder ein leeres Verzeichnis an."},


            {
                    "CLONE-20372-ERR",
                    " Validierung des Serverports war nicht erfolgreich."},
            {
                    "CLONE-20372-CAUSE",
                    " Ports der folgenden Server - {0} - sind nicht verf\u00fcgbar."},
            {
                    "CLONE-20372-ACTION",
                    " Geben Sie g\u00fcltige freie Ports an."},

            {
                    "CLONE-20373-ERR",
                    " Auf das tempor\u00e4re Systemverzeichnis kann nicht zugegriffen werden."},
            {
                    "CLONE-20373-CAUSE",
                    " Das tempor\u00e4re Systemverzeichnis \"{0}\" verf\u00fcgt \u00fcber keine Schreibberechtigung."},
            {
                    "CLONE-20373-ACTION",
                    " Vergewissern Sie sich, dass das tempor\u00e4re Systemverzeichnis \u00fcber eine Schreibberechtigung verf\u00fcgt."},

            {
                    "CLONE-20375-ERR",
                    " Ung\u00fcltiges Oracle Home."},
            {
                    "CLONE-20375-CAUSE",
                    " Die f\u00fcr das Clonen erforderlichen Dateien wurden nicht im Oracle Home-Verzeichnis {0} gefunden."},
            {
                    "CLONE-20375-ACTION",
                    " Stellen Sie sicher, dass das Oracle Home die f\u00fcr das Clonen erforderlichen Dateien enth\u00e4lt."},

            {
                    "CLONE-20377-ERR",
                    " Fehler beim Anhalten von {0} Managed Server."},
            {
                    "CLONE-20377-CAUSE",
                    " Entweder waren die Zugangsdaten nicht korrekt oder der Managed Server war nicht gestartet."},
            {
                    "CLONE-20377-ACTION",
                    " F\u00fcr weitere Informationen \u00fcberpr\u00fcfen Sie die Server-Logs."},

            {
                    "CLONE-20383-ERR",
                    " Ung\u00fcltiger Speicherort f\u00fcr das Verzeichnis des Verschiebungsplans."},
            {
                    "CLONE-20383-CAUSE",
                    " Der Pfad {0} war ein leerer String oder kein absoluter Pfad."},
            {
                    "CLONE-20383-ACTION",
                    " Geben Sie einen absoluten Pfad f\u00fcr das Verzeichnis des Verschiebenplans an."},

            {
                    "CLONE-20384-ERR",
                    " Obligatorischer Parameter fehlt."},
            {
                    "CLONE-20384-CAUSE",
                    " Parameter \"planDirLoc(pdl)\" fehlt im Befehl extractMovePlan."},
            {
                    "CLONE-20384-ACTION",
                    " Geben Sie den Parameter \"planDirLoc(pdl)\" f\u00fcr den Befehl extractMovePlan an."},

            {
                    "CLONE-20385-ERR",
                    "Fehler beim Validieren von \"MACHINE_CONFIG\"."},
            {
                    "CLONE-20385-CAUSE",
                    "Der angegebene Name {0} f\u00fcr den Rechner {1} ist nicht g\u00fcltig."},
            {
                    "CLONE-20385-ACTION",
                    "Geben Sie einen g\u00fcltigen Rechnernamen an."},


            {
                    "CLONE-20386-ERR",
                    " Oracle Home kann nicht geclont werden."},
            {
                    "CLONE-20386-CAUSE",
                    " Die Datei Install.properties in Oracle Home {0} enthielt nicht die richtigen Eintr\u00e4ge f\u00fcr ein Cloning."},
            {
                    "CLONE-20386-ACTION",
                    " Stellen Sie sicher, dass install.properties die korrekten Eintr\u00e4ge enth\u00e4lt."},

            {
                    "CLONE-20387-ERR",
                    "Fehler beim Validieren von \"CLUSTER_CONFIG\"."},
            {
                    "CLONE-20387-CAUSE",
                    "Der angegebene Verschiebenplan hatte mehr Cluster als in der Quelldomain vorhanden."},
            {
                    "CLONE-20387-ACTION",
                    "Stellen Sie sicher, dass keine neuen Cluster zu dem Verschiebenplan hinzugef\u00fcgt werden."},

            {
                    "CLONE-20388-ERR",
                    "Fehler beim Validieren von \"CLUSTER_CONFIG\"."},
            {
                    "CLONE-20388-CAUSE",
                    "Das angegebene Cluster {0} war im Quellverschiebenplan nicht vorhanden."},
            {
                    "CLONE-20388-ACTION",
                    "Stellen Sie sicher, dass keine neuen Cluster zu dem Verschiebenplan hinzugef\u00fcgt werden und dass die \"READ_ONLY\"-Eigenschaften nicht ge\u00e4ndert werden."},
            {
                    "CLONE-20389-ERR",
                    "Fehler beim Validieren von \"CLUSTER_CONFIG\"."},
            {
                    "CLONE-20389-CAUSE",
                    "Der angegebene Name {0} f\u00fcr das Cluster war nicht g\u00fcltig."},
            {
                    "CLONE-20389-ACTION",
                    "Geben Sie einen g\u00fcltigen Rechnernamen an."},

            {
                    "CLONE-20390-ERR",
                    "Fehler beim Validieren von \"CLUSTER_CONFIG\"."},
            {
                    "CLONE-20390-CAUSE",
                    "Der angegebene Clustertyp \"{0}\" f\u00fcr Cluster {1} war nicht g\u00fcltig."},
            {
                    "CLONE-20390-ACTION",
                    "G\u00fcltige Werte sind \"unicast\" und \"multicast\"."},

            {
                    "CLONE-20391-ERR",
                    "Fehler beim Validieren von \"CLUSTER_CONFIG\"."},
            {
                    "CLONE-20391-CAUSE",
                    "Der angegebene Port {0} war nicht g\u00fcltig."},
            {
                    "CLONE-20391-ACTION",
                    "Stellen Sie sicher, dass im Verschiebenplan g\u00fcltige Port-Nummern angegeben werden."},


            {
                    "CLONE-20392-ERR",
                    " Die Validierung des Domain-Homes war nicht erfolgreich."},
            {
                    "CLONE-20392-CAUSE",
                    " Die folgende Datei {0} war unter dem Domain-Home nicht vorhanden."},
            {
                    "CLONE-20392-ACTION",
                    "Geben Sie ein g\u00fcltiges Domainverzeichnis an."},

            {
                    "CLONE-20393-ERR",
                    "Fehler beim Validieren des Befehlszeilenparameters \"{0}\"."},
            {
                    "CLONE-20393-CAUSE",
                    "Pfad {0} war entweder nicht absolut oder nicht vorhanden."},
            {
                    "CLONE-20393-ACTION",
                    "Geben Sie einen absoluten Pfad f\u00fcr den Befehlszeilenparameter \"{0}\" an"},

            {
                    "CLONE-20394-ERR",
                    " Ung\u00fcltiger Speicherort f\u00fcr das Dom\u00e4nenstandardverzeichnis."},
            {
                    "CLONE-20394-CAUSE",
                    " Der Pfad \"{0}\" ist nicht absolut oder kein leeres Verzeichnis."},
            {
                    "CLONE-20394-ACTION",
                    " Geben Sie einen g\u00fcltigen absoluten Pfad an."},

            {
                    "CLONE-20395-ERR",
                    " Ung\u00fcltiger Speicherort f\u00fcr das Dom\u00e4nenstandardverzeichnis."},
            {
                    "CLONE-20395-CAUSE",
                    " Der Pfad \"{0}\" kann nicht gelesen werden."},
            {
                    "CLONE-20395-ACTION",
                    " Geben Sie einen g\u00fcltigen absoluten Pfad an."},


            {
                    "CLONE-20396-ERR",
                    " Die Validierung des Domain-Homes war nicht erfolgreich."},
            {
                    "CLONE-20396-CAUSE",
                    " Es wurde versucht, T2P von \"{0}\"-Domain durchzuf\u00fchren. Das angegebene Domain-Home \"{1}\" war keine \"{0}\"-Domain."},
            {
                    "CLONE-20396-ACTION",
                    "Geben Sie ein g\u00fcltiges Domainverzeichnis an."},


            {
                    "CLONE-20397-ERR",
                    " Fehler beim Validieren von \"RDBMS-Sicherheitsspeicher\"."},
            {
                    "CLONE-20397-CAUSE",
                    " RDBMS-Sicherheitsspeicher war in Quelldomain nicht aktiviert"},
            {
                    "CLONE-20397-ACTION",
                    "Stellen Sie sicher, dass keine neuen Abschnitte zu dem Verschiebenplan hinzugef\u00fcgt werden."},

            {
                    "CLONE-20398-ERR",
                    " Fehler beim Validieren von \"RDBMS-Sicherheitsspeicher\"."},
            {
                    "CLONE-20398-CAUSE",
                    "{0} f\u00fcr RDBMS-Sicherheitsspeicher war nicht g\u00fcltig."},
            {
                    "CLONE-20398-ACTION",
                    "Geben Sie einen g\u00fcltigen Wert f\u00fcr {0} an."},


            {
                    "CLONE-20399-ERR",
                    "Oracle Home, das vom Domain-Home verwendet wird, konnte nicht ermittelt werden."},
            {
                    "CLONE-20399-CAUSE",
                    "Oracle Home-Informationen waren in \\\"{0}\\\"-Datei unter dem Domain-Home nicht vorhanden."},
            {
                    "CLONE-20399-ACTION",
                    "Stellen Sie sicher, dass das angegebene Domain-Home mit einem g\u00fcltigen Oracle Home verkn\u00fcpft ist."},

            {
                    "CLONE-20400-ERR",
                    "Validierung des Quell-Oracle Home-Verzeichnisses war nicht erfolgreich."},
            {
                    "CLONE-20400-CAUSE",
                    "Das Quell-Oracle Home \"{0}\" stimmt nicht mit dem Oracle Home \"{1}\" \u00fcberein, das vom Domain-Home \"{2}\" verwendet wird."},
            {
                    "CLONE-20400-ACTION",
                    "Geben Sie das Oracle Home an, das in der \"{0}\"-Datei unter dem Domain-Home angegeben wird."},


            {
                    "CLONE-20402-ERR",
                    " Die Verschiebenplandatei ist ung\u00fcltig."},
            {
                    "CLONE-20402-CAUSE",
                    " Die XML-Datei war kein g\u00fcltiger Verschiebenplan mit mehreren Archiven."},
            {
                    "CLONE-20402-ACTION",
                    " Geben Sie eine g\u00fcltige XML-Datei f\u00fcr den Verschiebenplan mit mehreren Archiven an."},

            {
                    "CLONE-20403-ERR",
                    "Export des Anwendungs-Deployment-Plans konnte nicht abgeschlossen werden."},
            {
                    "CLONE-20403-CAUSE",
                    "Fehler beim Pr\u00fcfen der Anwendungen f\u00fcr benutzerdefinierten Deployment-Plan."},
            {
                    "CLONE-20403-ACTION",
                    "Weitere Einzelheiten finden Sie in den Logs."},

            {
                    "CLONE-20404-ERR",
                    "Fehler beim Deployment der Anwendungen mit benutzerdefiniertem Deployment-Plan."},
            {
                    "CLONE-20404-CAUSE",
                    "Anwendungs-Deployment nicht erfolgreich."},
            {
                    "CLONE-20404-ACTION",
                    "Stellen Sie sicher, dass der Deployment-Plan f\u00fcr {0} g\u00fcltig bzw. im Archiv vorhanden ist."},


            {
                    "CLONE-20405-ERR",
                    "Anwendungs-Deployment nicht erfolgreich."},
            {
                    "CLONE-20405-CAUSE",
                    "Das erneute Deployment der Anwendung war nicht erfolgreich. Stellen Sie sicher, dass alle Werte korrekt in den Verschiebenpl\u00e4nen angegeben sind und dass \"READ_ONLY\"-Eigenschaften nicht ge\u00e4ndert wurden."},
            {
                    "CLONE-20405-ACTION",
                    "Pr\u00fcfen Sie die t2p-Logs auf weitere Details."},


            {
                    "CLONE-20406-ERR",
                    " Ung\u00fcltiger Speicherort f\u00fcr das Verzeichnis des Verschiebungsplans."},
            {
                    "CLONE-20406-CAUSE",
                    " Der Pfad {0} war ein leerer String oder kein absoluter Pfad."},
            {
                    "CLONE-20406-ACTION",
                    " Geben Sie einen absoluten Pfad f\u00fcr das Verzeichnis des Verschiebenplans an."},

            {
                    "CLONE-20407-ERR",
                    " Ung\u00fcltiger Speicherort f\u00fcr das Verzeichnis des Verschiebungsplans."},
            {
                    "CLONE-20407-CAUSE",
                    " Der Speicherort des Verschiebungsplanverzeichnisses war leer."},
            {
                    "CLONE-20407-ACTION",
                    " Geben Sie einen absoluten Pfad f\u00fcr das Verzeichnis des Verschiebenplans an."},


            {
                    "CLONE-20409-ERR",
                    "OPSS-Konfiguration nicht erfolgreich."},
            {
                    "CLONE-20409-CAUSE",
                    "Die angegebenen LDAP-Details waren entweder falsch, oder LDAP wurde nicht ausgef\u00fchrt. "},
            {
                    "CLONE-20409-ACTION",
                    "Stellen Sie sicher, dass die LDAP-Details korrekt sind und dass LDAP ausgef\u00fchrt wird."},


            {
                    "CLONE-20410-ERR",
                    " Die Verschiebenplandatei ist ung\u00fcltig."},
            {
                    "CLONE-20410-CAUSE",
                    " Die angegebene Datei war keine g\u00fcltige XML-Verschiebungsplandatei."},
            {
                    "CLONE-20410-ACTION",
                    " Geben Sie eine g\u00fcltige XML-Verschiebungsplandatei an."},


            {
                    "CLONE-20412-ERR",
                    "Nicht gen\u00fcgend Argumente."},
            {
                    "CLONE-20412-CAUSE",
                    " Es wurde versucht, Vorgang \"{0}\" auszuf\u00fchren. Kein Argument wurde angegeben aus den folgenden unterst\u00fctzten Argumenten: \"{1}\"."},
            {
                    "CLONE-20412-ACTION",
                    " Geben Sie g\u00fcltige Argumente an."},

            {
                    "CLONE-20413-ERR",
                    " Nicht unterst\u00fctzte Befehlsargument(e)."},
            {
                    "CLONE-20413-CAUSE",
                    " Es wurde versucht, den Vorgang \"{0}\" auszuf\u00fchren. Auf dieser BS-Plattform werden einige der Argumente von diesem Vorgang nicht unterst\u00fctzt. Die unterst\u00fctzten Argumente sind: \"{1}\"."},
            {
                    "CLONE-20413-ACTION",
                    " Geben Sie g\u00fcltige Argumente an."},


            {
                    "CLONE-20414-ERR",
                    " Nicht unterst\u00fctzte Befehlsargument(e)."},
            {
                    "CLONE-20414-CAUSE",
                    " Es wurde versucht, den Vorgang \"{0}\" von \"{1}\" auszuf\u00fchren. Einige der Argumente werden von diesem Vorgang nicht unterst\u00fctzt. Die unterst\u00fctzten Argumente sind: \"{2}\"."},
            {
                    "CLONE-20414-ACTION",
                    " Geben Sie g\u00fcltige Argumente an."},

            {
                    "CLONE-20415-ERR",
                    "Nicht gen\u00fcgend Argumente."},
            {
                    "CLONE-20415-CAUSE",
                    " Es wurde versucht, Vorgang \"{0}\" von \"{1}\" auszuf\u00fchren. Folgende erforderliche Argumente fehlten: \"{2}\"."},
            {
                    "CLONE-20415-ACTION",
                    "Geben Sie die erforderlichen Argumente an."},

            {
                    "CLONE-20416-ERR",
                    " Ung\u00fcltige Kombination von Argumenten."},
            {
                    "CLONE-20416-CAUSE",
                    " Es wurde versucht, Vorgang \"{0}\" vom Typ \"{1}\" auszuf\u00fchren."},
            {
                    "CLONE-20416-ACTION",
                    " Geben Sie g\u00fcltige Argumente f\u00fcr einen bestimmten Typ an."},

            {
                    "CLONE-20417-ERR",
                    " Nicht gen\u00fcgend Argumente zum Festlegen des genauen Vorgangs."},
            {
                    "CLONE-20417-CAUSE",
                    " Es wurde versucht, Vorgang \"{0}\" auszuf\u00fchren. Der Vorgangstyp kann anhand der angegebenen Argumente nicht bestimmt werden. Die unterst\u00fctzten Argumente f\u00fcr diesen Vorgang lauten: \"{1}\"."},
            {
                    "CLONE-20417-ACTION",
                    " Geben Sie g\u00fcltige Argumente an."},

            {
                    "CLONE-20418-ERR",
                    " Ung\u00fcltiger Pfad."},
            {
                    "CLONE-20418-CAUSE",
                    " Der f\u00fcr Argument \"{0}\" angegebene Wert war \"{1}\". Es gibt f\u00fcnf m\u00f6gliche Ursachen: \n" +
                            " 1. Der Pfad war kein absoluter Pfad.\n" +
                            " 2. Der Pfad war nicht vorhanden.\n" +
                            " 3. Der Pfad repr\u00e4sentierte keine Datei.\n" +
                            " 4. Die Datei hatte keine Leseberechtigung.\n" +
                            " 5. Die Dateigr\u00f6\u00dfe war null.\n"},
            {
                    "CLONE-20418-ACTION",
                    " Geben Sie einen g\u00fcltigen Pfad an."},

            {
                    "CLONE-20419-ERR",
                    " Ung\u00fcltiger Pfad."},
            {
                    "CLONE-20419-CAUSE",
                    " Der f\u00fcr Argument \\\"{0}\\\" angegebene Wert war \\\"{1}\\\". Es gibt sechs m\u00f6gliche Ursachen:\\n" +
                            " 1. Der Pfad war kein absoluter Pfad.\\n" +
                            " 2. Der Pfad war nicht vorhanden.\\n" +
                            " 3. Der Pfad war kein Verzeichnis.\\n" +
                            " 4. Das Verzeichnis war leer.\\n" +
                            " 5. Das von dem Pfad dargestellte Verzeichnis hatte keine Leseberechtigung.\\n" +
                            " 6. Bei einer UNIX-Umgebung hatte das von dem Pfad dargestellte Verzeichnis keine \\\"executable\\\"-Berechtigung."},
            {
                    "CLONE-20419-ACTION",
                    " Geben Sie einen g\u00fcltigen Pfad an."},

            {
                    "CLONE-20420-ERR",
                    " Ung\u00fcltiger Pfad."},
            {
                    "CLONE-20420-CAUSE",
                    "Der f\u00fcr das Argument \"{0}\" angegebene Wert war \"{1}\". Es gibt vier m\u00f6gliche Ursachen: \n" +
                            " 1. Der Pfad war kein absoluter Pfad.\n" +
                            " 2. Der Pfad war bereits vorhanden.\n" +
                            " 3. F\u00fcr das \u00fcbergeordnete Verzeichnis lag keine Schreibberechtigung vor.\n" +
                            " 4. In einer UNIX-Umgebung lag keine Ausf\u00fchrungsberechtigung f\u00fcr das vorhandene Verzeichnis vor."},
            {
                    "CLONE-20420-ACTION",
                    "Geben Sie einen absoluten Pfad an, und stellen Sie sicher, dass dieser nicht vorhanden ist, und dass das \u00fcbergeordnete Verzeichnis nicht schreibgesch\u00fctzt ist."},

            {
                    "CLONE-20421-ERR",
                    " Ung\u00fcltige Ganzzahl."},
            {
                    "CLONE-20421-CAUSE",
                    " Der f\u00fcr Argument \"{0}\" angegebene Wert war \"{1}\" und keine g\u00fcltige positive Ganzzahl."},
            {
                    "CLONE-20421-ACTION",
                    " Geben Sie eine g\u00fcltige positive Ganzzahl an."},

            {
                    "CLONE-20422-ERR",
                    " Ung\u00fcltiger boolescher Wert."},
            {
                    "CLONE-20422-CAUSE",
                    " Der f\u00fcr Argument \"{0}\" angegebene Wert war \"{1}\" und kein boolescher Wert."},
            {
                    "CLONE-20422-ACTION",
                    " Geben Sie entweder \"true\" oder \"false\" an."},

            {
                    "CLONE-20423-ERR",
                    " Ung\u00fcltige Kennwortdatei."},
            {
                    "CLONE-20423-CAUSE",
                    " Der f\u00fcr Argument \"{0}\" angegebene Wert war \"{1}\". Es gibt sechs m\u00f6gliche Ursachen: \n" +
                            " 1. Der Pfad war kein absoluter Pfad.\n" +
                            " 2. Der Pfad war nicht vorhanden.\n" +
                            " 3. Der Pfad repr\u00e4sentierte keine Datei.\n" +
                            " 4. Die Datei hatte keine Leseberechtigung.\n" +
                            " 5. Die Dateigr\u00f6\u00dfe war null.\n" +
                            " 6. Die Datei enthielt keine erste Zeile als Kennwort."},
            {
                    "CLONE-20423-ACTION",
                    " Geben Sie eine g\u00fcltige Kennwortdatei an."},

            {
                    "CLONE-20424-ERR",
                    " Ung\u00fcltiger Pfad."},
            {
                    "CLONE-20424-CAUSE",
                    "Der f\u00fcr das Argument \"{0}\" angegebene Wert war \"{1}\". Es gibt f\u00fcnf m\u00f6gliche Ursachen: \n" +
                            " 1. Der Pfad war kein absoluter Pfad.\n" +
                            " 2. Der Pfad war bereits vorhanden, das Verzeichnis war jedoch nicht leer.\n" +
                            " 3. Der Pfad war nicht vorhanden. Es konnten nicht alle nicht vorhandenen Verzeichnisse erstellt werden.\n" +
                            " 4. Der Pfad war bereits vorhanden, es lag jedoch keine Schreibberechtigung f\u00fcr diesen vor.\n" +
                            " 5. In einer UNIX-Umgebung lag keine Ausf\u00fchrungsberechtigung f\u00fcr das vorhandene Verzeichnis vor."},
            {
                    "CLONE-20424-ACTION",
                    "Geben Sie den absoluten Pfad f\u00fcr ein nicht vorhandenes oder ein vorhandenes leeres Verzeichnis an, und stellen Sie sicher, dass dieses nicht schreibgesch\u00fctzt ist"},

            {
                    "CLONE-20425-ERR",
                    " Archivdatei wurde nicht angegeben."},
            {
                    "CLONE-20425-CAUSE",
                    " Es wurde versucht, Vorgang \"{0}\" auszuf\u00fchren. Archivdatei ist ein obligatorisches Argument."},
            {
                    "CLONE-20425-ACTION",
                    " Geben Sie eine g\u00fcltige Archivdatei an."},

            {
                    "CLONE-20426-ERR",
                    " Archivdatei ist ung\u00fcltig."},
            {
                    "CLONE-20426-CAUSE",
                    " Diese Datei war f\u00fcr Vorgang \"{0}\" ung\u00fcltig. Dieses Archiv wurde nicht mit T2P-Vorgang \"{1}\" erstellt."},
            {
                    "CLONE-20426-ACTION",
                    " Geben Sie eine g\u00fcltige Archivdatei an."},

            {
                    "CLONE-20427-ERR",
                    " Oracle Home ist ung\u00fcltig."},
            {
                    "CLONE-20427-CAUSE",
                    " Es wurde versucht, den Vorgang \\\"{0}\\\" von \\\"{1}\\\"-Domain auszuf\u00fchren. Die folgende Datei {2} war unter dem Ziel-Oracle Home nicht vorhanden."},
            {
                    "CLONE-20427-ACTION",
                    " Geben Sie ein g\u00fcltiges Oracle Home an."},

            {
                    "CLONE-20429-ERR",
                    " Oracle Home ist ung\u00fcltig."},
            {
                    "CLONE-20429-CAUSE",
                    " Es wurde versucht, den \"{0}\"-Vorgang von \"{1}\" auszuf\u00fchren. Oracle Home \"{2}\" war ung\u00fcltig."},
            {
                    "CLONE-20429-ACTION",
                    " Geben Sie einen g\u00fcltigen Oracle Home-Speicherort an."},

            {
                    "CLONE-20430-ERR",
                    " Ung\u00fcltiger Zeichenfolgenwert."},
            {
                    "CLONE-20430-CAUSE",
                    " Der f\u00fcr Argument \"{0}\" angegebene Wert war \"{1}\" und kein g\u00fcltiger Zeichenfolgenwert."},
            {
                    "CLONE-20430-ACTION",
                    " Geben Sie einen nicht leeren Wert an."},

            {
                    "CLONE-20432-ERR",
                    " Ung\u00fcltiger Pfad."},
            {
                    "CLONE-20432-CAUSE",
                    "Der f\u00fcr das Argument \"{0}\" angegebene Wert war \"{1}\". Es gibt f\u00fcnf m\u00f6gliche Ursachen: \n" +
                            " 1. Der Pfad war kein absoluter Pfad.\n" +
                            " 2. Der Pfad war bereits vorhanden, es handelte sich jedoch nicht um ein Verzeichnis.\n" +
                            " 3. Der Pfad war nicht vorhanden. Es konnten nicht alle Verzeichnisse erstellt werden.\n" +
                            " 4. Der Pfad war bereits vorhanden, es lag jedoch keine Schreibberechtigung f\u00fcr diesen vor.\n" +
                            " 5. In einer UNIX-Umgebung lag keine Ausf\u00fchrungsberechtigung f\u00fcr das vorhandene Verzeichnis vor."},
            {
                    "CLONE-20432-ACTION",
                    "Geben Sie den absoluten Pfad f\u00fcr ein Verzeichnis an, und stellen Sie sicher, dass dieses nicht schreibgesch\u00fctzt ist."},

            {
                    "CLONE-20434-ERR",
                    "Ung\u00fcltiger Name von Ziel-Oracle Home."},
            {
                    "CLONE-20434-CAUSE",
                    " Es gibt zwei m\u00f6gliche Ursachen f\u00fcr den ung\u00fcltigen Namen des Ziel-Oracle Homes {0}:\\n" +
                            "1. Der Name des Ziel-Oracle Homes war zu kurz oder zu lang.\\n" +
                            "2. Ziel-Oracle Home-Name enthielt nicht unterst\u00fctzte Zeichen."},
            {
                    "CLONE-20434-ACTION",
                    " Geben Sie einen g\u00fcltigen Ziel-Oracle-Home-Namen an."},

            {
                    "CLONE-20444-ERR",
                    "Nicht\u00fcbereinstimmung zwischen Archivdatei und archiv\u00fcbergreifendem Verschiebungsplan."},

            {
                    "CLONE-20444-CAUSE",
                    "Die bei diesem pasteConfig-Vorgang verwendete Archivdatei wurde beim Ausf\u00fchren des extractMovePlan-Befehls nicht bereitgestellt."},
            {
                    "CLONE-20444-ACTION",
                    "F\u00fchren Sie durch Bereitstellen der Archivdatei {0} und anderen w\u00e4hrend des copyConfig-Vorgangs erstellten Archivdateien den extractMovePlan-Befehl erneut aus."},

            {
                    "CLONE-20508-ERR",
                    " Ung\u00fcltiges Home-Verzeichnis des Zielknotenmanagers."},
            {
                    "CLONE-20508-CAUSE",
                    " Pfad {0} ist vorhanden, ist aber kein Verzeichnis."},
            {
                    "CLONE-20508-ACTION",
                    " Geben Sie einen leeren oder nicht vorhandenen Speicherort f\u00fcr das Home-Verzeichnis des Zielknotenmanagers an."},

            {
                    "CLONE-20509-ERR",
                    " Ung\u00fcltiges Home-Verzeichnis des Zielknotenmanagers."},
            {
                    "CLONE-20509-CAUSE",
                    " Pfad {0} ist vorhanden, ist aber kein leeres Verzeichnis."},
            {
                    "CLONE-20509-ACTION",
                    " Geben Sie einen leeren oder nicht vorhandenen Speicherort f\u00fcr das Home-Verzeichnis des Zielknotenmanagers an."},

            {
                    "CLONE-20510-ERR",
                    " Der Verschiebungsplan enth\u00e4lt keine Domaininformationen."},
            {
                    "CLONE-20510-CAUSE",
                    " Der Quellknotenmanager wurde m\u00f6glicherweise nicht mit einer Domain registriert."},
            {
                    "CLONE-20510-ACTION",
                    " Registrieren Sie den Quellknotenmanager bei den verf\u00fcgbaren Domains auf dem Rechner, und f\u00fchren Sie das t2p-Utility erneut aus."},

            {
                    "CLONE-20511-ERR",
                    " AdminServer-Kennwort f\u00fcr Domain {0} konnte nicht abgerufen werden."},
            {
                    "CLONE-20511-CAUSE",
                    " Entweder war die Kennwortdatei {0} nicht vorhanden oder das AdminServer-Kennwort war leer."},
            {
                    "CLONE-20511-ACTION",
                    " Geben Sie eine g\u00fcltige Kennwortdatei f\u00fcr das AdminServer-Kennwort ein."},

            {
                    "CLONE-20512-ERR",
                    " Die AdminServer-Zugangsdaten f\u00fcr die Domain {0} konnten im Verschiebungsplan nicht festgestellt werden."},
            {
                    "CLONE-20512-CAUSE",
                    " AdminServer-Listening-Adresse, AdminServer-Listening-Port, AdminServer-Benutzername oder AdminServer-Kennwort f\u00fcr Domain {0} wurde im Verschiebenplan nicht angegeben."},
            {
                    "CLONE-20512-ACTION",
                    " Geben Sie g\u00fcltige AdminServer-Zugangsdaten im Verschiebenplan an, und f\u00fchren Sie das t2p-Utility erneut aus."},

            {
                    "CLONE-20513-ERR",
                    " Die NodeManager-Zugangsdaten f\u00fcr die Domain {0} konnten im Verschiebungsplan nicht festgestellt werden."},
            {
                    "CLONE-20513-CAUSE",
                    " NodeManager-Benutzername oder NodeManager-Kennwort f\u00fcr Domain {0} wurde im Verschiebenplan nicht angegeben."},
            {
                    "CLONE-20513-ACTION",
                    " Geben Sie g\u00fcltige NodeManager-Zugangsdaten im Verschiebenplan an, und f\u00fchren Sie das t2p-Utility erneut aus."},

            {
                    "CLONE-20514-ERR",
                    " NodeManager-Kennwort f\u00fcr Domain {0} konnte nicht abgerufen werden."},
            {
                    "CLONE-20514-CAUSE",
                    " Entweder war die Kennwortdatei {0} nicht vorhanden oder das NodeManager-Kennwort war leer."},
            {
                    "CLONE-20514-ACTION",
                    " Geben Sie eine g\u00fcltige Kennwortdatei f\u00fcr das NodeManager-Kennwort ein."},

            {
                    "CLONE-20515-ERR",
                    " Die Verbindung zum AdminServer konnte f\u00fcr die Domain(s) {0} nicht hergestellt werden."},
            {
                    "CLONE-20515-CAUSE",
                    " Der AdminServer f\u00fcr Domains {0} war nicht gestartet."},
            {
                    "CLONE-20515-ACTION",
                    " Fahren Sie den AdminServer f\u00fcr jede Domain hoch, bevor Sie das t2p-Utility ausf\u00fchren."},

            {
                    "CLONE-20516-ERR",
                    " Fehler beim Pr\u00fcfen des verf\u00fcgbaren Ports f\u00fcr den Knotenmanager."},
            {
                    "CLONE-20516-CAUSE",
                    " Der Port {0} war f\u00fcr den Knotenmanager nicht verf\u00fcgbar."},
            {
                    "CLONE-20516-ACTION",
                    " Geben Sie in nodemanager.properties einen verf\u00fcgbaren Port f\u00fcr den Knotenmanager an."},

            {
                    "CLONE-20517-ERR",
                    " Fehler beim Versuch, den Knotenmanager zu starten."},
            {
                    "CLONE-20517-CAUSE",
                    " Timeout beim Versuch, den Knotenmanager zu starten."},
            {
                    "CLONE-20517-ACTION",
                    " Weitere Einzelheiten finden Sie in der Datei nodemanager.log."},

            {
                    "CLONE-20518-ERR",
                    " Fehler beim Versuch, Kennwort aus Datei {0} zu lesen."},
            {
                    "CLONE-20518-CAUSE",
                    " Datei {0} ist nicht vorhanden."},
            {
                    "CLONE-20518-ACTION",
                    " Geben Sie eine vorhandene Kennwortdatei an, bei der die erste Zeile das Kennwort ist."},


            {
                    "CLONE-20519-ERR",
                    " Fehler beim Abrufen des Kennworts aus Datei {0}."},
            {
                    "CLONE-20519-CAUSE",
                    " Die erste Zeile der Datei {0} enth\u00e4lt kein g\u00fcltiges Kennwort."},
            {
                    "CLONE-20519-ACTION",
                    " Geben Sie eine vorhandene Kennwortdatei an, bei der die erste Zeile das Kennwort ist."},

            {
                    "CLONE-20600-ERR",
                    " Der Wert aller Konfigurationsparameter kann nicht abgeleitet werden."},
            {
                    "CLONE-20600-CAUSE",
                    " Die Werte einiger Eigenschaften, die sich auf andere Konfigurationseigenschaften bezogen, konnten nicht abgeleitet werden."},
            {
                    "CLONE-20600-ACTION",
                    "Weitere Einzelheiten finden Sie in der Clone-Logdatei."},
            {
                    "CLONE-20601-ERR",
                    " Frontend-Host konnte nicht abgeleitet werden."},
            {
                    "CLONE-20601-CAUSE",
                    " Das Format der Listening-Adresse von OHS war nicht richtig."},
            {
                    "CLONE-20601-ACTION",
                    " Der Frontend-Host kann zu einem sp\u00e4teren Zeitpunkt von der WebLogic-Konsole aktualisiert werden."},

            {
                    "CLONE-20602-ERR",
                    " Frontend-Port kann nicht abgeleitet werden."},
            {
                    "CLONE-20602-CAUSE",
                    " Das Format der Listening-Adresse von OHS war nicht richtig."},
            {
                    "CLONE-20602-ACTION",
                    " Der Frontend-Port kann zu einem sp\u00e4teren Zeitpunkt von der Weblogic-Konsole aktualisiert werden."},

            {
                    "CLONE-20603-ERR",
                    "Fehler beim Validieren von \"SERVER_CONFIG\"."},
            {
                    "CLONE-20603-CAUSE",
                    "Die angegebene Datei \"{0}\" f\u00fcr Server \"{1}\" war nicht g\u00fcltig."},
            {
                    "CLONE-20603-ACTION",
                    "Stellen Sie sicher, dass die Datei \"{0}\" g\u00fcltig ist."},

            {
                    "CLONE-20604-ERR",
                    "Fehler beim Validieren der Befehlszeilenparameter."},
            {
                    "CLONE-20604-CAUSE",
                    "M\u00f6glicherweise fehlen einige Befehlszeilenargumente oder sind ung\u00fcltig, oder das angegebene Archiv ist nicht korrekt oder g\u00fcltig"},
            {
                    "CLONE-20604-ACTION",
                    "Stellen Sie sicher, dass f\u00fcr alle erforderlichen Argumente g\u00fcltige Werte angegeben werden und dass das Archiv g\u00fcltig ist."},

            {
                    "CLONE-20605-ERR",
                    "Ung\u00fcltiger Verzeichnisname der Zieldomain."},
            {
                    "CLONE-20605-CAUSE",
                    "Der angegebene Verzeichnisname der Zieldomain \"{0}\" stimmte nicht mit dem Verzeichnisnamen der Quelldomain \"{1}\" \u00fcberein."},
            {
                    "CLONE-20605-ACTION",
                    "Stellen Sie sicher, dass der Verzeichnisname der Zieldomain nicht ge\u00e4ndert wurde."},

            {
                    "CLONE-20606-ERR",
                    "Fehler beim Validieren der Quellumgebung."},
            {
                    "CLONE-20606-CAUSE",
                    "Alle Managed Server waren in der bereitgestellten Quellumgebung heruntergefahren. Der Vorgang \"copyConfig\" erfordert, dass alle Managed Server hochgefahren und gestartet sind."},
            {
                    "CLONE-20606-ACTION",
                    "Stellen Sie sicher, dass alle Managed Server hochgefahren und gestartet sind."},

            {
                    "CLONE-20607-ERR",
                    "Fehler beim Validieren der Quellumgebung."},
            {
                    "CLONE-20607-CAUSE",
                    "Die angegebene Quelldomain befindet sich im Bearbeitungsmodus."},
            {
                    "CLONE-20607-ACTION",
                    "Aktivieren Sie alle nicht gespeicherten \u00c4nderungen in der Quelldomain und f\u00fchren Sie \"copyConfig\" erneut aus."},

            {
                    "CLONE-20608-ERR",
                    "Fehler beim Lesen der Composites."},
            {
                    "CLONE-20608-CAUSE",
                    "Composite-Konfigurationsplan \"{0}\" konnte nicht gelesen werden."},
            {
                    "CLONE-20608-ACTION",
                    "Stellen Sie sicher, dass die Datei vorhanden ist und zum Lesen berechtigt."},

            {
                    "CLONE-20609-ERR",
                    "Fehler beim Aktualisieren der Composites."},
            {
                    "CLONE-20609-CAUSE",
                    "Composite-Konfigurationsplan \"{0}\" konnte nicht aktualisiert werden."},
            {
                    "CLONE-20609-ACTION",
                    "Stellen Sie sicher, dass die Datei vorhanden und nicht schreibgesch\u00fctzt ist."},

            {
                    "CLONE-20610-ERR",
                    "Fehler beim Validieren des Quell-NodeManager-Homes."},
            {
                    "CLONE-20610-CAUSE",
                    "Das angegebene NodeManager Home-Verzeichnis ist nicht g\u00fcltig. Datei \"nodemanager.properties\" ist in dem NodeManager Home-Verzeichnis nicht vorhanden."},
            {
                    "CLONE-20610-ACTION",
                    "Stellen Sie sicher, dass das Quell-NodeManager Home-Verzeichnis korrekt ist und dass alle erforderlichen Dateien vorhanden sind."},

            {
                    "CLONE-20611-ERR",
                    "Fehler beim Validieren des Quell-NodeManager-Homes."},
            {
                    "CLONE-20611-CAUSE",
                    "Das angegebene NodeManager Home-Verzeichnis ist nicht g\u00fcltig. Datei \"nodemanager.domains\" ist in dem NodeManager Home-Verzeichnis nicht vorhanden."},
            {
                    "CLONE-20611-ACTION",
                    "Stellen Sie sicher, dass das Quell-NodeManager Home-Verzeichnis korrekt ist und dass alle erforderlichen Dateien vorhanden sind."},

            {
                    "CLONE-20612-ERR",
                    "Fehler bei der Ausf\u00fchrung des WLST-Skripts."},
            {
                    "CLONE-20612-CAUSE",
                    "{0} war nicht vorhanden."},
            {
                    "CLONE-20612-ACTION",
                    "Stellen Sie sicher, dass das angegebene Oracle Home g\u00fcltig ist."},

            {
                    "CLONE-20613-ERR",
                    " Validierung des Listening-Ports nicht erfolgreich."},
            {
                    "CLONE-20613-CAUSE",
                    " Der angegebene Port, {0}, ist entweder nicht g\u00fcltig oder nicht verf\u00fcgbar."},
            {
                    "CLONE-20613-ACTION",
                    " Geben Sie einen g\u00fcltigen freien Port an."},

            {
                    "CLONE-20614-ERR",
                    "Die Validierung der Listen-Adresse von NodeManager war nicht erfolgreich."},
            {
                    "CLONE-20614-CAUSE",
                    "Die angegebene Listen-Adresse war nicht auf einer lokalen Netzwerkschnittstelle konfiguriert."},
            {
                    "CLONE-20614-ACTION",
                    "Geben Sie eine g\u00fcltige lokale Listen-Adresse ein, an der der NodeManager aufgerufen werden soll."},

            {
                    "CLONE-20615-ERR",
                    "Validierung des Quell-Oracle Home-Verzeichnisses war nicht erfolgreich."},
            {
                    "CLONE-20615-CAUSE",
                    "Angegebene Domain ist nicht mit dem Quell-Oracle Home registriert."},
            {
                    "CLONE-20615-ACTION",
                    "Stellen Sie sicher, dass das angegebene Domain-Home in \\\"domain-registry.xml\\\" von Quell-Oracle Home registriert ist."},

            {
                    "CLONE-20616-ERR",
                    "Domainzugangsdaten konnten nicht validiert werden."},
            {
                    "CLONE-20616-CAUSE",
                    "Angegebene Domainzugangsdaten waren nicht die Zugangsdaten zum Speicherort der Quelldomain."},
            {
                    "CLONE-20616-ACTION",
                    "Stellen Sie sicher, dass der angegebene Speicherort der Quelldomain und die Domainzugangsdaten g\u00fcltig sind."},

            {
                    "CLONE-20617-ERR",
                    "Fehler beim Lesen der MDM-URL-Resolver-Konfiguration."},
            {
                    "CLONE-20617-CAUSE",
                    "MDM-URL-Resolver-Konfigurationsdatei \"{0}\" konnte nicht gelesen werden."},
            {
                    "CLONE-20617-ACTION",
                    "Stellen Sie sicher, dass die Datei vorhanden ist und zum Lesen berechtigt."},

            {
                    "CLONE-20618-ERR",
                    "Fehler beim Aktualisieren der MDM-URL-Resolver-Konfiguration."},
            {
                    "CLONE-20618-CAUSE",
                    "MDM-URL-Resolver-Konfigurationsdatei \"{0}\" konnte nicht aktualisiert werden."},
            {
                    "CLONE-20618-ACTION",
                    "Stellen Sie sicher, dass die Datei vorhanden und nicht schreibgesch\u00fctzt ist."},

            {
                    "CLONE-20619-ERR",
                    "Erneute Verkn\u00fcpfung von OPSS nicht erfolgreich."},
            {
                    "CLONE-20619-CAUSE",
                    "Ausf\u00fchrung von reassociateSecurityStore in Zielumgebung nicht erfolgreich."},
            {
                    "CLONE-20619-ACTION",
                    "Weitere Einzelheiten finden Sie in den T2P-Logs."},

            {
                    "CLONE-20620-ERR",
                    "AdminServer-Neustart nicht erfolgreich."},

            {
                    "CLONE-20620-CAUSE",
                    "AdminServer konnte nicht neu gestartet werden."},
            {
                    "CLONE-20620-ACTION",
                    "Weitere Einzelheiten finden Sie in den T2P-Logs und AdminServer-Logs."},

            {
                    "CLONE-20621-ERR",
                    "Datenquelle konnte nicht erstellt werden."},

            {
                    "CLONE-20621-CAUSE",
                    "Fehler bei der Erstellung der OPSS-Datenquelle."},
            {
                    "CLONE-20621-ACTION",
                    "Weitere Einzelheiten finden Sie in den T2P-Logs. Stellen Sie sicher, dass die im Verschiebeplan f\u00fcr \"OPSS_CONFIG\" angegebenen Werte korrekt sind."},

            {
                    "CLONE-20622-ERR",
                    "OPSS-Speicher ist nicht migriert."},

            {
                    "CLONE-20622-CAUSE",
                    "OPSS-Speicher ist nicht zu Ziel-LDAP migriert."},

            {
                    "CLONE-20622-ACTION",
                    "Verschieben Sie LDAP-Daten von Quelle in Ziel, bevor Sie \"pasteConfig\" ausf\u00fchren."},


            {
                    "CLONE-20623-ERR",
                    "Konfiguration von OPSS-Speicher nicht erfolgreich."},

            {
                    "CLONE-20623-CAUSE",
                    "\u00c4nderung der Bootstrap-Zugangsdaten nicht erfolgreich."},

            {
                    "CLONE-20623-ACTION",
                    "Weitere Einzelheiten zu dem Fehler finden Sie in der Clone-Logdatei."},

            {
                    "CLONE-20625-ERR",
                    "Node Manager-Konfiguration kann nicht gefunden werden."},

            {
                    "CLONE-20625-CAUSE",
                    "Node Manager Home-Verzeichnis ist leer."},

            {
                    "CLONE-20625-ACTION",
                    "Stellen Sie sicher, dass die Node Manager-Konfiguration g\u00fcltig ist."},

            {
                    "CLONE-20626-ERR",
                    "Node Manager-Konfiguration kann nicht gefunden werden."},

            {
                    "CLONE-20626-CAUSE",
                    "Node Manager-Typ ist leer."},

            {
                    "CLONE-20626-ACTION",
                    "Stellen Sie sicher, dass die Node Manager-Konfiguration g\u00fcltig ist."},

            {
                    "CLONE-20627-ERR",
                    "Fehler beim Suchen der Node Manager-Konfiguration."},

            {
                    "CLONE-20627-CAUSE",
                    "Node Manager wurde nicht korrekt f\u00fcr die Quelldomain konfiguriert."},

            {
                    "CLONE-20627-ACTION",
                    "Stellen Sie sicher, dass die Node Manager-Konfiguration g\u00fcltig ist."},

            {
                    "CLONE-20628-ERR",
                    "Fehler beim Validieren des Node Manager Home."},

            {
                    "CLONE-20628-CAUSE",
                    "Node Manager Home-Verzeichnis ist leer."},

            {
                    "CLONE-20628-ACTION",
                    "Geben Sie ein g\u00fcltiges Verzeichnis f\u00fcr das Node Manager Home an."},

            {
                    "CLONE-20629-ERR",
                    "Fehler beim Validieren des benutzerdefinierten Node Manager Home-Verzeichnisses."},

            {
                    "CLONE-20629-CAUSE",
                    "Node Manager Home-Verzeichnis ist nicht leer."},

            {
                    "CLONE-20629-ACTION",
                    "Geben Sie ein g\u00fcltiges Verzeichnis f\u00fcr das Node Manager Home an. Dies muss ein leeres oder nicht vorhandenes Verzeichnis sein"},

            {
                    "CLONE-20631-ERR",
                    "Fehler beim Starten von Node Manager."},

            {
                    "CLONE-20631-CAUSE",
                    "Node Manager konnte nicht gestartet werden."},

            {
                    "CLONE-20631-ACTION",
                    "Details finden Sie in der Node Manager-Logdatei {0}."},

            {
                    "CLONE-20632-ERR",
                    "Fehler beim Abrufen der Node Manager-Konfiguration."},

            {
                    "CLONE-20632-CAUSE",
                    "Interner Fehler beim Validieren der Node Manager-Konfiguration."},

            {
                    "CLONE-20632-ACTION",
                    "Stellen Sie sicher, dass das angegebene Archiv g\u00fcltig ist."},

            {
                    "CLONE-20633-ERR",
                    "Fehler beim Validieren von \"Node Manager-Konfiguration\"."},

            {
                    "CLONE-20633-CAUSE",
                    "{0} f\u00fcr Node Manager-Konfiguration war nicht g\u00fcltig."},

            {
                    "CLONE-20633-ACTION",
                    "Geben Sie einen g\u00fcltigen Wert f\u00fcr {0} an."},

            {
                    "CLONE-20634-ERR",
                    "Fehler beim Validieren von \"Node Manager-Konfiguration\"."},

            {
                    "CLONE-20634-CAUSE",
                    "{0} war keine g\u00fcltige Konfigurationseigenschaft f\u00fcr Node Manager."},

            {
                    "CLONE-20634-ACTION",
                    "Stellen Sie sicher, dass die Konfigurationseigenschaftsnamen nicht im Verschiebungsplan ge\u00e4ndert wurden."},

            {
                    "CLONE-20635-ERR",
                    "OPSS-Daten {0} nicht erfolgreich."},

            {
                    "CLONE-20635-CAUSE",
                    "\"{0} / {1} / {2}\" kann nicht in \"{3}\" gefunden werden."},

            {
                    "CLONE-20635-ACTION",
                    "Stellen Sie sicher, dass diese Dateien vorhanden und zug\u00e4nglich sind."},

            {
                    "CLONE-20636-ERR",
                    "OPSS-Datenimport nicht erfolgreich."},

            {
                    "CLONE-20636-CAUSE",
                    "Das Schema kann nicht vordefiniert werden."},

            {
                    "CLONE-20636-ACTION",
                    "Weitere Informationen finden Sie in den Clone-Logs."},

            {
                    "CLONE-20637-ERR",
                    "OPSS-Datenimport nicht erfolgreich."},

            {
                    "CLONE-20637-CAUSE",
                    "LDAP-Container kann nicht hinzugef\u00fcgt werden."},

            {
                    "CLONE-20637-ACTION",
                    "Weitere Informationen finden Sie in den Clone-Logs."},

            {
                    "CLONE-20638-ERR",
                    "OPSS-Daten {0} nicht erfolgreich."},

            {
                    "CLONE-20638-CAUSE",
                    "{0} kann nicht aktualisiert werden."},

            {
                    "CLONE-20638-ACTION",
                    "Weitere Informationen finden Sie in den Clone-Logs."},

            {
                    "CLONE-20639-ERR",
                    " Verbindung mit {0} konnte nicht hergestellt werden."},

            {
                    "CLONE-20639-CAUSE",
                    " Es gibt drei m\u00f6gliche Ursachen: \n" +
                            " 1. Server ist m\u00f6glicherweise heruntergefahren.\n" +
                            " 2. Die angegebenen Zugangsdaten sind m\u00f6glicherweise falsch.\n" +
                            " 3. Wenn nur der SSL-Modus aktiviert ist, geben Sie den Wert des Parameters \"trustKeyStoreLoc\" an.\n"
            },

            {
                    "CLONE-20639-ACTION",
                    " Stellen Sie sicher, dass der Server ausgef\u00fchrt wird und die Zugangsdaten g\u00fcltig sind. Wenn der SSL-Port verwendet wird, geben Sie den Wert von \"trustKeyStoreLoc\" an, und f\u00fchren Sie \"copyConfig\" erneut aus."
            },


            {
                    "CLONE-20640-ERR",
                    "OPSS-Daten {0} nicht erfolgreich."},

            {
                    "CLONE-20640-CAUSE",
                    "\"{0}\" kann nicht in \"{1}\" gefunden werden."},

            {
                    "CLONE-20640-ACTION",
                    "Stellen Sie sicher, dass diese Datei vorhanden und zug\u00e4nglich ist."},


            {
                    "CLONE-20641-ERR",
                    " Ein interner Vorgang war nicht erfolgreich."},
            {
                    "CLONE-20641-CAUSE",
                    "Komponentenregistrierungs-XML, {0} ist keine g\u00fcltige XML-Datei."},

            {
                    "CLONE-20641-ACTION",
                    "Vergewissern Sie sich, dass {0} eine g\u00fcltige XML-Datei f\u00fcr die Komponentenregistrierung ist, " +
                            "und dass die Datei nicht besch\u00e4digt ist."},
            {
                    "CLONE-20642-ERR",
                    "Vergleich f\u00fcr Verschiebungsplan nicht erfolgreich."},
            {
                    "CLONE-20642-CAUSE",
                    "Der im Argument \u00fcbergebene XML-Verschiebungsplan enth\u00e4lt nicht dieselben Metadaten wie die im Archiv vorhandenen\n" +
                            "Metadateneigenschaft \"{0}\" aus Argumentverschiebungsplan lautet \"{1}\" \n" +
                            "Metadateneigenschaft \"{0}\" aus Archivverschiebungsplan lautet \"{2}\" "},
            {
                    "CLONE-20642-ACTION",
                    "Stellen Sie sicher, dass der Verschiebungsplan von dem im Argument \u00fcbergebenen Archiv generiert wird."},

            {
                    "CLONE-20643-ERR",
                    "Das Format f\u00fcr den zus\u00e4tzlichen Parameter ist nicht g\u00fcltig. " +
                            "\n" +
                            "Der f\u00fcr das Argument \"{0}\" angegebene Wert war \"{1}\" \n"
            },
            {
                    "CLONE-20643-CAUSE",
                    "Es gibt drei m\u00f6gliche Ursachen: \n" +
                            " 1. Der Parameterwert ist m\u00f6glicherweise Null.\n" +
                            " 2. Der Parameterwert ist kein Schl\u00fcsselwertpaar.\n" +
                            " 3. Wenn mehr als ein Schl\u00fcsselwertpaar \u00fcbergeben wird, sind diese m\u00f6glicherweise nicht durch ein ',' (Komma) getrennt. \n"
            },
            {
                    "CLONE-20643-ACTION",
                    "Stellen Sie die korrekte Syntax f\u00fcr den zus\u00e4tzlichen Parameter sicher. \n" +
                            "Syntax: -additionalParams property1=value1,property2=value2 \n" +
                            "Beispiel: -additionalParams server=orclSv1,port=8888 \n\n" +
                            "Hinweis:',' (Komma-) und '=' (Gleich-)Zeichen k\u00f6nnen nicht direkt im Schl\u00fcssel oder Wert verwendet werden. Um Sie zu verwenden, m\u00fcssen Sie durch das Escape-Zeichen ersetzt werden, wie unten erl\u00e4utert \n" +
                            "\\',\\'(Komma) -> %2C \n" +
                            "\\'=\\'(Gleich) -> %3D \n" +
                            "Beispiel: -additionalParams server=srv1%2CfailoverServer%3Dsrv2,ports=8888%2C8881"
            },

            {
                    "CLONE-20644-ERR",
                    " Ung\u00fcltige Passphrase-Datei."},
            {
                    "CLONE-20644-CAUSE",
                    " Die {0}-Passphrase-Datei {1} war nicht vorhanden, oder erste Zeile enthielt keine Passphrase."},
            {
                    "CLONE-20644-ACTION",
                    " Geben Sie eine g\u00fcltige Passphrase-Datei an."},

            {
                    "CLONE-20645-ERR",
                    "Domainzugangsdaten und Domainverzeichnis stimmen nicht \u00fcberein."
            },
            {
                    "CLONE-20645-CAUSE",
                    "Das angegebene Domainverzeichnis \"{0}\" unterschied sich vom Domainverzeichnis \"{1}\", das mit den Domainzugangsdaten von der Domain gefunden wurde."
            },
            {
                    "CLONE-20645-ACTION",
                    "Stellen Sie sicher, dass das angegebene Quelldomainverzeichnis und die Domainzugangsdaten \u00fcbereinstimmen."
            },

            {
                    "CLONE-20646-ERR",
                    "Validierung des Zieldomainverzeichnisses war nicht erfolgreich."
            },
            {
                    "CLONE-20646-CAUSE",
                    "Name des Zieldomainverzeichnisses {0} enth\u00e4lt ung\u00fcltige Zeichen."
            },
            {
                    "CLONE-20646-ACTION",
                    "Der angegebene Domainverzeichnisname darf nur alphanumerische Zeichen, " +
                            "Bindestriche ('-') oder Unterstriche ('_') enthalten. " +
                            "Der Domainverzeichnisname muss mindestens einen Buchstaben oder eine Ziffer enthalten."
            },
            {
                    "CLONE-20647-ERR",
                    "Validierung der Listening-Adresse von {0} war nicht erfolgreich."
            },
            {
                    "CLONE-20647-CAUSE",
                    "Angegebene Listening-Adresse {0} ist keine lokale Rechneradresse."
            },
            {
                    "CLONE-20647-ACTION",
                    "\\\"pasteConfig\\\" wird auf Domain-AdminServer-Rechner ausgef\u00fchrt. Geben Sie eine g\u00fcltige lokale IP-Adresse f\u00fcr {0} Listening-Adresse an."
            },
            {
                    "CLONE-20648-ERR",
                    "Anbieter und Version von Java konnten nicht validiert werden"
            },
            {
                    "CLONE-20648-CAUSE",
                    "Im Zielspeicherort wird ein anderes Java verwendet als im Quellspeicherort."
            },
            {
                    "CLONE-20648-ACTION",
                    "Stellen Sie sicher, dass das auf dem Zielrechner verwendete Java von demselben Anbieter stammt und dieselbe Hauptversion aufweist." +
                            " Beispiel: 1.6 oder 1.7"
            },


            /**
             * SERVER ERRORS
             */
            {
                    "CLONE-20904-SVR",
                    "Fehler beim Herunterfahren der Managed Server. Weitere Einzelheiten finden Sie in den t2p-Logs."
            },
            {
                    "CLONE-20905-SVR",
                    "Erneute Verkn\u00fcpfung des OPSS-Speichers von {0} zu {1} wird nicht unterst\u00fctzt. OPSS-Speicher wird nicht neu mit {2} verkn\u00fcpft."
            },
            {
                    "CLONE-20906-SVR",
                    "Keine Werte f\u00fcr die erneute Verkn\u00fcpfung des OPSS-Speichers angegeben. " +
                            "Quelldomain-OPSS-Speicher wird f\u00fcr entpackte Domain verwendet."
            },
            {
                    "CLONE-20907-SVR",
                    "F\u00fcr die OPSS-Konfiguration angegebene {0}-Details sind mit der Quelldomain identisch. " +
                            "Eine erneute Verkn\u00fcpfung wird nicht ausgef\u00fchrt."
            },
            {
                    "CLONE-20908-SVR",
                    "Deployment-Plan ({0}), der f\u00fcr {1} angegeben wurde, ist nicht vorhanden. " +
                            "{2} wird dem Verschiebenplan nicht hinzugef\u00fcgt."
            },
            {
                    "CLONE-20909-SVR",
                    "Anwendungs-Deployment-Plan ({0}), der f\u00fcr {1} angegeben wurde, ist nicht vorhanden. " +
                            "{2} wird nicht zu dem Verschiebenplan hinzugef\u00fcgt."
            },
            {
                    "CLONE-20910-SVR",
                    "Export von Standard-Authenticator-Daten nicht erfolgreich."
            },
            {
                    "CLONE-20911-SVR",
                    "Import von Standard-Authenticator-Daten nicht erfolgreich."
            },
            {
                    "CLONE-20913-SVR",
                    "{0} ist keine g\u00fcltige configProperty f\u00fcr {0}"
            },
            {
                    "CLONE-20914-SVR",
                    "Exception beim Erstellen des Verschiebungsplans."
            },
            {
                    "CLONE-20915-SVR",
                    "Exception beim Versuch, FMWClonerBean in Datei zu schreiben."
            },
            {
                    "CLONE-20916-SVR",
                    "Exception beim Versuch, CopyArgBean in Datei zu schreiben."
            },
            {
                    "CLONE-20917-SVR",
                    "Exception bei der Deserialisierung von FMWClonerBean aus Datei."
            },
            {
                    "CLONE-20918-SVR",
                    "Exception bei der Deserialisierung von CopyArgumentBean aus Datei."
            },
            {
                    "CLONE-20919-SVR",
                    "Fehler beim Anmelden von NodeManager bei Domain {0}."
            },
            {
                    "CLONE-20920-SVR",
                    "Das Standard-NodeManager-Startup-Skript {0} ist nicht vorhanden."
            },
            {
                    "CLONE-20921-SVR",
                    "Der Knotenmanager kann nicht gestartet werden."
            },
            {
                    "CLONE-20923-SVR",
                    "Fehler bei der Pr\u00fcfung von OWSM-Zielen. Pr\u00fcfen Sie, ob OWSM-Zielgruppenadressierung nach Einf\u00fcgung der Konfiguration in Ordnung ist."
            },
            {
                    "CLONE-20924-SVR",
                    "Eine Verbindung mit dem MBean-Server zum \u00dcberpr\u00fcfen einer aktiven Bearbeitungssession kann nicht hergestellt werden. Stellen Sie sicher, dass in der Domain keine Bearbeitungssession aktiv ist."
            },
            {
                    "CLONE-20925-SVR",
                    "Fehler beim Validieren der Eigenschaften des RDBMS-Sicherheitsspeichers. " +
                            "Verbindung zum RDBMS-Sicherheitsspeicher konnte nicht hergestellt werden. "
            },
            {
                    "CLONE_20926-SVR",
                    "Auf die LDIF-Importdatei kann nicht zugegriffen werden."
            },
            {
                    "CLONE_20927-SVR",
                    "Beim Versuch, aus der LDIF-Datei zu lesen, ist ein I/O-Fehler aufgetreten."
            },
            {
                    "CLONE-20930-SVR",
                    " Ung\u00fcltige \"configProperty\" {0} f\u00fcr {1}-Konfiguration gefunden."
            },
            {
                    "CLONE-20931-SVR",
                    "Beim Hinzuf\u00fcgen der Standard-Realm-Daten zum Archiv ist ein Fehler aufgetreten."
            },
            {
                    "CLONE-20932-SVR",
                    "Beim Extrahieren der Standard-Realm-Daten aus dem Archiv ist ein Fehler aufgetreten."
            },
            {
                    "CLONE-20933-SVR",
                    "Argument \"optimizationHints\" ist w\u00e4hrend der Extrahierung des Verschiebeplans f\u00fcr den Multiarchivierungsmodus erforderlich. " +
                            "Verwenden Sie die Option \"-optimizationHints (-opth)\", um Optimierungstipps anzugeben."
            },
            {
                    "CLONE-20934-SVR",
                    "Mindestens ein g\u00fcltiges Optimierungskennzeichen muss angegeben werden. " +
                            "Angegebene Kennzeichen sind: {0}"
            },
            {
                    "CLONE-20935-SVR",
                    "\\\"pasteConfig\\\"-Vorgang von Node Manager war nicht erfolgreich. Korrigieren " +
                            "Sie den Fehler, bevor Sie das Utility erneut ausf\u00fchren. Au\u00dferdem wird sich das Ziel-Node Manager Home {0} in einem unbrauchbaren " +
                            "Status befinden. Deshalb l\u00f6schen Sie das Verzeichnis, bevor Sie \\\"pasteConfig\\\" " +
                            "erneut ausf\u00fchren."
            },
            {
                    "CLONE-20936-SVR",
                    "Mindestens eine der folgenden JAR-Dateien ist erforderlich - {0}. Sie m\u00fcssen das Skript aus dem oracle_common/bin-Verzeichnis eines g\u00fcltigen Oracle Homes ausf\u00fchren."
            },
            {
                    "CLONE-20937-SVR",
                    "\"pasteConfig\"-Vorgang der J2EE-Domain war nicht erfolgreich. Weitere Einzelheiten finden Sie in den Log- und Fehlerdateien."
            },

            /**
             * INFO CODES
             */
            {
                    "CLONE-21004-INFO",
                    " Einige Dateien fehlen. In der Clone-Logdatei werden alle fehlenden Dateien aufgef\u00fchrt."},
            {
                    "CLONE-21006-INFO",
                    " Gesamtzeit, die der T2P-Prozess ben\u00f6tigt hat, betrug {0} Sekunden.\n"},
            {
                    "CLONE-21007-INFO",
                    " Cloning  wurde erfolgreich beendet.\n"},
            {
                    "CLONE-21016-INFO",
                    " Bin\u00e4rdateien von Oracle Home \"{0}\" werden dem gestarteten Archiv hinzugef\u00fcgt ..."
            },
            {
                    "CLONE-21017-INFO",
                    " Oracle Home-Bin\u00e4rdateien werden dem fertig gestellten Archiv hinzugef\u00fcgt."
            },
            {
                    "CLONE-21018-INFO",
                    " Extrahieren der Oracle Home-Bin\u00e4rdateien aus dem Archiv im \"{0}\"-Verzeichnis gestartet..."
            },
            {
                    "CLONE-21019-INFO",
                    " Extrahieren der Oracle Home-Bin\u00e4rdateien aus dem Archiv beendet."
            },
            {
                    "CLONE-21020-INFO",
                    " Konfiguration von Oracle Home wird ausgef\u00fchrt..."
            },
            {
                    "CLONE-21021-INFO",
                    " Konfiguration von Oracle Home wurde erfolgreich abgeschlossen."
            },
            {
                    "CLONE-21022-INFO",
                    " Anwendung der Berechtigung f\u00fcr {0} wurde gestartet..."
            },
            {
                    "CLONE-21023-INFO",
                    " Anwendung der Berechtigung f\u00fcr {0} beendet. Vorgang in \"{1}\" Sekunden abgeschlossen."
            },
            {
                    "CLONE-21024-INFO",
                    " \n\n Ein Konfigurationsskript muss am Ende des Clone-Vorgangs als Root ausgef\u00fchrt werden. F\u00fchren Sie \"{0}/oracleRoot.sh\" als Root aus.\n"
            },
            {
                    "CLONE-21025-INFO",
                    " Berechtigung aller Dateien im neuen Oracle Home wird validiert..."
            },
            {
                    "CLONE-21026-INFO",
                    " Berechtigungen aller Dateien im neuen Oracle Home sind korrekt."
            },

            {
                    "CLONE-21028-INFO",
                    " Komponentendetail in Oracle Home nicht gefunden."
            },
            {
                    "CLONE-21029-INFO",
                    " Top-Komponentendetail in Oracle Home nicht gefunden."
            },
            {
                    "CLONE-21030-INFO",
                    " Hinzuf\u00fcgen von \"{0}\" zum Archiv erfolgreich."
            },
            {
                    "CLONE-21031-INFO",
                    " Zeit f\u00fcr das Hinzuf\u00fcgen aller Cloner zum Archiv betrug \"{0}\" Sekunden."
            },
            {
                    "CLONE-21032-INFO",
                    " Archiv erfolgreich erstellt in {0}."
            },
            {
                    "CLONE-21035-INFO",
                    " Wiederherstellung des Standardverzeichnisses in {1} erfolgreich abgeschlossen."
            },
            {
                    "CLONE-21036-INFO",
                    " Wiederherstellung der Komponente erfolgreich abgeschlossen."
            },
            {
                    "CLONE-21037-INFO",
                    " Zeit f\u00fcr das Wiederherstellen aller Cloner aus dem Archiv betrug \"{0}\" Sekunden."
            },
            {
                    "CLONE-21039-INFO",
                    " Alle im Archiv vorhandenen SourceIds werden erfasst."
            },
            {
                    "CLONE-21040-INFO",
                    " Oracle Home-Archiv Nr. {0}, Home-Speicherort {2}\n"
            },
            {
                    "CLONE-21042-INFO",
                    " Komponentenarchivnummer {0}, instanceName@componentName {1} \n"
            },
            {
                    "CLONE-21044-INFO",
                    " JRockit JAVA HOME kann in registry.xml-Datei nicht gefunden werden."
            },
            {
                    "CLONE-21045-INFO",
                    " Berechtigungsdatei wurde erfolgreich erstellt."
            },
            {
                    "CLONE-21046-INFO",
                    " Berechtigungsdatei konnte nicht erstellt werden."
            },
            {
                    "CLONE-21047-INFO",
                    " Berechtigung f\u00fcr neues Oracle Home {0} wurde nicht ordnungsgem\u00e4\u00df eingerichtet, und permissionFilePath relativ zu Oracle Home ist {1}."
            },
            {
                    "CLONE-21048-INFO",
                    " Hinzuf\u00fcgen aller erforderlichen Dateien zum Hauptarchiv wurde gestartet..."
            },
            {
                    "CLONE-21049-INFO",
                    " Kanonischer Pfad der folgenden Dateien war nicht vorhanden. Der absolute Pfad ist:"
            },
            {
                    "CLONE-21050-INFO",
                    " Liste der Dateien ohne Schreibberechtigung:"
            },
            {
                    "CLONE-21051-INFO",
                    " Hinzuf\u00fcgen der Berechtigungsdatei zum Archiv wurde gestartet..."
            },
            {
                    "CLONE-21052-INFO",
                    " Hinzuf\u00fcgen der Berechtigungsdatei zu dem Archiv ist beendet. Vorgang in \"{0}\" Millisekunden abgeschlossen."
            },
            {
                    "CLONE-21053-INFO",
                    " Gesamtgr\u00f6\u00dfe der aus dem Quellspeicherort {0} in das JAR-Hauptarchiv einzubeziehenden Dateien={1} GB."
            },
            {
                    "CLONE-21054-INFO",
                    " Datei \"{0}\" kann beim Hinzuf\u00fcgen von Dateien zu der Jar-Datei nicht gelesen werden."
            },
            {
                    "CLONE-21056-INFO",
                    " Zeit f\u00fcr das Hinzuf\u00fcgen der Dateien zum Archiv betrug {0} Sekunden."
            },
            {
                    "CLONE-21057-INFO",
                    " Ausf\u00fchrung der Systemvoraussetzungspr\u00fcfungen wurde gestartet ..."
            },
            {
                    "CLONE-21058-INFO",
                    " Ausf\u00fchrung der Pr\u00fcfung der Systemvoraussetzungen ist beendet."
            },
            {
                    "CLONE-21059-INFO",
                    " Ausgabe des Prozesses kann in der Datei {0} gepr\u00fcft werden."
            },
            {
                    "CLONE-21060-INFO",
                    " F\u00fcr Oracle Home {0} wird keine Systemvoraussetzungspr\u00fcfung ausgef\u00fchrt, da es auf FALSE gesetzt ist."
            },
            {
                    "CLONE-21061-INFO",
                    " F\u00fcr Oracle Home {0} wird keine Systemvoraussetzungspr\u00fcfung ausgef\u00fchrt, da keine Systemvoraussetzungsdateien f\u00fcr dieses Oracle Home verf\u00fcgbar sind."
            },
            {
                    "CLONE-21071-INFO",
                    " Berechtigungsdatei mit Warnungen erstellt."
            },
            {
                    "CLONE-21081-INFO",
                    " Verschiebenplan wird geparst, um Komponentenname und Komponententyp abzurufen ..."
            },
            {
                    "CLONE-21082-INFO",
                    " Multiarchiv-Verschiebenplan wird geparst ..."
            },
            {
                    "CLONE-21083-INFO",
                    " Aktualisierter Verschiebenplan f\u00fcr Komponentenname \"{0}\" und Komponententyp \"{1}\" wird erstellt."
            },
            {
                    "CLONE-21084-INFO",
                    " Es wird gepr\u00fcft, ob eine Config-Eigenschaft weiterhin eine andere Config-Eigenschaft referenziert. "
            },
            {
                    "CLONE-21085-INFO",
                    " Komponentenspezifischer Verschiebenplan wird aus Multiarchiv-Verschiebenplan aktualisiert ..."
            },
            {
                    "CLONE-21086-INFO",
                    " Komponentenspezifischer Verschiebenplan wird aus Multiarchiv-Verschiebenplan f\u00fcr \"{0}\" aktualisiert ..."
            },
            {
                    "CLONE-21087-INFO",
                    " Keine Config-Eigenschaft referenziert eine andere Config-Eigenschaft."
            },
            {
                    "CLONE-21092-INFO",
                    " Hilfe zu einem bestimmten Befehl erhalten Sie \u00fcber: [ <path to java> -jar <path to cloningclient.jar> -help <command>] \n\n"
            },
            {
                    "CLONE-21093-INFO",
                    " Um fortzufahren, geben Sie \"Yes\" ein oder irgendeinen anderen Text, um abzubrechen:"
            },
            {
                    "CLONE-21094-INFO",
                    " \n Clone-Vorgang wurde abgebrochen. \n"
            },
            {
                    "CLONE-21095-INFO",
                    " Erstellung des Archivs f\u00fcr {0} wurde gestartet..."
            },
            {
                    "CLONE-21105-INFO",
                    " Archiv ist ung\u00fcltig, da es Home(s) und Komponente(n) enth\u00e4lt."
            },
            {
                    "CLONE-21106-INFO",
                    " Ausf\u00fchrung der Systemvoraussetzungspr\u00fcfungen wurde mit Warnungen und/oder weiteren erforderlichen Pr\u00fcfungen abgeschlossen. Um fortzufahren, geben Sie \"Ja\" ein. Geben Sie einen anderen Text ein, um den Vorgang abzubrechen:"
            },
            {
                    "CLONE-21118-INFO",
                    " Hinzuf\u00fcgen der Details der symbolischen Linkdateien zum Archiv wurde gestartet..."
            },
            {
                    "CLONE-21119-INFO",
                    " Hinzuf\u00fcgen der Details der symbolischen Linkdateien zu dem Archiv ist beendet. Vorgang in \"{0}\" Millisekunden abgeschlossen."
            },
            {
                    "CLONE-21122-INFO",
                    " Datei \"{0}\" fehlt."
            },
            {
                    "CLONE-21123-INFO",
                    "Symbolische Link-Datei ist nicht vorhanden oder nicht ordnungsgem\u00e4\u00df verkn\u00fcpft, wobei der \n" +
                            " absolute Pfad \"{0}\" und der \n" +
                            " kanonische Pfad \"{1}\" sein muss. \n" +
                            " Der gefundene kanonische Pfad ist jedoch \"{2}\"."
            },
            {
                    "CLONE-21125-INFO",
                    " Alle symbolischen Linkdateien sind im Oracle Home vorhanden."
            },
            {
                    "CLONE-21126-INFO",
                    " Vorgang ist {0} % abgeschlossen, in \"{1}\" Sekunden."
            },
            {
                    "CLONE-21127-INFO",
                    " Bestandsvalidierung wird durchgef\u00fchrt..."
            },
            {
                    "CLONE-21128-INFO",
                    " Validierung der symbolischen Linkdateien wird durchgef\u00fchrt..."
            },
            {
                    "CLONE-21129-INFO",
                    " Validierung der Quell-Oracle Home-Referenz wird ausgef\u00fchrt..."
            },
            {
                    "CLONE-21141-INFO",
                    " \n\n Build-Label von CloningClient ist \"{0}\".\n\n"
            },
            {
                    "CLONE-21142-INFO",
                    " \n\n CloningClient-Version ist \"{0}\".\n\n"
            },
            {
                    "CLONE-21143-INFO",
                    "\n\n Logdatei: \"{0}\".\n Fehlerdatei: \"{1}\".\n\n"
            },
            {
                    "CLONE-21144-INFO",
                    "Logverzeichnis {0} kann nicht erstellt werden."
            },
            {
                    "CLONE-21145-INFO",
                    " \n\n Die Meldungs-ID \"{0}\" ist f\u00fcr Meldungstyp {1} nicht g\u00fcltig.\n" +
                            " Sie beginnt nicht mit \"CLONE\", \n" +
                            " endet bei Meldungstyp=INFO nicht mit \"-INFO\", \n" +
                            " endet bei Meldungstyp=TRACE nicht mit \"-TRC\", \n" +
                            " endet bei Meldungstyp=SEVERE nicht mit \"-SVR\",\n" +
                            " endet bei Meldungstyp=ERROR nicht mit \"-ERR\", \"-CAUSE\" oder \"-ACTION\",\n" +
                            " oder die L\u00e4nge war nicht gleich \"{2}\".\n\n"
            },
            {
                    "CLONE-21146-INFO",
                    " Oracle Home {0} ist beim Oracle-Bestandsverzeichnis {1} registriert."
            },
            {
                    "CLONE-21147-INFO",
                    " Oracle Home {0} ist beim Oracle-Bestandsverzeichnis unter dem Namen {1} registriert."
            },
            {
                    "CLONE-21148-INFO",
                    " Oracle Home {0} hat Post-Validierung bestanden."
            },
            {
                    "CLONE-21149-INFO",
                    " Oracle Home {0} hat Post-Validierung nicht bestanden."
            },
            {
                    "CLONE-21154-INFO",
                    " Es wird gepr\u00fcft, ob {0} MB freier Speicherplatz in {1} verf\u00fcgbar ist."
            },
            {
                    "CLONE-21155-INFO",
                    " Erforderlicher freier Speicherplatz ist verf\u00fcgbar."
            },
            {
                    "CLONE-21163-INFO",
                    " Hinzuf\u00fcgen der Details \u00fcber Dateien ohne Leseberechtigung zum Archiv gestartet..."
            },
            {
                    "CLONE-21164-INFO",
                    " Hinzuf\u00fcgen der Details \u00fcber Dateien ohne Leseberechtigung zum Archiv beendet. Vorgang abgeschlossen in \"{0}\" Millisekunden."
            },
            {
                    "CLONE-21165-INFO",
                    " Im Quell-Oracle Home haben einige Dateien keine Leseberechtigung. Diese Dateien sind im geclonten Oracle Home nicht vorhanden."
            },
            {
                    "CLONE-21166-INFO",
                    " Berechtigungen aller Dateien im neuen Oracle Home sind nicht korrekt. Details finden Sie unter {0}."
            },
            {
                    "CLONE-21193-INFO",
                    " Fehler beim Parsen der \"{0}\"-Kennwortdatei: \"{1}\" als Kennwort."
            },
            {
                    "CLONE-21196-INFO",
                    " Port \"{0}\" ist frei verwendbar."
            },
            {
                    "CLONE-21197-INFO",
                    " Der Port \"{0}\" wird bereits verwendet."
            },
            {
                    "CLONE-21198-INFO",
                    " Es wird versucht, den Quell-Port \"{0}\" zu verwenden."
            },
            {
                    "CLONE-21199-INFO",
                    " Es wird versucht, einen neuen Port zwischen dem niedrigeren Port {0} und dem h\u00f6heren Port {1} abzurufen."
            },
            {
                    "CLONE-21200-INFO",
                    " Neuer Port kann nicht berechnet werden."
            },
            {
                    "CLONE-21201-INFO",
                    " Neuer Wert f\u00fcr Port \"{0}\"."
            },
            {
                    "CLONE-21203-INFO",
                    " Die {0}-Kennwortdatei: \"{1}\" ist nicht vorhanden oder hat die Gr\u00f6\u00dfe Null."
            },
            {
                    "CLONE-21204-INFO",
                    "ERROR"
            },
            {
                    "CLONE-21205-INFO",
                    "CAUSE"
            },
            {
                    "CLONE-21206-INFO",
                    "ACTION"
            },
            {
                    "CLONE-21216-INFO",
                    " Post-Vorgang wird ausgef\u00fchrt, sofern zutreffend..."
            },
            {
                    "CLONE-21217-INFO",
                    " Post-Vorgang abgeschlossen."
            },
            {
                    "CLONE-21218-INFO",
                    " Post-Vorgang nicht erfolgreich."
            },
            {
                    "CLONE-21221-INFO",
                    "SEVERE"
            },
            {
                    "CLONE-21223-INFO",
                    " Zur H\u00e4lfte erstellte Archivdatei wird gel\u00f6scht..."
            },
            {
                    "CLONE-21226-INFO",
                    "Verschiebungsplan wird erstellt..."
            },
            {
                    "CLONE-21227-INFO",
                    "Verschiebungsplan und Konfigurationsplan/-pl\u00e4ne werden aus Archiv(en) extrahiert..."
            },
            {
                    "CLONE-21228-INFO",
                    "Pl\u00e4ne aus Archiv {0} unter {1} werden extrahiert."
            },
            {
                    "CLONE-21229-INFO",
                    "Verschiebungsplan wird durch Zusammenf\u00fchrung der Verschiebungspl\u00e4ne erstellt..."
            },
            {
                    "CLONE-21230-INFO",
                    "Es wird versucht, die OHS-Konfiguration aus der J2EE-Konfiguration abzuleiten..."
            },
            {
                    "CLONE-21231-INFO",
                    "Es wird versucht, das WebLogicCluster von OHS aus der J2EE-Konfiguration abzuleiten..."
            },
            {
                    "CLONE-21232-INFO",
                    "Es wird versucht, die OHS-Konfiguration aus sich selbst abzuleiten..."
            },
            {
                    "CLONE-21233-INFO",
                    "Es wird versucht, Komponentennamen und - typ aus dem Archiv zu ermitteln..."
            },
            {
                    "CLONE-21234-INFO",
                    "Verschiebungsplan/-pl\u00e4ne und andere Pl\u00e4ne werden aus dem Archiv erstellt..."
            },
            {
                    "CLONE-21235-INFO",
                    " Verzeichnis von Composite, MDM-URL-Resolver und Adapter im Verschiebeplan wird gegebenenfalls aktualisiert ..."
            },
            {
                    "CLONE-21236-INFO",
                    "Verschiebungsplan wurde erfolgreich erstellt."
            },
            {
                    "CLONE-21237-INFO",
                    "Es wird ein komponentenspezifischer Verschiebungsplan aus dem Verschiebungsplan {0} erstellt..."
            },
            {
                    "CLONE-21238-INFO",
                    "Es wird versucht, die Konfigurationseigenschaften des Knotenmanagers abzuleiten..."
            },
            {
                    "CLONE-21239-INFO",
                    " Die J2EE-Domainkonfiguration wird optimiert..."
            },
            {
                    "CLONE-21240-INFO",
                    " Die J2EE-Domainkonfiguration wird f\u00fcr {0} optimiert..."
            },
            {
                    "CLONE-21241-INFO",
                    " Die J2EE-Domainkonfiguration wird f\u00fcr DataSource-Treiberklasse, JDBC URL, Schemaname und Kennwort f\u00fcr alle auf den Optimierungshinweisen ssn={0} ssp={1} und sdt={2} basierenden DB-Schemas optimiert."
            },
            {
                    "CLONE-21242-INFO",
                    " Flag {0} wird zur weiteren Optimierung bereitgestellt."
            },
            {
                    "CLONE-21243-INFO",
                    " Es wird keine {0}-Konfigurationseigenschaft im Verschiebungsplan propagiert."
            },
            {
                    "CLONE-21245-INFO",
                    "Die Quelldomain wies eine dateibasierte OPSS_SECURITY-Konfiguration auf."
            },
            {
                    "CLONE-21246-INFO",
                    "Es wird versucht zu ermitteln, ob der Benutzer die OPSS-Konfiguration im Verschiebungsplan von \"Dateibasiert\" zu \"LDAP- oder DB-Basiert\" ver\u00e4ndert hat."
            },
            {
                    "CLONE-21247-INFO",
                    "Der Benutzer hat die OPSS-Konfiguration von \"Dateibasiert\" auf \"LDAP- oder DB-Basiert\" aktualisiert."
            },
            {
                    "CLONE-21248-INFO",
                    "Der Benutzer hat die dateibasierte OPSS-Konfiguration nicht ver\u00e4ndert; entsprechend wird die OPSS-Konfiguration mit der Quellkonfiguration identisch sein."
            },
            {
                    "CLONE-21249-INFO",
                    "Im Archiv ist der Komponentenname \"{0}\" und der Komponententyp \"{1}\"."
            },
            {
                    "CLONE-21250-INFO",
                    "Composite-Konfigurationspl\u00e4ne werden aktualisiert..."
            },
            {
                    "CLONE-21251-INFO",
                    " FEHLER: Es gibt eine Referenz f\u00fcr den Host und Port zu TPID \"{0}\", es k\u00f6nnen jedoch keine Werte f\u00fcr diese TPIDs gefunden werden."
            },
            {
                    "CLONE-21252-INFO",
                    " FEHLER: Konfigurationseigenschaft mit TPID \"{0}\" und Wert \"{1}\" ist nicht im host:port-Muster vorhanden, aber einige Konfigurationseigenschaften sind davon abh\u00e4ngig."
            },
            {
                    "CLONE-21253-INFO",
                    " FEHLER: Es gibt eine Referenz zu TPID \"{0}\", es k\u00f6nnen jedoch keine Werte f\u00fcr diese TPIDs gefunden werden."
            },
            {
                    "CLONE-21254-INFO",
                    " FEHLER: Es gibt eine Referenz f\u00fcr den Host zu TPID \"{0}\" und f\u00fcr Port zu TPID \"{1}\", es k\u00f6nnen jedoch keine Werte f\u00fcr diese TPIDs gefunden werden."
            },
            {
                    "CLONE-21255-INFO",
                    " FEHLER: Die Referenz-TPID \"{0}\" weist nicht das richtige Format auf."
            },
            {
                    "CLONE-21256-INFO",
                    " FEHLER: Konfigurationseigenschaft mit TPID \"{0}\" und Wert \"{1}\" hat keinen Domainnamen, aber einige Konfigurationseigenschaften sind davon abh\u00e4ngig."
            },
            {
                    "CLONE-21257-INFO",
                    " Wert f\u00fcr eindeutige T2P-ID \"{0}\" kann nicht abgeleitet werden"
            },
            {
                    "CLONE-21258-INFO",
                    " Anwendungs-Deployment-Pl\u00e4ne werden aktualisiert ..."
            },
            {
                    "CLONE-21259-INFO",
                    "Der Wert f\u00fcr den Host-Port konnte im Composite-Konfigurationsplan \"{0}\" nicht optimiert werden. Die Datei muss vor Ausf\u00fchrung der pasteConfig-Operation aktualisiert werden."
            },
            {
                    "CLONE-21260-INFO",
                    "Alle in den Composite-Konfigurationspl\u00e4nen aller Domains vorhandenen Host-Portwerte wurden optimiert."
            },
            {
                    "CLONE-21261-INFO",
                    " Hostportwert in MDM-URL-Resolver-Datei \"{0}\" kann nicht optimiert werden. Aktualisieren Sie diese Datei, bevor Sie den pasteConfig-Vorgang ausf\u00fchren."
            },
            {
                    "CLONE-21262-INFO",
                    " Alle Hostportwerte in der MDM-URL-Resolver-Datei aller Domains sind optimiert."
            },
            {
                    "CLONE-21263-INFO",
                    " MDM-URL-Resolver-Konfiguration wird aktualisiert ..."
            },
            {
                    "CLONE-21264-INFO",
                    " OPSS-Konfiguration abgeschlossen. AdminServer wird jetzt neu gestartet."
            },
            {
                    "CLONE-21266-INFO",
                    " {0} enth\u00e4lt anscheinend kein verschl\u00fcsseltes Kennwort. Einfacher Text wird angenommen..."
            },
            {
                    "CLONE-21267-INFO",
                    " Die Deployment-Plandatei konnte nicht im angegebenen Verzeichnis f\u00fcr Anwendung \"{0}\" erstellt werden. Deployment-Plandatei wird in \"{1}\" kopiert"
            },
            {
                    "CLONE-21268-INFO",
                    " Node Manager-Konfiguration wird untersucht."
            },
            {
                    "CLONE-21269-INFO",
                    " Node Manager-Konfigurationseigenschaften werden validiert."
            },
            {
                    "CLONE-21270-INFO",
                    " Node Manager wird konfiguriert."
            },
            {
                    "CLONE-21271-INFO",
                    " Validierung der Node Manager-Konfigurationseigenschaften nicht erfolgreich."
            },
            {
                    "CLONE-21272-INFO",
                    " {0} OPSS-Daten ..."
            },
            {
                    "CLONE-21273-INFO",
                    " Coherence Server-Konfiguration wird untersucht."
            },
            {
                    "CLONE-21274-INFO",
                    " Coherence Cluster-Konfiguration wird untersucht."
            },
            {
                    "CLONE-21275-INFO",
                    " Coherence Server-Konfiguration wird eingef\u00fcgt."
            },
            {
                    "CLONE-21276-INFO",
                    " Coherence Cluster-Konfiguration wird eingef\u00fcgt."
            },
            {
                    "CLONE-21277-INFO",
                    " Die Deployment-Plandatei konnte nicht im angegebenen Verzeichnis f\u00fcr Adapter \"{0}\" erstellt werden. Deployment-Plandatei wird in \"{1}\" kopiert"
            },
            {
                    "CLONE-21278-INFO",
                    " Warnung: Argument \"optimizationHints\" ist w\u00e4hrend der Extrahierung des Verschiebungsplans f\u00fcr den Einzelarchivierungsmodus nicht erforderlich. Argument wird ignoriert. "
            },
            {
                    "CLONE-21279-INFO",
                    " Warnung: Das folgende optimizationHints-Kennzeichen wird nicht unterst\u00fctzt und somit ignoriert - {0}"
            },
            {
                    "CLONE-21280-INFO",
                    " Warnung: -domainAdminPassword-Argument ist veraltet. Verwenden Sie stattdessen -domainAdminPasswordFile."
            },
            {
                    "CLONE-21281-INFO",
                    " Das Argument {0} wird f\u00fcr diesen Vorgang ignoriert"
            },
            {
                    "CLONE-21282-INFO",
                    " Warnung: MDS-Import der folgenden Anwendungen war nicht erfolgreich. {0}. Weitere Einzelheiten finden Sie in den Managed Server- und Clone-Logs."
            },
            {
                    "CLONE-21283-INFO",
                    " Warnung: MDS-Export von einigen Anwendungen war nicht erfolgreich. Pr\u00fcfen Sie die folgende Liste der Anwendungen, und stellen Sie sicher, " +
                            "dass keine MDS-Daten mit diesen Anwendungen verkn\u00fcpft sind.\\n {0}"
            }
            ,
            {
                    "CLONE-21284-INFO",
                    " Warnung: Informationen zum Java-Anbieter fehlen in product.properties."
            },
            {
                    "CLONE-21285-INFO",
                    " Warnung: Informationen zur Java-Version fehlen in product.properties."
            },
            {
                    "CLONE-21286-INFO",
                    " Warnung: Informationen zum Anbieter und zur Version von Java konnten nicht in der Manifestdatei gespeichert werden."
            },

            /**
             * TRACE CODES
             */
            {
                    "CLONE-22001-TRC",
                    " CreateClonerInfo-Objekt darf an diesem Punkt nicht leer sein."
            },
            {
                    "CLONE-22002-TRC",
                    " Quelltyp \"{0}\" war leer oder wurde nicht unterst\u00fctzt."
            },
            {
                    "CLONE-22003-TRC",
                    " Der angegebene cloneType=\"{0}\" stimmt nicht mit dem erforderlichen Clone-Typ \"{1}\" \u00fcberein."
            },
            {
                    "CLONE-22004-TRC",
                    " ApplyClonerInfo-Objekt darf an diesem Punkt nicht leer sein."
            },
            {
                    "CLONE-22005-TRC",
                    " cloneType=\"{0}\" oder sichtbare sourceid=\"{1}\" oder tats\u00e4chliche sourceid=\"{2}\" ist leer."
            },
            {
                    "CLONE-22008-TRC",
                    " Bei der Erstellung der Apply Cloner-Objekte sind alle sourceids im Archiv \n {0}. \n"
            },
            {
                    "CLONE-22010-TRC",
                    " Der Archiveinstiegspunkt im JAR-Archiv ist=\"{0}\"."
            },
            {
                    "CLONE-22017-TRC",
                    " Es wurde kein Cloner-Objekt gefunden."
            },
            {
                    "CLONE-22018-TRC",
                    " Eigentliche SourceId f\u00fcr alle Cloner-Objekte wird festgelegt."
            },
            {
                    "CLONE-22019-TRC",
                    " Hinzuf\u00fcgen aller sourceids zur JAR-Datei wurde gestartet..."
            },
            {
                    "CLONE-22020-TRC",
                    " Hinzuf\u00fcgen aller Quell-IDs zur JAR-Datei beendet."
            },
            {
                    "CLONE-22025-TRC",
                    " Der Inhalt der sourceid-Datei ist \n {0}."
            },
            {
                    "CLONE-22040-TRC",
                    " Der JAR-Dateipfad={0} ist ung\u00fcltig."
            },
            {
                    "CLONE-22041-TRC",
                    " Der Pfad \"{0}\" war kein Verzeichnis."
            },
            {
                    "CLONE-22042-TRC",
                    " Von \"{0}\" dargestellter Pfad war nicht vorhanden."
            },
            {
                    "CLONE-22043-TRC",
                    " Pfad ist leer."
            },
            {
                    "CLONE-22044-TRC",
                    " Datei kann nicht erstellt werden: \"{0}\""
            },
            {
                    "CLONE-22045-TRC",
                    " Verzeichnis {0} war nicht leer."
            },
            {
                    "CLONE-22046-TRC",
                    " Dateiobjekt ist leer."
            },
            {
                    "CLONE-22047-TRC",
                    " Der angegebene Pfad \"{0}\" ist keine Datei."
            },
            {
                    "CLONE-22048-TRC",
                    " Die Datei \"{0}\" hat die Gr\u00f6\u00dfe Null."
            },
            {
                    "CLONE-22049-TRC",
                    " Die Datei \"{0}\" ist kein Verzeichnis."
            },
            {
                    "CLONE-22052-TRC",
                    " Zielspeicherort {0} ist leer."
            },
            {
                    "CLONE-22053-TRC",
                    " Der JAR Output Stream ist leer."
            },
            {
                    "CLONE-22054-TRC",
                    " Das Ausschlussmuster der Dateien, die nicht in das Archiv einbezogen werden={0}."
            },
            {
                    "CLONE-22055-TRC",
                    " Dateiausschlussmuster-Liste wird generiert, wenn ein Muster angegeben wurde."
            },
            {
                    "CLONE-22057-TRC",
                    " Liste der einzubeziehenden Dateien wird generiert."
            },
            {
                    "CLONE-22058-TRC",
                    "Die Dateistatistiken sind wie folgt:\n" +
                            " Gesamtzahl der Dateien={0}.\n" +
                            " Nicht lesbare Dateien={1}.\n" +
                            " Symbolische Link-Dateien={2}.\n" +
                            " Ausschlussmuster={3}.\n" +
                            " Tats\u00e4chliches Ausschlussmuster={4}.\n" +
                            " Nur einbezogene Dateien={5}.\n" +
                            " Nur einbezogene leere Ordner={6}.\n" +
                            " Nicht leere Ordner={7}.\n" +
                            " Ung\u00fcltiger absoluter Pfad ohne kanonischen Pfad={8}.",
            },
            {
                    "CLONE-22061-TRC",
                    " Der Archiveinstiegspunkt={0}."
            },
            {
                    "CLONE-22062-TRC",
                    " Z\u00e4hler={0}, und durch Dateimuster ausgeschlossene Datei ist {1}."
            },
            {
                    "CLONE-22063-TRC",
                    " Zeit f\u00fcr das Entarchivieren des Eintrags aus dem JAR-Hauptarchiv={0} Millisekunden."
            },

            {
                    "CLONE-22064-TRC",
                    " JAR-Dateipfad oder entryNameToBeExtracted oder Zielspeicherort ist leer."
            },
            {
                    "CLONE-22065-TRC",
                    " Die Statistiken der Dateien, deren Berechtigung verarbeitet wird:"
            },
            {
                    "CLONE-22066-TRC",
                    " Die Anzahl der Dateien mit Root-Berechtigung={0}."
            },
            {
                    "CLONE-22067-TRC",
                    " Die Anzahl der symbolischen Linkdateien={0}."
            },
            {
                    "CLONE-22069-TRC",
                    " Die Root-Berechtigungsdateien sind:"
            },
            {
                    "CLONE-22071-TRC",
                    " Dateiberechtigung ist ung\u00fcltig, wo sichtbare Berechtigung={0} und berechnete Berechtigung={1} ist."
            },
            {
                    "CLONE-22072-TRC",
                    " Berechtigungsdatei {0} war bereits vorhanden und wird daher gel\u00f6scht."
            },
            {
                    "CLONE-22073-TRC",
                    " Der Befehl \"ls -alR\" wurde ordnungsgem\u00e4\u00df ausgef\u00fchrt, die tempor\u00e4re Datei war {0}."
            },
            {
                    "CLONE-22074-TRC",
                    " Der Befehl \"ls -alR\" wurde nicht ordnungsgem\u00e4\u00df ausgef\u00fchrt, die tempor\u00e4re Datei war {0}."
            },

            {
                    "CLONE-22075-TRC",
                    " Dokumentobjekt kann nicht aus der XML-Datei {0} generiert werden."
            },
            {
                    "CLONE-22076-TRC",
                    " domainHost={0}, domainPort={1}, domainAdminUserName={2}, domainAdminPassword={3}."
            },
            {
                    "CLONE-22077-TRC",
                    " Weblogic-Standardverzeichnis \"{0}\" war ung\u00fcltig."
            },
            {
                    "CLONE-22078-TRC",
                    " Weblogic-JAR \"{0}\" war ung\u00fcltig."
            },
            {
                    "CLONE-22079-TRC",
                    " Oracle Home \"{0}\" war ung\u00fcltig."
            },
            {
                    "CLONE-22085-TRC",
                    " Es d\u00fcrfen keine Parameter leer sein."
            },
            {
                    "CLONE-22088-TRC",
                    " jmx_connector ist g\u00fcltig."
            },
            {
                    "CLONE-22089-TRC",
                    " Verbindung erfolgreich hergestellt."
            },
            {
                    "CLONE-22090-TRC",
                    " Serververbindung kann nicht abgerufen werden."
            },
            {
                    "CLONE-22094-TRC",
                    " Die unter dem Instanzstandardverzeichnis {0} vorhandenen Komponenten sind {1}."
            },
            {
                    "CLONE-22140-TRC",
                    " Parametervalidierung ist abgeschlossen. SourceID ist festgelegt auf:\n" +
                            " \"{0}\"."
            },
            {
                    "CLONE-22141-TRC",
                    " Parametervalidierung ist abgeschlossen. TargetLocation ist festgelegt auf:\n" +
                            " \"{0}\"."
            },
            {
                    "CLONE-22142-TRC",
                    " Parametervalidierung ist abgeschlossen. SourceID-Zuordnung ist festgelegt auf:\n" +
                            " \"{0}\"."
            },
            {
                    "CLONE-22152-TRC",
                    "\n" +
                            " path_upto_Scripts=\"{0}\", \n" +
                            " path_upto_oui=\"{1}\", \n" +
                            " libDir_for_oui=\"{2}\", \n" +
                            " platform_for_prereq=\"{3}\", \n" +
                            " oui_lib_dir=\"{4}\", \n" +
                            " sPrereqDir=\"{5}\".\n\n\n"
            },
            {
                    "CLONE-22153-TRC",
                    "\n\n" +
                            "Vor dem Festlegen der Systemumgebungseigenschaft gilt: \n" +
                            " prereq_bootstrap_dir=\"{0}\", \n" +
                            " bootstrap_dir=\"{1}\", \n" +
                            " prereq_config_loc=\"{2}\", \n" +
                            " prereq_log_dir=\"{3}\", \n" +
                            " oracle_install_scratch_path=\"{4}\", \n" +
                            " oracle_install_lib_loc=\"{5}\", \n" +
                            " oracle_install_engine_mode=\"{6}\", \n" +
                            " java_lib_path=\"{7}\".\n\n\n"
            },
            {
                    "CLONE-22154-TRC",
                    " OUI-Library-Verzeichnis zum Ausf\u00fchren der Voraussetzungspr\u00fcfungen ist \"{0}\"."
            },
            {
                    "CLONE-22156-TRC",
                    " platform_directory unter Scripts/prereq/ zum Ausf\u00fchren der Voraussetzungspr\u00fcfungen ist \"{0}\"."
            },
            {
                    "CLONE-22157-TRC",
                    " Betriebssystemname=\"{0}\"."
            },
            {
                    "CLONE-22158-TRC",
                    " Es wird kein JAR-Archiv zum System-Class Loader hinzugef\u00fcgt, da jarlist leer ist."
            },
            {
                    "CLONE-22159-TRC",
                    " Es wird gepr\u00fcft, ob die folgenden Klassen bereits im Classpath verf\u00fcgbar sind. \n" +
                            " {0} \n\n"
            },
            {
                    "CLONE-22160-TRC",
                    " Status der Verf\u00fcgbarkeit aller obigen Klassen im Classpath ist \"{0}\"."
            },
            {
                    "CLONE-22161-TRC",
                    " \n\n Die folgenden JAR-Archive werden dem System-Class Loader hinzugef\u00fcgt. \n {0}." +
                            "\n\n\n"
            },
            {
                    "CLONE-22162-TRC",
                    " Alle JAR-Archive wurden erfolgreich dem System-Class Loader hinzugef\u00fcgt."
            },
            {
                    "CLONE-22163-TRC",
                    " Das Hinzuf\u00fcgen aller JAR-Archive zum System-Class Loader war nicht erfolgreich."
            },
            {
                    "CLONE-22164-TRC",
                    " Nach dem Laden der JAR-Dateien in den Classpath wird gepr\u00fcft, ob die folgenden Klassen verf\u00fcgbar sind \n" +
                            " {0}." +
                            "\n\n"
            },
            {
                    "CLONE-22165-TRC",
                    " Engine-JAR-Dateien aus Oracle Home {0} werden zu System-Classloader hinzugef\u00fcgt."
            },
            {
                    "CLONE-22166-TRC",
                    " Status des Hinzuf\u00fcgens von Engine-JAR-Dateien aus Oracle Home {0} zu System-Classloader ist=\"{1}\"."
            },
            {
                    "CLONE-22167-TRC",
                    " OUI-JAR-Dateien aus {0} werden zu System-Classloader hinzugef\u00fcgt."
            },
            {
                    "CLONE-22168-TRC",
                    " Status des Hinzuf\u00fcgens von OUI-JAR-Dateien aus {0} zu System-Classloader ist=\\\"{1}\\\".\\n"
            },
            {
                    "CLONE-22169-TRC",
                    " Engine- und OUI-Jar-Archive werden zum System-ClassLoader hinzugef\u00fcgt."
            },
            {
                    "CLONE-22170-TRC",
                    " Der Status f\u00fcr das Hinzuf\u00fcgen von Engine- und OUI-Jar-Archiven zum System-ClassLoader ist = \"{0}\".\n"
            },
            {
                    "CLONE-22171-TRC",
                    " OUI-JAR-Dateien aus Oracle Home {0} werden zu System-Classloader hinzugef\u00fcgt, um Oracle Home-Details zu ermitteln.\n"
            },
            {
                    "CLONE-22172-TRC",
                    " Es wird versucht, den Top-Komponentenname aus Oracle Home \"{0}\" abzurufen."
            },
            {
                    "CLONE-22174-TRC",
                    " JAR-Archive mit den Voraussetzungen werden unter dem Verzeichnis {0} extrahiert."
            },
            {
                    "CLONE-22175-TRC",
                    " Launcher f\u00fcr Engine-Voraussetzungspr\u00fcfungen wird aufgerufen."
            },
            {
                    "CLONE-22176-TRC",
                    " Status des Parsens des Befehlszeilenarguments=\"{0}\"."
            },
            {
                    "CLONE-22177-TRC",
                    " Status der ersten Validierung des Befehlszeilenarguments=\"{0}\"."
            },
            {
                    "CLONE-22178-TRC",
                    " Status der zweiten Validierung des Befehlszeilenarguments=\"{0}\"."
            },
            {
                    "CLONE-22183-TRC",
                    " Ung\u00fcltiger Eintrag f\u00fcr inventory_loc in Pointer-Datei f\u00fcr das Bestandsverzeichnis. Der Eintrag lautete {0}."
            },
            {
                    "CLONE-22184-TRC",
                    " Liste aller g\u00fcltigen symbolischen Linkdateien: \n"
            },
            {
                    "CLONE-22185-TRC",
                    " In der Dateibeschreibung \"{0}\" ist das erste Zeichen nicht \"l\", sondern die Zeichenfolge \"->\". Es wird angenommen, dass es sich um eine symbolische Linkdatei handelt."
            },
            {
                    "CLONE-22188-TRC",
                    " Jar-Dateien aus {0} werden System-Class Loader hinzugef\u00fcgt."
            },
            {
                    "CLONE-22189-TRC",
                    " Status des Hinzuf\u00fcgens der JAR-Archive aus {0} zum System-Class Loader ist \"{1}\"."
            },
            {
                    "CLONE-22193-TRC",
                    " Datei {0} wird mit Schl\u00fcssel={1} und Wert={2} aktualisiert."
            },
            {
                    "CLONE-22194-TRC",
                    " Status der Aktualisierung der Datei {0} mit Schl\u00fcssel={1} und Wert={2} ist {3}."
            },
            {
                    "CLONE-22195-TRC",
                    " Alle Eingaben in der Befehlszeile lauten: \n{0} \n\n"
            },
            {
                    "CLONE-22199-TRC",
                    " Liste aller symbolischen Linkdateien: \n"
            },
            {
                    "CLONE-22200-TRC",
                    " \n\n Festlegen von invPtrLoc mit InventoryManager mit Benutzereingabewert {0}.\n\n"
            },
            {
                    "CLONE-22204-TRC",
                    " \n\n OraInstaller-Library-Pfad={0}.\n\n"
            },
            {
                    "CLONE-22206-TRC",
                    " \n Gr\u00f6\u00dfe des Standardverzeichnisses {0}={1} Byte oder \"{2}\" MB.\n"
            },
            {
                    "CLONE-22207-TRC",
                    " \n F\u00fcr den Speicherort {0} betr\u00e4gt der erforderliche freie Speicherplatz=\"{1}\" MB und " +
                            "der verf\u00fcgbare freie verwendbare Speicherplatz=\"{2}\" MB.\n"
            },

            {
                    "CLONE-22209-TRC",
                    " Anzahl der Eintr\u00e4ge in der Datei, die die Details aller g\u00fcltigen symbolischen" +
                            " Linkdateien enthalten wird={0}."
            },
            {
                    "CLONE-22211-TRC",
                    " \n\n Vorhandensein der symbolischen Linkdatei wird durch Pr\u00fcfen des absoluten Pfades und des kanonischen Pfades validiert.\n"
            },
            {
                    "CLONE-22212-TRC",
                    " Der Befehl \"{0}\" wurde nicht ordnungsgem\u00e4\u00df ausgef\u00fchrt, und die tempor\u00e4re Datei war {0}."
            },
            {
                    "CLONE-22217-TRC",
                    " {0}, Datei \"{1}\" fehlt."
            },
            {
                    "CLONE-22218-TRC",
                    " Beim Pr\u00fcfen des Vorhandenseins der Dateien betrug die Anzahl der vorhandenen Dateien={0} und die Anzahl der fehlenden Dateien={1}."
            },
            {
                    "CLONE-22224-TRC",
                    " F\u00fcr die sourceid=\"{0}\" ist der Zielspeicherort=\"{1}\", und der erforderliche Speicherplatz betr\u00e4gt=\"{2}\" MB."
            },
            {
                    "CLONE-22238-TRC",
                    " Status der Umbenennung von Quelldatei {0} in Zieldatei {1} ist {2}."
            },
            {
                    "CLONE-22239-TRC",
                    " L\u00f6schenstatus f\u00fcr Datei {0} ist {1}."
            },
            {
                    "CLONE-22240-TRC",
                    " Vor der Aktualisierung der Datei gilt: sourcefile=\"{0}\", alter Wert=\"{1}\", neuer Wert=\"{2}\" und tempor\u00e4re Datei=\"{3}\"."
            },
            {
                    "CLONE-22241-TRC",
                    " Es wird versucht, den Inhalt der Quelldatei \"{0}\" in der Zieldatei \"{1}\" zu \u00fcberschreiben."
            },
            {
                    "CLONE-22242-TRC",
                    " Alle Oracle Home-Speicherort- und entsprechenden Namen im Bestandsverzeichnis {0} sind wie folgt: \n {1}"
            },
            {
                    "CLONE-22244-TRC",
                    " Verzeichnis \"{0}\" war leer."
            },
            {
                    "CLONE-22245-TRC",
                    " \n\n Ergebnis der Voraussetzungspr\u00fcfungen: \n AllPrereqChecksCount   " +
                            " =\"{0}\", \n prereqSuccessCount      =\"{1}\", \n prereqFailedCount" +
                            "       =\"{2}\", \n WarningsCount           =\"{3}\", \n UserVerifyCount " +
                            "        =\"{4}\", \n Liste aller Pr\u00fcfungen      =\"{5}\", \n Liste der " +
                            "erfolgreichen Pr\u00fcfungen   =\"{6}\", \n Liste der nicht erfolgreichen Pr\u00fcfungen   =\"{7}\", \n Liste der Pr\u00fcfungen mit Warnungen  =\"{8}\", \n Liste der erneuten Pr\u00fcfungen=\"{9}\", \n Liste der zu wiederholenden Pr\u00fcfungen =\"{10}\", \n \u00dcberblick der Voraussetzungspr\u00fcfungen          =\"{11}\". \n\n"
            },
            {
                    "CLONE-22247-TRC",
                    " Anzahl der Dateien ohne Leseberechtigung={0}."
            },
            {
                    "CLONE-22248-TRC",
                    " Die Datei \"{0}\" im Quell-Oracle Home war nicht lesbar und steht jetzt im geclonten Oracle Home zur Verf\u00fcgung."
            },
            {
                    "CLONE-22249-TRC",
                    " \n FEHLER: F\u00fcr den symbolischen Linkpfad \"{0}\" ist die erforderliche kanonische Datei {1} nicht vorhanden.\n"
            },
            {
                    "CLONE-22250-TRC",
                    " \n FEHLER: Der symbolische Linkpfad \"{0}\" war nicht vorhanden.\n"
            },
            {
                    "CLONE-22251-TRC",
                    " \n FEHLER: F\u00fcr den symbolischen Linkpfad \"{0}\" stimmen der absolute Pfad {1} und der kanonische Pfad {2} \u00fcberein. Dies ist nicht korrekt.\n"
            },
            {
                    "CLONE-22252-TRC",
                    " \n FEHLER: F\u00fcr den symbolischen Linkpfad \"{0}\" sind der kanonische Pfad {1} und der erforderliche kanonische Pfad {2} verschieden. Sie m\u00fcssen jedoch identisch sein.\n"
            },
            {
                    "CLONE-22253-TRC",
                    " Z\u00e4hler={0}, absoluter Pfad=\"{1}\" und erforderlicher kanonischer Pfad=\"{2}\""
            },
            {
                    "CLONE-22254-TRC",
                    " \n Die Eingabe des Benutzers lautete=\"{0}\".\n"
            },
            {
                    "CLONE-22257-TRC",
                    " Die Berechtigung f\u00fcr die Datei {0} kann nicht auf {1} gesetzt werden."
            },
            {
                    "CLONE-22260-TRC",
                    " Folgender Befehl wird ausgef\u00fchrt: \n {0}."
            },
            {
                    "CLONE-22262-TRC",
                    " Prim\u00e4re Validierung vor dem Clone-Vorgang war f\u00fcr {0} erfolgreich."
            },
            {
                    "CLONE-22263-TRC",
                    " Wiederherstellung f\u00fcr die sourceid \"{0}\" wurde um {1} gestartet."
            },
            {
                    "CLONE-22264-TRC",
                    " Zeit f\u00fcr das Wiederherstellen von sourceid \"{0}\" betr\u00e4gt \"{1}\" Millisekunden."
            },
            {
                    "CLONE-22265-TRC",
                    " cloningclient.jar zu Archiv hinzuf\u00fcgen."
            },
            {
                    "CLONE-22266-TRC",
                    " \"StartupMode\" wurde nicht im Verschiebungsplan festgelegt. PRODUCTION-Modus wird angenommen."
            },
            {
                    "CLONE-22267-TRC",
                    " MDS-Metadaten wurden in {0} extrahiert."
            },
            {
                    "CLONE-22268-TRC",
                    " Keine MDS-Daten im Archiv gefunden. Metadatenimport wird \u00fcbersprungen."
            },
            {
                    "CLONE-22269-TRC",
                    " Das Verzeichnis f\u00fcr den Adapterbereitstellungsplan lautet {0}. Stellen Sie sicher, dass die im Bereitstellungsplan {1} angegebenen konfigurierbaren Parameter richtig sind."
            },

            {
                    "CLONE-22270-TRC",
                    " OPSS_SECURITY \"configGroup\" wurde kommentiert."
            },
            {
                    "CLONE-22271-TRC",
                    " Kommentieren von OPSS_SECURITY \"configGroup\" war nicht erfolgreich."
            },
            {
                    "CLONE-22274-TRC",
                    " Listening-Adresse von {0} wird auf localhost festgelegt, um lokal zu starten."
            },
            {
                    "CLONE-22275-TRC",
                    " Listening-Adresse von {0} wird auf {1} festgelegt."
            },
            {
                    "CLONE-22277-TRC",
                    " Frontend-URL-Einstellung f\u00fcr {0} wird entfernt."
            },
            {
                    "CLONE-22278-TRC",
                    " Frontend-URL-Einstellung f\u00fcr {0} wird vorgenommen."
            },
            {
                    "CLONE-22279-TRC",
                    " Frontend-Host und Porteinstellungen f\u00fcr {0} konnten nicht entfernt werden."
            },
            {
                    "CLONE-22280-TRC",
                    " Frontend-Host und Porteinstellungen f\u00fcr {0} konnten nicht festgelegt werden."
            },
            {
                    "CLONE-22281-TRC",
                    " {0} konnte nicht gestartet werden. Managed Server-Logs wurden auf Details gepr\u00fcft."
            },
            {
                    "CLONE-22282-TRC",
                    " {0} konnte aufgrund von Timeout nicht gestartet werden. Versuchen Sie es noch einmal."
            },
            {
                    "CLONE-22283-TRC",
                    " Speicherort des Anwendungs-Deployment-Plans ist {0}. Stellen Sie sicher, dass konfigurierbare Parameter, die im {1}-Deployment-Plan angegeben werden, korrekt sind. "
            },
            {
                    "CLONE-22284-TRC",
                    " Standard-Authenticator-Daten werden zum Archiv hinzugef\u00fcgt."
            },
            {
                    "CLONE-22285-TRC",
                    " Knotenmanagerdateien werden zum Archiv hinzugef\u00fcgt."
            },

            {
                    "CLONE-22286-TRC",
                    " Es wurde abgeleitet, dass das WebLogic-Server-Home {0} und das Java Home {1} ist."
            },

            {
                    "CLONE-22287-TRC",
                    " JAR-Archiv {0} wird geladen."
            },

            {
                    "CLONE-22288-TRC",
                    " Verschiebungsplan hat keine verschiebbare Komponente des Knotenmanagers."
            },
            {
                    "CLONE-22289-TRC",
                    " Anzahl der verschiebbaren Komponenten des Knotenmanagers betr\u00e4gt {0}"
            },
            {
                    "CLONE-22290-TRC",
                    " Fehlende \u00dcbereinstimmung bei der Anzahl der verschiebbaren Komponenten des Knotenmanagers aus abgeleiteten und sichtbaren Elementen."
            },
            {
                    "CLONE-22291-TRC",
                    " Knotenmanagereigenschaften werden von {0} abgeleitet."
            },
            {
                    "CLONE-22292-TRC",
                    " OWSM-Anwendung und Datenquellen werden neu zugeordnet."
            },
            {
                    "CLONE-22293-TRC",
                    " CommonDomain erkannt. Fusion Apps Global Partition MDS-Dokumente werden exportiert ..."
            },
            {
                    "CLONE-22294-TRC",
                    " Nicht als CommonDomain erkannt. Fusion Apps-Global Partition-MDS-Dokumente werden nicht exportiert."
            },
            {
                    "CLONE-22295-TRC",
                    " CommonDomain erkannt. ESS-Global Partition-MDS-Dokumente werden exportiert."
            },
            {
                    "CLONE-22296-TRC",
                    "Nicht als CommonDomain erkannt. ESS-Global Partition-MDS-Dokumente werden nicht exportiert."
            },
            {
                    "CLONE-22297-TRC",
                    " CommonDomain erkannt. ESS-Internal Partition-MDS-Dokumente werden exportiert."
            },
            {
                    "CLONE-22298-TRC",
                    "Nicht als CommonDomain erkannt. ESS-Internal Partition-MDS-Dokumente werden nicht exportiert."
            },
            {
                    "CLONE-22299-TRC",
                    " Exportverzeichnis f\u00fcr eingebettete LDAP-Daten = {0}"
            },

            {
                    "CLONE-23001-INFO",
                    "Copyright (c) 2004, 2013, Oracle und/oder verbundene Unternehmen. All rights reserved. Alle Rechte vorbehalten."
            },

            {
                    "CLONE-23002-INFO",
                    "Verwendung: F\u00fchren Sie das {0}-Skript mit den folgenden Parametern aus:"
            },
            {
                    "CLONE-23003-INFO",
                    "Optionen (Alias) mit mehreren durch Komma getrennten Namen:"
            },
            {
                    "CLONE-23004-INFO",
                    "Absoluter Pfad des Java Home-Verzeichnisses"
            },
            {
                    "CLONE-23005-INFO",
                    "T2P-Prozess kann ohne diese Angabe nicht ausgef\u00fchrt werden."
            },
            {
                    "CLONE-23006-INFO",
                    "Absoluter Pfad der Archivdatei"
            },
            {
                    "CLONE-23007-INFO",
                    "Die Archivdatei darf nicht vorhanden sein."
            },
            {
                    "CLONE-23008-INFO",
                    "Absoluter Pfad von Oracle Home"
            },
            {
                    "CLONE-23009-INFO",
                    "So erstellen Sie ein Archiv dieses Oracle Homes."
            },
            {
                    "CLONE-23010-INFO",
                    "Absoluter Pfad des Bestands-Pointer-Verzeichnisses, d.h. oraInst.loc"
            },
            {
                    "CLONE-23011-INFO",
                    "Dieses Argument wird ab 12.1.2.0.0 ignoriert. Es wird zur Validierung des Quell-Oracle Homes verwendet.\n" +
                            "        Intern wird es berechnet. Bei UNIX ist es ORACLE_HOME/oraInst.loc.\n" +
                            "        Bei Windows ist dieses Argument nicht erforderlich."
            },
            {
                    "CLONE-23012-INFO",
                    "Absoluter Pfad eines Verzeichnisses."
            },
            {
                    "CLONE-23013-INFO",
                    "Cloning-Log- und Fehlerdatei wird unter diesem Verzeichnis erstellt. " +
                            "Standardverzeichnis ist das tempor\u00e4re Systemverzeichnis."
            },
            {
                    "CLONE-23014-INFO",
                    "Kennzeichen zur Ausf\u00fchrung des T2P-Vorgangs im nicht interaktiven Modus. Standardwert ist True."
            },
            {
                    "CLONE-23015-INFO",
                    "Kennzeichen, mit dem die Ergebnisse der Pr\u00fcfung auf freien Speicherplatz ignoriert werden. Standardwert ist False."
            },
            {
                    "CLONE-23016-INFO",
                    "Beschreibung:"
            },
            {
                    "CLONE-23017-INFO",
                    "So erstellen Sie ein Archiv von Oracle Home."
            },
            {
                    "CLONE-23018-INFO",
                    "Beispiel:"
            },
            {
                    "CLONE-23019-INFO",
                    " UseCase-{0} "
            },

            {
                    "CLONE-23021-INFO",
                    "Befehl:"
            },
            {
                    "CLONE-23022-INFO",
                    "Anforderung"
            },
            {
                    "CLONE-23023-INFO",

                    "F\u00fcr die Verschiebungsskripte ist als Java-Version mindestens 1.6 erforderlich. \n" +
                            "    Die genaue f\u00fcr das Produkt zertifizierte JRE-Version finden Sie allerdings im Dokument \n" +
                            "    \"System Requirements and Supported Platforms\" unter \n" +
                            "    http://www.oracle.com/technetwork/middleware/ias/downloads/fusion-certification-100350.html"

            },
            {
                    "CLONE-23024-INFO",
                    "Annahme:"
            },
            {
                    "CLONE-23025-INFO",
                    "NOTE:"
            },
            {
                    "CLONE-23030-INFO",
                    "Absoluter Pfad des Ziel-Oracle Homes"
            },
            {
                    "CLONE-23031-INFO",
                    "Absoluter Pfad einer vorhandenen Archivdatei."
            },
            {
                    "CLONE-23032-INFO",
                    "Dieses Argument und das \"{0}\"-Argument schlie\u00dfen sich gegenseitig aus."
            },
            {
                    "CLONE-23033-INFO",
                    "Kennzeichen zur Ausf\u00fchrung der Systemvoraussetzungspr\u00fcfung vor Wiederherstellung der Oracle Homes. Standardwert ist True."
            },
            {
                    "CLONE-23034-INFO",
                    "Absoluter Pfad der Bestands-Pointer-Datei"
            },
            {
                    "CLONE-23035-INFO",
                    "Dieses Kennzeichen wird nur bei UNIX-Plattformen unterst\u00fctzt. Standardwert ist {0}"
            },
            {
                    "CLONE-23036-INFO",
                    "Diese Datei enth\u00e4lt einen Pointer auf das zentrale Bestandsverzeichnis. " +
                            "Oracle Home wird mit diesem zentralen Bestandsverzeichnis registriert."
            },
            {
                    "CLONE-23037-INFO",
                    "invPtrLoc muss auf eine Datei verweisen, die die folgenden Informationen enth\u00e4lt."
            },
            {
                    "CLONE-23038-INFO",
                    "Zus\u00e4tzliche Sessionvariable f\u00fcr OUI runInstaller. Variablen m\u00fcssen als Schl\u00fcssel/Wert-Paar \u00fcbergeben werden."
            },
            {
                    "CLONE-23039-INFO",
                    "Mehrere Sessionvariablen m\u00fcssen durch Komma (,) getrennt werden."
            },
            {
                    "CLONE-23040-INFO",
                    "Geben Sie in Windows den ganzen Wert in doppelten Anf\u00fchrungszeichen (\"\") an."
            },
            {
                    "CLONE-23041-INFO",
                    "Oracle Home-Name, der zur Registrierung des Oracle Homes mit dem zentralen Bestandsverzeichnis verwendet wird."
            },
            {
                    "CLONE-23042-INFO",
                    "Kennzeichen zur erneuten Konfiguration eines bereits vorhandenen Oracle Homes " +
                            "(das mit dem flexClone-Verfahren erstellt wurde). Standardwert ist False."
            },
            {
                    "CLONE-23043-INFO",
                    "Entweder stellen Sie das Oracle Home mit einem Archiv wieder her und konfigurieren " +
                            "es, oder konfigurieren Sie ein Oracle Home neu, das mit dem flexClone-Verfahren erstellt wurde."
            },
            {
                    "CLONE-23044-INFO",
                    "Stellen Sie sicher, dass der Oracle-Bestand keinen Eintrag f\u00fcr das Ziel-Oracle Home und den Ziel-Oracle Home-Namen enth\u00e4lt."
            },
            {
                    "CLONE-23045-INFO",
                    "Oracle Home aus einem Archiv wiederherstellen"
            },
            {
                    "CLONE-23046-INFO",
                    "Archiv wurde mit dem copyBinary-Skript erstellt. Der f\u00fcr das " +
                            "Ziel-Oracle Home angegebene Pfad muss entweder ein nicht vorhandenes oder ein vorhandenes leeres Verzeichnis sein."
            },
            {
                    "CLONE-23047-INFO",
                    "Konfigurieren Sie ein bereits vorhandenes Oracle Home neu, das mit dem flexClone-Verfahren erstellt wurde"
            },
            {
                    "CLONE-23048-INFO",
                    "Das Ziel-Oracle Home ist vorhanden. Bin\u00e4rdateien werden mit dem flexClone-Verfahren von der Quelle zum Ziel verschoben."
            },
            {
                    "CLONE-23049-INFO",
                    "Das Ziel-Oracle Home-Verzeichnis darf sich nicht innerhalb eines anderen Oracle Homes befinden."
            },
            {
                    "CLONE-23060-INFO",
                    "Spezifische Parameter f\u00fcr Domain, die von WebLogic verwaltet wird"
            },
            {
                    "CLONE-23061-INFO",
                    "Absoluter Pfad der Quell-WebLogic-Domain"
            },
            {
                    "CLONE-23062-INFO",
                    "So erfassen Sie die Konfiguration dieser Domain."
            },
            {
                    "CLONE-23063-INFO",
                    "Hostname des Quell-Domain Admin Servers"
            },
            {
                    "CLONE-23064-INFO",
                    "Port des Quell-Domain Admin Servers"
            },
            {
                    "CLONE-23065-INFO",
                    "Benutzername f\u00fcr den Quell-Domain Admin Server"
            },
            {
                    "CLONE-23066-INFO",
                    "Absoluter Pfad der Benutzerkennwortdatei f\u00fcr den Admin-Server der Quelldomain"
            },
            {
                    "CLONE-23067-INFO",
                    "Absoluter Pfad der benutzerdefinierten Trust KeyStore-Datei"
            },
            {
                    "CLONE-23068-INFO",
                    "Zus\u00e4tzliche Parameter, die f\u00fcr produktspezifische Vorg\u00e4nge erforderlich sind. Sie " +
                            "m\u00fcssen in Form von Schl\u00fcssel/Wert-Paaren \u00fcbergeben werden."
            },
            {
                    "CLONE-23069-INFO",
                    "Mehrere Parameter m\u00fcssen \u00fcbergeben werden, indem die Schl\u00fcssel/Wert-Paare durch Komma (,) getrennt werden,"
            },
            {
                    "CLONE-23070-INFO",
                    "Geben Sie in Windows den ganzen Wert in doppelten Anf\u00fchrungszeichen (\"\") an."
            },
            {
                    "CLONE-23071-INFO",
                    "F\u00fcr Standalone-Domain spezifische Parameter"
            },
            {
                    "CLONE-23072-INFO",
                    "Absoluter Pfad der Quell-Standalone-Domain"
            },
            {
                    "CLONE-23073-INFO",
                    "F\u00fcr den Knotenmanager spezifische Parameter"
            },
            {
                    "CLONE-23074-INFO",
                    "Absoluter Pfad des Quell-Node Manager Homes"
            },
            {
                    "CLONE-23075-INFO",
                    "Wenn dieses Argument nicht angegeben wird, versucht das copyConfig-Utility, den Wert zu berechnen."
            },
            {
                    "CLONE-23076-INFO",
                    "Wenn das Argument nicht berechnet werden kann, geben Sie das Argument explizit an."
            },
            {
                    "CLONE-23077-INFO",
                    "So erstellen Sie ein Archiv einer von WebLogic verwalteten Domain, " +
                            "einer Standalone-Domain oder eines Node Managers."
            },
            {
                    "CLONE-23078-INFO",
                    "Dieses Oracle Home muss mit der Domain verkn\u00fcpft werden, die mit dem Argument {0} angegeben wird"
            },
            {
                    "CLONE-23081-INFO",
                    "So erstellen Sie ein Archiv von {0}"
            },
            {
                    "CLONE-23085-INFO",
                    "Absoluter Pfad eines vorhandenen Ziel-Oracle Homes"
            },
            {
                    "CLONE-23086-INFO",
                    "Absoluter Pfad des T2P-MovePlan"
            },
            {
                    "CLONE-23087-INFO",
                    "Absoluter Pfad des aktualisierten T2P MovePlan-XML-Dokuments (wird w\u00e4hrend des {0}-Vorgangs extrahiert)."
            },
            {
                    "CLONE-23088-INFO",
                    "Weitere Einzelheiten finden Sie im Kapitel \\\"Cloning Oracle Fusion Middleware\\\" im Fusion Middleware Guide."
            },
            {
                    "CLONE-23089-INFO",
                    "Absoluter Pfad der von WebLogic verwalteten Zieldomain"
            },
            {
                    "CLONE-23090-INFO",
                    "Der Pfad kann entweder ein nicht vorhandenes oder ein vorhandenes leeres Verzeichnis sein."
            },
            {
                    "CLONE-23091-INFO",
                    "Absoluter Pfad der Benutzerkennwortdatei f\u00fcr den Admin-Server der Zieldomain"
            },
            {
                    "CLONE-23092-INFO",
                    "Absoluter Pfad des Ziel-J2EE-Domainanwendungsverzeichnisses"
            },
            {
                    "CLONE-23093-INFO",
                    "Absoluter Pfad des Ziel-Node Manager Homes"
            },
            {
                    "CLONE-23094-INFO",
                    "So stellen Sie das vollst\u00e4ndige Archiv wieder her, das eine von WebLogic " +
                            "verwaltete Domain, eine Standalone-Domain oder einen Node Manager enth\u00e4lt."
            },
            {
                    "CLONE-23095-INFO",
                    "So stellen Sie ein Archiv von {0} wieder her"
            },
            {
                    "CLONE-23096-INFO",
                    "Absoluter Pfad der Ziel-Standalone-Domain"
            },
            {
                    "CLONE-23101-INFO",
                    "Absoluter Pfad der vorhandenen Archivdateien."
            },
            {
                    "CLONE-23102-INFO",
                    "Wenn mehrere Archive bereitgestellt werden, geben Sie sie als durch Komma " +
                            "getrennte Liste an. (In Windows setzen Sie die durch Komma getrennte Liste in doppelte Anf\u00fchrungszeichen)"
            },
            {
                    "CLONE-23103-INFO",
                    "Absoluter Pfad zum Verzeichnis, in dem der Verschiebungsplan extrahiert werden soll"
            },
            {
                    "CLONE-23104-INFO",
                    "Der Verschiebungsplan und/oder Verschiebungsplan f\u00fcr mehrere Archive wird " +
                            "zusammen mit anderen J2EE-Konfigurationspl\u00e4nen extrahiert."
            },
            {
                    "CLONE-23105-INFO",
                    "Kennzeichen zur Optimierung beim Erstellen eines Verschiebungsplans f\u00fcr mehrere Archive"
            },

            {
                    "CLONE-23106-INFO",
                    "Geben Sie die Kennzeichen als durch Komma getrennte Liste an. " +
                            "(In Windows setzen Sie die durch Komma getrennte Liste in doppelte Anf\u00fchrungszeichen)"
            },

            {
                    "CLONE-23107-INFO",
                    "Folgende Werte werden unterst\u00fctzt: {0}. Die Aliasnamen f\u00fcr diese Kennzeichen sind {1}."
            },

            {
                    "CLONE-23108-INFO",
                    "Je nach Kennzeichen erfolgt eine bestimmte Optimierung des Verschiebungsplans f\u00fcr mehrere Archive."
            },
            {
                    "CLONE-23109-INFO",
                    "Beschreibung des Kennzeichens:"
            },

            {
                    "CLONE-23110-INFO",
                    "Sie m\u00fcssen diesen Hinweis immer bereitstellen. Dadurch werden die Verschiebungspl\u00e4ne vereinfacht, indem weitere Kennzeichen intern gesetzt werden."
            },

            {
                    "CLONE-23111-INFO",
                    "Dasselbe Kennwort wird f\u00fcr alle Schemas verwendet, die mit einer bestimmten Datenbank verkn\u00fcpft sind, die im {0}-Abschnitt des Verschiebungsplans angegeben wird."
            },

            {
                    "CLONE-23112-INFO",
                    "Bei den Kennw\u00f6rtern f\u00fcr APPDI-Benutzer verh\u00e4lt es sich jedoch anders. Sie werden nur einmal f\u00fcr jede Datenbank zur Angabe des Kennwortes aufgefordert."
            },

            {
                    "CLONE-23113-INFO",
                    "Deshalb m\u00fcssen Sie f\u00fcr jeden APPID-Benutzer ein separates Kennwort \u00fcbergeben."
            },

            {
                    "CLONE-23114-INFO",
                    "Dasselbe Kennwort wird f\u00fcr alle Schemas verwendet, die mit einer bestimmten Datenbank verkn\u00fcpft sind, die im {0}-Abschnitt des Verschiebungsplans angegeben wird."
            },

            {
                    "CLONE-23115-INFO",
                    "Wenn das {0}-Kennzeichen angegeben wird, wird dieses Kennzeichen automatisch auf True gesetzt."
            },

            {
                    "CLONE-23116-INFO",
                    "So extrahieren Sie den Verschiebenplan oder Verschiebenplan mit mehrere " +
                            "Archiven zusammen mit anderen J2EE-Konfigurationspl\u00e4nen."
            },

            {
                    "CLONE-23117-INFO",
                    "Der T2P-Verschiebungsplan oder Verschiebungsplan f\u00fcr mehrere Archive " +
                            "enth\u00e4lt die Endpunktkonfiguration f\u00fcr die Konfiguration der J2EE- und CAM-Komponenten"
            },
            {
                    "CLONE-23118-INFO",
                    "Im T2P-Dokument wird beschrieben, wie der T2P-Verschiebungsplan oder " +
                            "Verschiebungsplan f\u00fcr mehrere Archive ge\u00e4ndert wird."
            },
            {
                    "CLONE-23170-INFO", "Alle CAM-Komponenten, die T2P unterst\u00fctzen, werden aufgerufen."
            },
            {
                    "CLONE-23171-INFO", "Die folgenden Systemkomponenten sind in der Domain konfiguriert: \"{0}\"."
            },
            {
                    "CLONE-23172-INFO", "Keine Systemkomponenten sind in der Domain konfiguriert."
            },
            {
                    "CLONE-23173-INFO", "Die folgenden Typen an Systemkomponenten unterst\u00fctzen T2P: \"{0}\"."
            },
            {
                    "CLONE-23174-INFO", "Es sind keine Systemkomponenten vorhanden, die T2P unterst\u00fctzen."
            },
            {
                    "CLONE-23175-INFO", "Die folgenden Typen an Systemkomponenten {0} sind in der Domain konfiguriert. " +
                    "T2P ist nicht f\u00fcr die folgenden Komponententypen ({1}) m\u00f6glich, da keine T2P-Unterst\u00fctzung f\u00fcr sie vorliegt."
            },
            {
                    "CLONE-23176-INFO",
                    "Die folgenden Systemkomponenten (COMPTYPE_COMPNAME Vs machineName) " +
                    "sind in der Domain konfiguriert: \"{0}\"."
            },

            {
                    "CLONE-23190-INFO",
                    "Suchen Sie alle CAM-Plug-in-PasteConfig-Implementierungen, und wenden Sie die Konfiguration an."
            },
            {
                    "CLONE-23265-INFO",
                    "\nVerwenden Sie die Option \"-help\", um weitere Informationen zum Clonen von Optionen und Argumenten zu erhalten."
            },
            {
                    "CLONE-23267-INFO",
                    "Domain komprimieren - {0}"
            },
            {
                    "CLONE-23268-INFO",
                    "Komprimierte Domain wird zu Archiv hinzugef\u00fcgt"
            },
            {
                    "CLONE-23269-INFO",
                    "Fehler beim Pr\u00fcfen der J2EE-Domain. Weitere Einzelheiten finden Sie in den Logs"
            },
            {
                    "CLONE-23270-INFO",
                    "Verbindung zu Domainlaufzeit wird hergestellt..."
            },
            {
                    "CLONE-23271-INFO",
                    "Es wird versucht, eine Verbindung mit {0}:{1} herzustellen..."
            },
            {
                    "CLONE-23272-INFO",
                    "Verbindung zu Domainlaufzeit wurde hergestellt ..."
            },
            {
                    "CLONE-23273-INFO",
                    "Server werden gepr\u00fcft."
            },
            {
                    "CLONE-23274-INFO",
                    "Rechner werden gepr\u00fcft."
            },
            {
                    "CLONE-23275-INFO",
                    "Cluster werden gepr\u00fcft."
            },
            {
                    "CLONE-23276-INFO",
                    "Datenquellen werden gepr\u00fcft."
            },
            {
                    "CLONE-23277-INFO",
                    "Sicherheits-Policy wird gepr\u00fcft."
            },
            {
                    "CLONE-23278-INFO",
                    "Alle J2EE-Plug-in-Implementierungen werden gepr\u00fcft."
            },
            {
                    "CLONE-23279-INFO",
                    "Zugangsdaten- und Policy-Speicher sind vom Typ LDAP."
            },
            {
                    "CLONE-23280-INFO",
                    "Policy- und Zugangsdatenspeicher ist dateibasiert."
            },
            {
                    "CLONE-23281-INFO",
                    "Extrahieren Sie die komprimierte Domain aus dem Archiv in das tempor\u00e4re Verzeichnis."
            },
            {
                    "CLONE-23282-INFO",
                    "Die extrahierte Domainvorlage wird gelesen und \u00c4nderungen der Server-, " +
                            "Rechner-, Cluster-, Datenquellkonfiguration werden eingef\u00fcgt ..."
            },
            {
                    "CLONE-23283-INFO",
                    "Domain entpacken."
            },
            {
                    "CLONE-23284-INFO",
                    "AdminServer wird gestartet und \u00c4nderungen der Konfiguration der Sicherheits-Policy werden eingef\u00fcgt ..."
            },
            {
                    "CLONE-23285-INFO",
                    "Suchen Sie alle PasteConfig-Implementierungen des J2EE-Plug-ins, und wenden Sie die Konfiguration an."
            },
            {
                    "CLONE-23286-INFO",
                    "\u00c4nderungen der Konfiguration der Sicherheits-Policy werden eingef\u00fcgt ..."
            },
            {
                    "CLONE-23287-INFO",
                    "Serverkonfiguration einf\u00fcgen."
            },
            {
                    "CLONE-23288-INFO",
                    "Cluster-Konfiguration einf\u00fcgen."
            },
            {
                    "CLONE-23289-INFO",
                    "DataSource-Konfiguration einf\u00fcgen."
            },
            {
                    "CLONE-23290-INFO",
                    "Rechnerkonfiguration einf\u00fcgen."
            },

            {
                    "CLONE-23292-INFO",
                    "Adapter werden gepr\u00fcft."
            },
            {
                    "CLONE-23293-INFO",
                    "Ressourcenadapter werden gepr\u00fcft. Die Ressourcenadapter mit Deployment-Plan werden dem Verschiebenplan hinzugef\u00fcgt."
            },
            {
                    "CLONE-23294-INFO",
                    "Adapter {0} wird Verschiebungsplan hinzugef\u00fcgt."
            },
            {
                    "CLONE-23295-INFO",
                    "Warnung: Ung\u00fcltiges Attribut beim Adapter \"ConfigGroup\" gefunden. G\u00fcltige Attribute sind \"Name\" und \"Deployment Plan\""
            },
            {
                    "CLONE-23296-INFO",
                    "Adapterkonfiguration einf\u00fcgen."
            },
            {
                    "CLONE-23297-INFO",
                    "Warnung: Im Verschiebungsplan f\u00fcr den OPSS-Sicherheitsspeicher sind keine " +
                    "Details f\u00fcr LDAP und DB angegeben. Beim Ziel wird der Standardspeicher verwendet. \n"
            },
            {
                    "CLONE-23298-INFO",
                    "Verkn\u00fcpfen Sie den Sicherheitsspeicher erneut mit dem angegebenen " +
                    "LDAP: {0}, {1}, {2}, {3} "
            },
            {
                    "CLONE-23300-INFO", "Konfigurationspl\u00e4ne wurden in \"{0}\" extrahiert."
            },
            {
                    "CLONE-23301-INFO", "Der Vorgang extractMovePlan wurde erfolgreich " +
                    "abgeschlossen."
            },
            {
                    "CLONE-23302-INFO",
                    "Serialisieren Sie das Bean, und schreiben Sie es in eine tempor\u00e4re " +
                            "Datei. F\u00fcgen Sie anschlie\u00dfend die tempor\u00e4re Datei zum JAR-Archiv hinzu."
            },
            {
                    "CLONE-23303-INFO",
                    "Schreiben Sie die Archivdateiliste in eine tempor\u00e4re Datei. F\u00fcgen " +
                            "Sie anschlie\u00dfend die tempor\u00e4re Datei dem JAR-Archiv hinzu."
            },
            {
                    "CLONE-23304-INFO",
                    "****************** PACK ******************"
            },
            {
                    "CLONE-23305-INFO",
                    "Details zur Komprimierung der Domain..."
            },
            {
                    "CLONE-23306-INFO",
                    "Quellspeicherort von Oracle Home: {0}"
            },
            {
                    "CLONE-23307-INFO",
                    "Speicherort der Quelldomain: {0}"

            },
            {
                    "CLONE-23308-INFO",
                    "Speicherort f\u00fcr komprimiertes JAR-Archiv: {0}"
            },
            {
                    "CLONE-23309-INFO",
                    "Befehl zur Ausf\u00fchrung der Komprimierung: {0}"
            },

            {
                    "CLONE-23311-INFO",
                    "SCHWERWIEGEND: Angegebener Adapter-Deployment-Plan {0} ist keine " +
                            "g\u00fcltige Datei. Standardplan aus dem Archiv wird verwendet."
            },
            {
                    "CLONE-23312-INFO",
                    "LDAP-Authentikatoren werden gepr\u00fcft."
            },
            {
                    "CLONE-23313-INFO",
                    "Konfiguration von LDAP-Authentikator einf\u00fcgen"
            },
            {
                    "CLONE-23314-INFO",
                    "Metadaten von Anwendungen werden exportiert. Stellen Sie sicher, dass alle Managed " +
                            "Server in der angegebenen Domain gestartet sind."
            },
            {
                    "CLONE-23315-INFO",
                    "Metadaten von Anwendungen werden importiert."
            },

            {
                    "CLONE-23316-INFO",
                    "{0} wird gestartet, um MDS-Daten zu importieren. "
            },
            {
                    "CLONE-23317-INFO",
                    "Metadaten von Anwendung {0} werden aus Archiv importiert. "
            },
            {
                    "CLONE-23319-INFO",
                    "Das Exportieren der Metadaten kann einige Minuten dauern. " +
                            "\u00dcberwachen Sie den Vorgang anhand der Logs...."
            },
            {
                    "CLONE-23351-INFO",
                    "MDS-Datenexportkennzeichen ist auf False gesetzt. MDS-Konfigurationen werden \u00fcbersprungen."
            },
            {
                    "CLONE-23352-INFO",
                    "[Verworfen - Wird ab Release 11.1.1.7.0 durch \"-mdsDataExport|-mde\"]-Kennzeichen zur Ausf\u00fchrung des MDS-Exports/-Imports ersetzt. Standardwert ist True."
            },
            {
                    "CLONE-23353-INFO",
                    "Fehler beim Validieren der Parameter \"pasteConfig\"."
            },
            {
                    "CLONE-23356-INFO",
                    "Fehler beim Validieren der Parameter \"SERVER_CONFIG\" in \"moveplan\"."
            },
            {
                    "CLONE-23357-INFO",
                    "{0} wird bereits auf Port {1} ausgef\u00fchrt"
            },
            {
                    "CLONE-23358-INFO",
                    "Alle Managed Server werden angehalten."
            },
            {
                    "CLONE-23359-INFO",
                    "Zugangsdaten- und Policy-Speicher sind datenbankbasiert."
            },
            {
                    "CLONE-23360-INFO",
                    "Es wurden keine Werte f\u00fcr die erneute Verkn\u00fcpfung und Migration von \"OPSS_SECURITY\" angegeben. " +
                            "Es wird von einem Dateispeicher f\u00fcr OPSS ausgegangen."
            },
            {
                    "CLONE-23361-INFO",
                    "Verkn\u00fcpfen Sie den Sicherheitsspeicher erneut mit der Datenbank: {0}"
            },
            {
                    "CLONE-23362-INFO",
                    "RDBMS-Sicherheitsspeicher wird gepr\u00fcft."
            },
            {
                    "CLONE-23363-INFO",
                    "RDBMS-Sicherheitsspeicher-Konfiguration einf\u00fcgen"
            },

            {
                    "CLONE-23374-INFO",
                    "Anwendungen mit benutzerdefinierten Deployment-Pl\u00e4nen werden gepr\u00fcft."
            },
            {
                    "CLONE-23375-INFO",
                    "Anwendungen mit benutzerdefinierten Deployment-Pl\u00e4nen werden gepr\u00fcft. Die Anwendungen mit einem Deployment-Plan werden dem Verschiebenplan hinzugef\u00fcgt."
            },
            {
                    "CLONE-23376-INFO",
                    "Deployment-Plan f\u00fcr Anwendung {0} wird Verschiebenplan hinzugef\u00fcgt."
            },
            {
                    "CLONE-23377-INFO",
                    "Konfiguration des Anwendungs-Deployment-Plans wird eingef\u00fcgt."
            },
            {
                    "CLONE-23378-INFO",
                    "Warnung: Ung\u00fcltiges Attribut in DEPLOYMENT_PLAN_CONFIG \"ConfigGroup\" gefunden. G\u00fcltige Attribute sind \"Anwendungsname\" und \"Deployment-Plan\"."
            },

            {
                    "CLONE-23379-INFO",
                    "SCHWERWIEGEND: Der angegebene Anwendungs-Deployment-Plan {0} ist keine " +
                            "g\u00fcltige Datei. Standardplan aus dem Archiv wird verwendet."
            },

            {
                    "CLONE-23380-INFO",
                    "Standardauthentikatordaten werden exportiert."
            },
            {
                    "CLONE-23381-INFO",
                    "Standardauthentikatordaten werden importiert."
            },
            {
                    "CLONE-23382-INFO",
                    "MDS-Export einiger Anwendungen war nicht erfolgreich. Weitere Einzelheiten " +
                            "finden Sie in den Logs."
            },
            {
                    "CLONE-23383-INFO",
                    "MDS-Import einiger auf {0} bereitgestellter Anwendungen war nicht erfolgreich. " +
                            "Weitere Einzelheiten finden Sie in den Logs."
            },
            {
                    "CLONE-23384-INFO",
                    "{0} wird gestoppt..."
            },
            {
                    "CLONE-23500-INFO",
                    " Fehler beim Archivieren des Knotenmanagers. Weitere Einzelheiten finden Sie im Log."
            },

            {
                    "CLONE-23502-INFO",
                    " Knotenmanagerdateien im Verzeichnis {0} werden aus dem Archiv entfernt."
            },

            {
                    "CLONE-23503-INFO",
                    "Ziel-Oracle Home-Verzeichnis ist entweder null oder eine leere Zeichenfolge."
            },

            {
                    "CLONE-23504-INFO",
                    "Das Ziel-WebLogic Server Home kann nicht aus dem Oracle Home abgeleitet werden."
            },

            {
                    "CLONE-23505-INFO",
                    "Das Java Home kann nicht aus dem Ziel-Oracle Home abgeleitet werden."
            },

            {
                    "CLONE-23506-INFO",
                    " Die Datei {0} ist nicht vorhanden."
            },

            {
                    "CLONE-23507-INFO",
                    " Datei {0} wird aktualisiert."
            },

            {
                    "CLONE-23508-INFO",
                    " Alle Domains werden f\u00fcr die Anmeldung des Knotenmanagers untersucht."
            },

            {
                    "CLONE-23509-INFO",
                    "Eigenschaften der Domain konnten nicht aus dem Verschiebungsplan abgerufen werden."
            },

            {
                    "CLONE-23510-INFO",
                    " Domainname ist entweder null oder eine leere Zeichenfolge im Verschiebungsplan."
            },

            {
                    "CLONE-23511-INFO",
                    " Domainspeicherort ist entweder null oder eine leere Zeichenfolge im Verschiebungsplan."
            },

            {
                    "CLONE-23512-INFO",
                    " Falsches Format des AdminServer-Listening-Ports f\u00fcr Domain {0}."
            },

            {
                    "CLONE-23513-INFO",
                    " Es wird gepr\u00fcft, ob der AdminServer f\u00fcr Domain {0} hochgefahren ist..."
            },

            {
                    "CLONE-23514-INFO",
                    " Die Verbindung zum AdminServer f\u00fcr Domain {0} konnte nicht hergestellt werden."
            },

            {
                    "CLONE-23515-INFO",
                    " NodeManager wird bei Domain {0} angemeldet."
            },

            {
                    "CLONE-23516-INFO",
                    " NodeManager wurde erfolgreich bei Domain {0} angemeldet."
            },

            {
                    "CLONE-23517-INFO",
                    " Der Wert des WebLogic-Server-Homes ist entweder Null oder eine leere Zeichenfolge."
            },

            {
                    "CLONE-23518-INFO",
                    " Der Knotenmanager wird von Verzeichnis {0} gestartet..."
            },

            {
                    "CLONE-23519-INFO",
                    " Der in nodemanger.properties angegebene Knotenmanager-ListenPort ist nicht g\u00fcltig."
            },

            {
                    "CLONE-23520-INFO",
                    " Es wird gepr\u00fcft, ob Port {0} f\u00fcr den Knotenmanager verf\u00fcgbar ist..."
            },

            {
                    "CLONE-23521-INFO", "Port ist verf\u00fcgbar."
            },

            {
                    "CLONE-23522-INFO",
                    " -targetNMHomeLoc ist entweder null oder eine leere Zeichenfolge."
            },

            {
                    "CLONE-23530-INFO",
                    "Sicherheitsspeicher wird erneut verkn\u00fcpft..."
            },

            {
                    "CLONE-23533-INFO",
                    "Absoluter Pfad des benutzerdefinierten Trust Keystore-Dateiverzeichnisses. Geben Sie diese Eigenschaft an, um \"CustomKeyStore\" anzugeben, wenn der SSL-Port f\u00fcr den AdminServer angegeben wurde."
            },

            {
                    "CLONE-23534-INFO",
                    "Der Verschiebungsplan - {0} wurde nicht mithilfe des Archivs - {1} extrahiert. \n" +
                            "Extrahieren Sie den Verschiebungsplan mithilfe des Archivs- {1} erneut, und f\u00fchren Sie das Skript erneut aus. "
            },

            {
                    "CLONE-23535-INFO",
                    "Warnung: Der Start von {0} dauert l\u00e4nger als erwartet. Pr\u00fcfen Sie die Serverlogs, um sicherzustellen, dass {1} gestartet wird."
            },

            {
                    "CLONE-23536-INFO",
                    "Warnung: Das Stoppen von {0} dauert l\u00e4nger als erwartet. Pr\u00fcfen Sie die Serverlogs, um sicherzustellen, dass {1} heruntergefahren wird."
            },
            {
                    "CLONE-23537-INFO",
                    "[Verworfen: Wird ab Release 11.1.1.7.0 durch \"-domainAdminPasswordFile\" ersetzt]"
            },
            {
                    "CLONE-23538-INFO",
                    "AdminServer wird gestartet ..."
            },
            {
                    "CLONE-23539-INFO",
                    "AdminServer wird gestoppt ..."
            },
            {
                    "CLONE-23540-INFO",
                    "Managed Server {0} wird gestartet ..."
            },
            {
                    "CLONE-23541-INFO",
                    "Managed Server {0} wird gestoppt ..."
            }
    };
}
