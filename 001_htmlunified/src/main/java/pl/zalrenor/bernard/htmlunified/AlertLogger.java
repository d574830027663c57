/*
 * Receives JavaScript alerts raised by HtmlUnit pages and writes each message to the info log
 * instead of showing it; the page argument is ignored.
 */
package pl.zalrenor.bernard.htmlunified;

import com.gargoylesoftware.htmlunit.AlertHandler;
import com.gargoylesoftware.htmlunit.Page;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AlertLogger implements AlertHandler {
    private static final Log LOG = LogFactory.getLog(AlertLogger.class);
    
    @Override
    public void handleAlert(Page page, String message) {
        LOG.info("Alert message:" + message);
    }
}
