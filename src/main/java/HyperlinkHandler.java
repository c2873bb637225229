/*
 * Turns an uneditable, transparent editor pane into a single link. When the link is activated, it
 * builds a page URL from the text field's current content, the MD5 of the text as id and the
 * URL-encoded text as name, and opens it in the default browser. The URL matches the one
 * DrawcastServer.openLoader builds.
 */
import java.awt.Desktop;
import java.net.URL;
import java.net.URLEncoder;

import javax.swing.JEditorPane;
import javax.swing.JTextField;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class HyperlinkHandler implements HyperlinkListener{
    JEditorPane ep = null;
    JTextField tf = null;
    
    HyperlinkHandler(JTextField f,JEditorPane p){
        ep = p;
        tf = f;
        ep.setContentType("text/html");
        ep.setText("<a href=\"\">ロダ</a>");
        ep.setEditable(false);
        ep.setOpaque(false);
        // Makes the pane draw its HTML with the component's own font and colors.
        ep.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES,Boolean.TRUE);
        ep.addHyperlinkListener(this);
    }
    
    public void hyperlinkUpdate(HyperlinkEvent e) {
        // Only activation acts; hover enter and exit events are ignored.
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            try {
                String txt = tf.getText();
                String id = Digest.getMD5UTF8(txt);
                String name = URLEncoder.encode(txt,"UTF-8");
                URL url = new URL(Setting.get("baseurl")+"samne.php?id="+id+"&name="+name);
                Desktop dp = Desktop.getDesktop();
                dp.browse(url.toURI());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
