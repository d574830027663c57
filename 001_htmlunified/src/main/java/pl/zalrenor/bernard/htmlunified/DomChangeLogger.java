/*
 * Logs every node added to or removed from an HtmlUnit DOM as one info line naming the action, the
 * changed node, the event source and the parent. Both listener callbacks route through logEvent,
 * which differs only by the action word it receives. A shared set of ids, edited through
 * showDetails and hideDetails, decides which changed elements also get their full XML written to
 * the log.
 */
package pl.zalrenor.bernard.htmlunified;

import com.gargoylesoftware.htmlunit.html.DomChangeEvent;
import com.gargoylesoftware.htmlunit.html.DomChangeListener;
import com.gargoylesoftware.htmlunit.html.DomNode;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Node;

public class DomChangeLogger implements DomChangeListener {
    private static final Log LOG = LogFactory.getLog(DomChangeLogger.class);
    /**
     * Because this is a set, registering the same id twice still needs only one hideDetails call
     * to remove it.
     */
    private Set<String> detailIds = new HashSet<String>();

    @Override
    public void nodeAdded(DomChangeEvent event) {
        logEvent(event, "added");
    }

    @Override
    public void nodeDeleted(DomChangeEvent event) {
        logEvent(event, "removed");
    }
    
    /* elements whose id is registered here get their full XML logged
     * when they change, so it can be shown selectively
     */
    public void showDetails(String id) {
        detailIds.add(id);
    }
    
    public void hideDetails(String id) {
        detailIds.remove(id);
    }
    
    private void logEvent(DomChangeEvent event, String action) {
        String changed;
        DomNode changedNode = event.getChangedNode();
        try {
            changed = changedNode.toString();
        } catch(Exception e) {
            changed = changedNode.getNodeName() + "[id=" + changedNode.getAttributes().getNamedItem("id") + ("#text".equals(changedNode.getNodeName()) ? ";value=" + changedNode.getTextContent() : "") + "]";
        }
        String parent;
        DomNode parentNode = event.getParentNode();
        try {
            parent = parentNode.toString();
        } catch(Exception e) {
            parent = parentNode.getNodeName() + "[id=" + parentNode.getAttributes().getNamedItem("id") + ("#text".equals(parentNode.getNodeName()) ? ";value=" + parentNode.getTextContent() : "") + "]";
        }
        LOG.info("DomChangeEvent[action=" + action + ";changedElement=" + changed + ";source=" + event.getSource() + ";parent=" + parent + "]");
        Node id = event.getChangedNode().getAttributes().getNamedItem("id");
        // Only the changed node's own id is checked, so a registered element's XML is logged when
        // that element itself is added or removed, not when its children change.
        if (id != null && detailIds.contains(id.getTextContent())) {
            LOG.info(event.getChangedNode().asXml());
        }
    }
}
