/*
 * Each test builds a fresh Ical2CSVMojo, sets its private fields by reflection, executes it and
 * reads the CSV back as UTF-8. The output path lies in a "new" directory that does not exist yet,
 * so a passing run shows that the Mojo creates it.
 */
package pl.zalrenor.bernard.ical2csv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.maven.plugin.MojoExecutionException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Mojo runs with its fields set by reflection, as Maven sets them, on the example's calendars.
 */
public class Ical2CSVMojoTest {
    private static final String HEADER = "calendar,start,end,summary\r\n";
    /**
     * The files are resolved against the working directory and passed as file: URIs, since the
     * calendar values are opened as URLs.
     */
    private static final String HOLIDAYS = new File("example/holidays.ics").toURI().toString();
    private static final String TEAM = new File("example/team.ics").toURI().toString();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String run(Map<String, String> calendars, File calendarsFile) throws Exception {
        File outputFile = outputFile();
        Ical2CSVMojo mojo = new Ical2CSVMojo();
        set(mojo, "calendars", calendars);
        set(mojo, "calendarsFile", calendarsFile);
        set(mojo, "outputFile", outputFile);
        mojo.execute();
        return new String(Files.readAllBytes(outputFile.toPath()), "UTF-8");
    }

    private File outputFile() {
        // This always returns the same path, so assertFails can build the expected message from
        // it.
        return new File(folder.getRoot(), "new/calendars.csv");
    }

    /**
     * getDeclaredField sees only fields declared on Ical2CSVMojo itself; setAccessible lets
     * private fields be written.
     */
    private static void set(Ical2CSVMojo mojo, String name, Object value) throws Exception {
        Field field = Ical2CSVMojo.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(mojo, value);
    }

    @Test
    public void calendarsMapGivesOneQuotedCsvLinePerEventInNameOrder() throws Exception {
        // team is inserted first, yet holidays is written first, which shows the output is ordered
        // by name rather than by map order.
        Map<String, String> calendars = new LinkedHashMap<String, String>();
        calendars.put("team", TEAM);
        calendars.put("holidays", HOLIDAYS);
        // The holidays event has no end, so its field is empty. The summary containing a comma and
        // quotes is quoted, with its quotes doubled.
        assertEquals(HEADER
                + "holidays,20260101,,New Year\r\n"
                + "team,20260105T090000,20260105T093000,Stand-up\r\n"
                + "team,20260107T130000Z,20260107T150000Z,\"Planning, \"\"Q1\"\" review\"\r\n",
                run(calendars, null));
    }

    @Test
    public void calendarsFileTakesPrecedenceOverMap() throws Exception {
        File calendarsFile = folder.newFile("calendars.properties");
        Files.write(calendarsFile.toPath(), ("holidays=" + HOLIDAYS + "\n").getBytes("UTF-8"));
        // The map names only team, but only the holidays calendar from the file appears.
        assertEquals(HEADER + "holidays,20260101,,New Year\r\n", run(Collections.singletonMap("team", TEAM), calendarsFile));
    }

    @Test
    public void unparsableOrUnreadableCalendarFails() throws Exception {
        File broken = folder.newFile("broken.ics");
        Files.write(broken.toPath(), "not a calendar\n".getBytes("UTF-8"));
        assertFails("Cannot parse calendars", broken.toURI().toString());
        // For a file that does not exist, the test expects the output-file error message rather
        // than the parse message.
        assertFails("Error creating file " + outputFile(), new File(folder.getRoot(), "missing.ics").toURI().toString());
    }

    private void assertFails(String message, String url) throws Exception {
        try {
            // No calendars file is given, so the map alone supplies the failing calendar.
            run(Collections.singletonMap("broken", url), null);
            fail(url);
        } catch (MojoExecutionException e) {
            assertEquals(message, e.getMessage());
        }
    }
}
