/*
 * Runs CommandLineParser.parse on argument lists, using small archive files in a temporary folder
 * made for each test. A status of 0 means the line was accepted and -1 that it was rejected.
 * Rejected lines are checked by the error text they add to T2PSummary, whose messages build up
 * across parses. The accepted lines are checked through the CommandLineParam getters, including
 * the clone type the parser fills in and the source home it finds from a node manager home's
 * files.
 */
package oracle.as.t2p.framework.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommandLineParserTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private CommandLineParam parse(String... args) throws Exception {
        // Every parse gets the same second argument. The arguments are passed as a list in the
        // order given.
        return new CommandLineParser().parse(Arrays.asList(args), "CLONE20261210");
    }

    /* Parses a command line that must fail and returns the errors it added to the T2P summary. */
    private String errorsOfFailedParse(String... args) throws Exception {
        // The summary's messages are shared and only grow. Taking the length before the parse and
        // cutting there afterwards keeps just this parse's errors. A null means nothing has been
        // recorded yet and counts as length 0.
        StringBuilder before = T2PSummary.getAllErrorMessages();
        int start = (before == null) ? 0 : before.length();
        assertEquals(-1, parse(args).getArgumentParseStatus());
        return T2PSummary.getAllErrorMessages().substring(start);
    }

    private String archive(String name) throws Exception {
        // The file only has to exist. Its absolute path is returned because the relative "a.jar"
        // further down is rejected.
        File file = tmp.newFile(name);
        FileWriter writer = new FileWriter(file);
        writer.write("archive");
        writer.close();
        return file.getAbsolutePath();
    }

    @Test
    public void rejectsUnknownOptionMissingMandatoryWrongValueAndWrongScript() throws Exception {
        String archive = archive("a.jar");
        String planDir = new File(tmp.getRoot(), "plans").getAbsolutePath();

        // Each line has exactly one thing wrong: an unknown option, pasteBinary given only
        // -ohAlreadyCloned, "maybe" as the -silent value, a relative archive path, and pasteConfig
        // under createClone.
        assertTrue(errorsOfFailedParse("applyClone", "-script", "extractMovePlan", "-archiveLoc", archive,
                "-planDirLoc", planDir, "-unknownOpt", "x").contains("CLONE-20200"));
        assertTrue(errorsOfFailedParse("applyClone", "-script", "pasteBinary", "-ohAlreadyCloned", "true")
                .contains("CLONE-20415"));
        assertTrue(errorsOfFailedParse("applyClone", "-script", "extractMovePlan", "-archiveLoc", archive,
                "-planDirLoc", planDir, "-silent", "maybe").contains("CLONE-20422"));
        assertTrue(errorsOfFailedParse("applyClone", "-script", "extractMovePlan", "-archiveLoc", "a.jar",
                "-planDirLoc", planDir).contains("CLONE-20418"));
        assertTrue(errorsOfFailedParse("createClone", "-script", "pasteConfig", "-archiveLoc", archive)
                .contains("CLONE-20357"));
    }

    @Test
    public void choosesTypeFromArguments() throws Exception {
        String a1 = archive("a1.jar");
        String a2 = archive("a2.jar");
        String planDir = new File(tmp.getRoot(), "plans").getAbsolutePath();

        // -al and -pdl are accepted in place of -archiveLoc and -planDirLoc, as the plan folder
        // read back shows.
        CommandLineParam single = parse("applyClone", "-script", "extractMovePlan", "-al", a1, "-pdl", planDir);
        assertEquals(0, single.getArgumentParseStatus());
        assertTrue(single.isExtractPlans());
        assertFalse(single.isMultiArchiveMovePlan());
        assertEquals(planDir, single.getPlanDirLocation());

        // With applyClone given, a comma-joined pair of archives is rejected. The accepted form
        // below leaves out the clone type and adds -opth fa, and the parser then sets applyClone
        // itself.
        assertEquals(-1, parse("applyClone", "-script", "extractMovePlan", "-archiveLoc", a1 + "," + a2,
                "-planDirLoc", planDir).getArgumentParseStatus());
        CommandLineParam multi = parse("-script", "extractMovePlan", "-archiveLoc", a1 + "," + a2,
                "-planDirLoc", planDir, "-opth", "fa");
        assertEquals(0, multi.getArgumentParseStatus());
        assertEquals("applyClone", multi.getCloneType());
        assertTrue(multi.isMultiArchiveMovePlan());
        // getArchiveLocation is static, so it returns the raw comma-joined value from the most
        // recent parse.
        assertEquals(a1 + "," + a2, CommandLineParam.getArchiveLocation());

        // the Oracle home of a Node Manager home comes from a domain it serves when it is not given
        File nmHome = tmp.newFolder("nmhome");
        // nodemanager.properties marks the node manager home. nodemanager.domains maps base_domain
        // to the domain folder, and that folder's init-info/domain-info.xml carries mwhome.
        new File(nmHome, "nodemanager.properties").createNewFile();
        // newFolder creates domain/init-info and returns the inner folder, so domain.getParent()
        // is the domain root written to nodemanager.domains.
        File domain = tmp.newFolder("domain", "init-info");
        Files.write(new File(domain, "domain-info.xml").toPath(),
                "<domain-info mwhome=\"/u01/oh\"/>".getBytes());
        Files.write(new File(nmHome, "nodemanager.domains").toPath(),
                ("base_domain=" + domain.getParent()).getBytes());
        CommandLineParam nm = parse("createClone", "-script", "copyConfig", "-archiveLoc",
                new File(tmp.getRoot(), "nm.jar").getAbsolutePath(), "-sourceNMHomeLoc", nmHome.getAbsolutePath());
        assertEquals(0, nm.getArgumentParseStatus());
        assertEquals("COMPONENT", nm.getSourceType());
        assertEquals("NODEMANAGER", nm.getComponentType());
        assertEquals("/u01/oh", nm.getSourceOracleHomeLoc());
    }
}
