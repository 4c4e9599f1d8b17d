package com.evnorex.personal.filebrowser;

import com.evnorex.board.view.BoardView;
import com.evnorex.graph.ConnectionTable;
import com.evnorex.graph.Document2;
import com.evnorex.graph.Item;
import com.evnorex.id.Value;
import com.evnorex.id.Values;

import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BrowserPanel extends Panel {

	public void initBrowser() {
		if (browserView == null) {
			browserView = new BoardView();
			add(browserView);
			browserView.startRendering();
		}
	}

	public Document2 getConfig() {
		return this.config;
	}

	public void start() {
		if (browserView != null && !started) {
			loadConfig(false);
			browserView.refreshController();
			this.started = true;
		}
	}

	public void shutdown() {
		if (browserView != null) {
			browserView.shutdown();
		}
	}

	public BoardView getBrowser() {
		return browserView;
	}

	protected void loadConfig(boolean silent) {
		try {
			FileManager fileProvider = new FileManager(null);
			if (fileProvider != null) {
				this.config = new Document2(fileProvider);
				if (this.config != null) {
					config.setName( unnamed.XorStringDecoder.decode("") );
					config.setLocation( unnamed.XorStringDecoder.decode("") );                    
				}
			}
		} catch (Exception ex) {
            log.error( unnamed.XorStringDecoder.decode(""), ex);
		} finally {
			browserView.setModel(config);
		}
	}

	protected BoardView browserView;
	protected boolean started = false;

    protected Document2 config;

    static final Logger log = LoggerFactory
            .getLogger(BrowserPanel.class);

	public static void main(String[] args) {
		FileManager fp = new FileManager(null);
		Value key = Values.wrapValue( unnamed.XorStringDecoder.decode("") );

		try {
			Enumeration children;
			ConnectionTable doc = fp.collectRows( key, 1, true, true, true );
			for ( children = doc.nodesOf(1); children.hasMoreElements(); ) {
				Item node = (Item)children.nextElement();
				log.debug( node.getLabel() );
			}
		
		} catch ( Exception ex ) {
		    log.error( unnamed.XorStringDecoder.decode(""), ex );
		}
		
		Frame frame = new Frame(unnamed.XorStringDecoder.decode(""));
		BrowserPanel bp = new BrowserPanel();
		frame.setSize(600, 400);
		frame.setVisible(true);
		frame.add(bp);
		bp.initBrowser();
		bp.start();
		frame.addWindowListener(new WindowAdapter() {
			@Override
            public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
	}
}
