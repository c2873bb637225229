import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;

/**
 * Stand-in for the browser's Java plug-in, which Java 17 no longer has: it hosts DrawcastClient
 * as an applet, with the working folder as code base and the first argument as parameter "name",
 * and calls init() as the plug-in did.
 * Start: java -cp target/classes AppletHost <channel name>
 */
@SuppressWarnings("removal")
public class AppletHost implements AppletStub {
	URL base;
	String name;

	public static void main(String[] args) throws Exception{
		AppletHost host = new AppletHost();
		host.base = new File(".").getCanonicalFile().toURI().toURL();
		host.name = args.length > 0 ? args[0] : "";
		// The plug-in's page would come from the uploader; drawcast.ini's baseurl points at it here.
		Setting.load();
		DrawcastClient dc = new DrawcastClient();
		dc.setStub(host);
		JFrame f = new JFrame("drawcastClient (applet)");
		f.setSize(840, 666);
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.add(dc);
		f.setVisible(true);
		dc.init();
	}

	public boolean isActive(){ return true; }
	public URL getDocumentBase(){ return base; }
	public URL getCodeBase(){ return base; }
	public String getParameter(String n){ return n.equals("name") ? name : null; }
	/**
	 * Gives null, where a browser plug-in supplies an AppletContext.
	 */
	public AppletContext getAppletContext(){ return null; }
	public void appletResize(int w, int h){}
}
