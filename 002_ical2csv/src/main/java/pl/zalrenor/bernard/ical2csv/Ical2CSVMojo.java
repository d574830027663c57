/*
 * Maven goal that gathers calendar entries into a Properties set and passes it, with a writer on
 * the output file, to ICal2CSV.convert. Entries come from calendarsFile when it is configured,
 * otherwise from the calendars map. I/O and parse failures are rethrown as MojoExecutionException.
 */
package pl.zalrenor.bernard.ical2csv;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;

import net.fortuna.ical4j.data.ParserException;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;

/**
 *
 * @goal ical2csv
 * @phase generate-sources
 *
 */
public class Ical2CSVMojo extends AbstractMojo {

    /**
     * @parameter
     */
    private Map<String, String> calendars;

    /**
     * @parameter
     */
    private File calendarsFile;

    /**
     * @parameter
     * @required
     */
    private File outputFile;

    @Override
    public void execute() throws MojoExecutionException {
        File outputDir = outputFile.getParentFile();
        if(!outputDir.exists()) {
            // Creates any missing parent directories so that the FileWriter below can create the
            // output file.
            outputDir.mkdirs();
        }
        FileWriter writer = null;
        try {
            Properties properties = new Properties();
            if(calendarsFile!=null) {
                FileInputStream input = new FileInputStream(calendarsFile);
                try {
                    properties.load(input);
                } finally {
                    // Closing in finally releases the stream even when load throws.
                    input.close();
                }
            } else {
                for (Map.Entry<String,String> entry : calendars.entrySet()) {
                    properties.setProperty(entry.getKey(), entry.getValue());
                }
            }
            // FileWriter truncates an existing output file.
            writer = new FileWriter(outputFile);
            ICal2CSV.convert(properties, writer);
        } catch (IOException e) {
            throw new MojoExecutionException("Error creating file "+outputFile, e);
        } catch (ParserException e) {
            throw new MojoExecutionException("Cannot parse calendars", e);
        } finally {
            // writer is still null if the failure came before it was opened, so only an opened
            // writer is closed, and any error from close is ignored.
            if(writer!=null) {
                try {
                    writer.close();
                } catch (IOException ignore) {
                }
            }

        }
    }

}
