package pl.zalrenor.bernard.ical2csv;

import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.net.URL;
import java.util.Properties;
import java.util.TreeSet;

import net.fortuna.ical4j.data.CalendarBuilder;
import net.fortuna.ical4j.data.ParserException;
import net.fortuna.ical4j.model.Calendar;
import net.fortuna.ical4j.model.Component;
import net.fortuna.ical4j.model.Property;

/**
 * Writes the events of calendars as CSV: one line per VEVENT with the calendar's name, start,
 * end and summary. Each property is one calendar: its key is the name, its value the URL of its
 * iCalendar data.
 */
public class ICal2CSV {

    private static final String LINE_END = "\r\n";

    public static void convert(Properties calendars, Writer writer) throws IOException, ParserException {
        writer.write("calendar,start,end,summary" + LINE_END);
        // Names are sorted, so the same calendars give the same file on every run.
        for (String name : new TreeSet<String>(calendars.stringPropertyNames())) {
            Calendar calendar;
            InputStream input = new URL(calendars.getProperty(name)).openStream();
            try {
                calendar = new CalendarBuilder().build(input);
            } finally {
                input.close();
            }
            for (Component event : calendar.getComponents(Component.VEVENT)) {
                writer.write(field(name) + "," + value(event, Property.DTSTART) + "," + value(event, Property.DTEND) + ","
                        + value(event, Property.SUMMARY) + LINE_END);
            }
        }
    }

    private static String value(Component event, String propertyName) {
        Property property = event.getProperty(propertyName);
        return property == null ? "" : field(property.getValue());
    }

    /**
     * A field holding a comma, a quote or a line break is quoted and its quotes doubled (RFC 4180).
     */
    private static String field(String text) {
        if (text.contains(",") || text.contains("\"") || text.contains("\n") || text.contains("\r")) {
            return "\"" + text.replace("\"", "\"\"") + "\"";
        }
        return text;
    }
}
