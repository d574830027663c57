/*
 * These tests check each logger by attaching it to a WebClient or its page, then comparing what
 * reaches a java.util.logging handler on the package logger. Pages come from a MockWebConnection's
 * default response instead of the network. setUp attaches the handler and the connection before
 * each test. tearDown detaches the handler and closes the client. Because of that order, each
 * test's list holds only the messages produced while that test ran.
 */
package pl.zalrenor.bernard.htmlunified;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gargoylesoftware.htmlunit.HttpMethod;
import com.gargoylesoftware.htmlunit.MockWebConnection;
import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.WebRequest;
import com.gargoylesoftware.htmlunit.html.DomElement;
import com.gargoylesoftware.htmlunit.html.HtmlPage;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Each logger is joined to a WebClient or its page as a user joins it; what it logs is read back
 * from java.util.logging, where commons-logging writes when no other logging library is present.
 */
public class LoggersTest {
    /**
     * Records from loggers named under this package reach this logger's handlers through
     * java.util.logging's parent chain, so one handler here sees all of them.
     */
    private static final Logger LOGGER = Logger.getLogger("pl.zalrenor.bernard.htmlunified");
    /**
     * The DOM and attribute tests look up the single div with id box in this page.
     */
    private static final String PAGE = "<html><body><div id='box'>served</div></body></html>";

    /**
     * Only each record's message text is kept, without its level or parameters, in publish order;
     * the tests compare it through toString() or by index.
     */
    private final List<String> messages = new ArrayList<String>();
    private final Handler handler = new Handler() {
        @Override
        public void publish(LogRecord record) {
            messages.add(record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };
    /**
     * JUnit creates a new instance for every test, so each test gets its own client, connection
     * and message list.
     */
    private final WebClient webClient = new WebClient();
    private final MockWebConnection connection = new MockWebConnection();
    private URL url;

    @Before
    public void setUp() throws Exception {
        // The logger is static and outlives the test instance, so without the removal in tearDown,
        // handlers from earlier tests would pile up and keep collecting.
        LOGGER.addHandler(handler);
        webClient.setWebConnection(connection);
        // The host does not matter, because the mock connection gives its default response for any
        // URL.
        url = new URL("http://localhost/");
    }

    @After
    public void tearDown() {
        LOGGER.removeHandler(handler);
        // Closing releases the client's windows and its JavaScript work between tests.
        webClient.close();
    }

    @Test
    public void alertIsLogged() throws Exception {
        // The handler is set before the page loads so that the alert run during parsing is caught.
        webClient.setAlertHandler(new AlertLogger());
        connection.setDefaultResponse("<html><body><script>alert('hello')</script></body></html>");
        webClient.getPage(url);
        // Exactly one message is logged, with the alert text after the colon.
        assertEquals("[Alert message:hello]", messages.toString());
    }

    @Test
    public void domChangesAreLoggedWithXmlOnlyForShownIds() throws Exception {
        connection.setDefaultResponse(PAGE);
        HtmlPage page = webClient.getPage(url);
        DomChangeLogger logger = new DomChangeLogger();
        // The listener is added only after loading, so building the parsed page itself logs
        // nothing.
        page.addDomChangeListener(logger);
        DomElement item = page.createElement("span");
        item.setId("item");
        // showDetails is called before the append, so adding the span logs two messages: the
        // event, then the element's XML.
        logger.showDetails("item");
        page.getElementById("box").appendChild(item);
        assertEquals(2, messages.size());
        assertTrue(messages.get(0), messages.get(0).startsWith("DomChangeEvent[action=added;changedElement=HtmlSpan[<span id=\"item\">]"));
        assertTrue(messages.get(0), messages.get(0).contains(";parent=HtmlDivision[<div id=\"box\">]]"));
        assertTrue(messages.get(1), messages.get(1).startsWith("<span id=\"item\">"));

        // Once hidden, the removal logs only the event line, which makes three messages in total.
        logger.hideDetails("item");
        item.remove();
        assertEquals(3, messages.size());
        assertTrue(messages.get(2), messages.get(2).startsWith("DomChangeEvent[action=removed;changedElement=HtmlSpan[<span id=\"item\">]"));
    }

    @Test
    public void attributeChangesAreLoggedWithActionNameAndValue() throws Exception {
        connection.setDefaultResponse(PAGE);
        HtmlPage page = webClient.getPage(url);
        page.addHtmlAttributeChangeListener(new HtmlAttributeChangeLogger());
        DomElement box = page.getElementById("box");
        // Add, replace and remove give three events; the replaced and removed events carry the
        // previous value, first one and then two.
        box.setAttribute("title", "one");
        box.setAttribute("title", "two");
        box.removeAttribute("title");
        assertEquals(3, messages.size());
        assertTrue(messages.get(0), messages.get(0).startsWith("HtmlAttributeChangeEvent[added:title=one;source=HtmlDivision"));
        assertTrue(messages.get(1), messages.get(1).startsWith("HtmlAttributeChangeEvent[replaced:title=one;"));
        assertTrue(messages.get(2), messages.get(2).startsWith("HtmlAttributeChangeEvent[removed:title=two;"));
    }

    @Test
    public void requestsAndResponsesAreLoggedWhileOn() throws Exception {
        connection.setDefaultResponse(PAGE);
        // Constructing the logger attaches it to the client with logging already on.
        RequestResponseLogger logger = new RequestResponseLogger(webClient);
        WebRequest request = new WebRequest(url, HttpMethod.POST);
        request.setRequestBody("q=1");
        webClient.getPage(request);
        // The request body and the response body arrive together as one message, separated by a
        // newline.
        assertEquals("[request=q=1\nresponse=" + PAGE + "]", messages.toString());

        // While the logger is off, the page is still served normally but nothing is logged.
        logger.off();
        HtmlPage page = webClient.getPage(url);
        assertEquals("served", page.getElementById("box").getTextContent());
        assertEquals(1, messages.size());

        // Turning it back on resumes logging on the next request.
        logger.on();
        webClient.getPage(request);
        assertEquals(2, messages.size());
    }
}
