package com.evnorex.ui;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JFrame;

/**
 * Example of the host's part for the applet viewer: puts {@link MainApplet} in a frame with the
 * given parameters and starts it, as a browser's applet runtime would.
 * Arguments: the code base URL (where the viewer's servlets run), then name=value parameters.
 */
public final class MainAppletExample implements AppletStub, AppletContext {

	private final URL codeBase;
	private final Map<String, String> params = new HashMap<String, String>();

	private MainAppletExample(URL codeBase) {
		this.codeBase = codeBase;
	}

	public static void main(String[] args) throws Exception {
		MainAppletExample host = new MainAppletExample(new URL(args.length > 0 ? args[0] : "http://localhost:8080/"));
		for (int i = 1; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			if (eq > 0)
				host.params.put(args[i].substring(0, eq), args[i].substring(eq + 1));
		}
		MainApplet applet = new MainApplet();
		applet.setStub(host);
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(applet);
		frame.setSize(800, 600);
		applet.init();
		frame.setVisible(true);
		applet.start();
	}

	/* the stub */

	public boolean isActive() { return true; }
	public URL getDocumentBase() { return codeBase; }
	public URL getCodeBase() { return codeBase; }
	public String getParameter(String name) { return params.get(name); }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) {}

	/* the context: documents the viewer shows are printed, as there is no browser */

	public AudioClip getAudioClip(URL url) { return null; }
	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
	public void showDocument(URL url) { System.out.println(url); }
	public void showDocument(URL url, String target) { System.out.println(url); }
	public void showStatus(String status) { System.out.println(status); }
	public void setStream(String key, InputStream stream) {}
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
