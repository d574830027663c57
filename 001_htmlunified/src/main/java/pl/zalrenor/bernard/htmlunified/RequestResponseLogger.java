/*
 * Sits between an HtmlUnit client and its connection, passing every request through and logging
 * the request body with the full response text while logging is on. The on and off methods flip
 * one flag, so logging can be paused and resumed without removing the wrapper.
 */
package pl.zalrenor.bernard.htmlunified;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.WebRequest;
import com.gargoylesoftware.htmlunit.WebResponse;
import com.gargoylesoftware.htmlunit.util.WebConnectionWrapper;

import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RequestResponseLogger extends WebConnectionWrapper {

    private static final Log LOG = LogFactory.getLog(RequestResponseLogger.class);
    /**
     * Starts true, so logging is active from construction.
     */
    private boolean active = true;

    public RequestResponseLogger(WebClient webClient)
            throws IllegalArgumentException {
        super(webClient);
    }

    @Override
    public WebResponse getResponse(WebRequest request) throws IOException {
        // The response is fetched first and returned unchanged whether or not it is logged.
        WebResponse response = super.getResponse(request);
        if (active) {
            LOG.info("request=" + request.getRequestBody() + "\nresponse=" + response.getContentAsString());
        }
        return response;
    }
    
    public void off() {
        active = false;
    }
    
    public void on() {
        active = true;
    }
}
