/*
 * Logs each attribute addition, removal or replacement reported by HtmlUnit as one info line, with
 * all three callbacks delegating to log and differing only in the action word.
 */
package pl.zalrenor.bernard.htmlunified;

import com.gargoylesoftware.htmlunit.html.HtmlAttributeChangeEvent;
import com.gargoylesoftware.htmlunit.html.HtmlAttributeChangeListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HtmlAttributeChangeLogger implements HtmlAttributeChangeListener {
    private static final Log LOG = LogFactory.getLog(HtmlAttributeChangeLogger.class);
    
    @Override
    public void attributeAdded(HtmlAttributeChangeEvent event) {
        log(event, "added");
    }

    @Override
    public void attributeRemoved(HtmlAttributeChangeEvent event) {
        log(event, "removed");
    }

    @Override
    public void attributeReplaced(HtmlAttributeChangeEvent event) {
        log(event, "replaced");
    }
    
    /**
     * Prints the action, then name=value as taken from the event, then the element that fired it.
     */
    private void log(HtmlAttributeChangeEvent event, String action) {
        LOG.info("HtmlAttributeChangeEvent[" + action + ":" + event.getName() + "=" + event.getValue() + ";source=" + event.getSource() + "]");
    }
}
