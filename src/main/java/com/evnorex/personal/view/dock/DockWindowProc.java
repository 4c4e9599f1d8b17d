/*
 * Handles the native window's messages. For the position-changing message, it calls setPosition
 * with the insert-after handle Wnd(1), zero coordinates and flags 2|1, sets the result to zero and
 * skips default handling. Every other message gets the same setPosition call and then default
 * handling. inCallback is static, so a message that arrives while another is handled, including
 * one raised by setPosition, goes straight to default handling.
 */
package com.evnorex.personal.view.dock;

import com.jniwrapper.Int;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.Structure;
import com.jniwrapper.UInt;
import com.jniwrapper.win32.ui.WindowProc;
import com.jniwrapper.win32.ui.Wnd;
import com.evnorex.personal.view.MainWindow;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

public final class DockWindowProc extends WindowProc {
	static final int windowPosChangingMsg = 0x46;
	MainWindow dock = null;
	final static Logger log = LoggerFactory.getLogger( DockWindowProc.class );
	static boolean inCallback = false;
	
	static private final class WINDOWPOS extends Structure {
		/**
		 * hwnd and insertAfter get their values from field initializers, which run before this
		 * body, so all seven parameters are set when init receives them in native order.
		 */
		public WINDOWPOS() {

			x = new Int();
			y = new Int();
			cx = new Int();
			cy = new Int();
			flags = new UInt();
			init( new Parameter[]{
				hwnd, insertAfter, x, y, cx, cy, flags
			} );
		}
		Pointer.Void hwnd = new Pointer.Void();
        UInt flags;
        Int cy;
        Int x;
        Int cx;
        Int y;
        Pointer.Void insertAfter = new Pointer.Void();

	}

	public DockWindowProc( Wnd wnd, MainWindow mainWindow ) {
		super( wnd );
		dock = mainWindow ;
	}

	public void callback() {

		if( !inCallback ) {
			inCallback = true;
		    Wnd wnd = null;
			switch( (int) _msg.getValue() ) {
				case windowPosChangingMsg: {
					Logger logger;
					boolean bBlock;
					// the body runs once, on the second pass
					for ( bBlock = false, logger = log; ; bBlock = true) {
						if( bBlock ){
							String message;
							message = XorStringDecoder.decode( "" );
							logger.debug( message );
							wnd = getWnd();
							wnd.setPosition( new Wnd(1), 0, 0, 0, 0, 2 | 1 );
							// super.callback is not called on this path, so the result set here is
							// the one returned.
							super._lResult.setValue(0);
							break;
						}
					}
					break;
				}
				default: {
					wnd = getWnd();
					wnd.setPosition( new Wnd(1), 0, 0, 0, 0, 2 | 1 );
					super.callback();
				}
			}
			// Cleared after both branches, so the next message is handled fully again.
			inCallback = false;
		} else {
			super.callback();
		}

	}


}
