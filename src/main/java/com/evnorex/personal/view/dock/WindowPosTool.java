/*
 * A standalone main that builds a WINDOWPOS structure with the same field order as the native one
 * and sets x to 22. It reads the structure from a zero-filled buffer as long as the structure, ORs
 * 0x0204 into flags and writes it back to that buffer. Nothing is printed or kept afterwards.
 */
package com.evnorex.personal.view.dock;

import com.jniwrapper.ByteArrayBufferBE;
import com.jniwrapper.Int;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.Structure;
import com.jniwrapper.UInt;
import com.evnorex.personal.system.DialogHelper;

public final class WindowPosTool {

	private static final class WINDOWPOS extends Structure {
		/**
		 * insertAfter is set here and hwnd by its initializer, which runs first, so init receives
		 * all seven fields in native order.
		 */
		public WINDOWPOS() {

			insertAfter = new Pointer.Void();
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
		Pointer.Void insertAfter;
		Int x;
		Int y;
		Int cx;
		Int cy;
		UInt flags;

	}

	public static void main(String[] args) {
		DialogHelper.installLookAndFeel();

		WINDOWPOS windowPosClass;
		windowPosClass = new WINDOWPOS();
		windowPosClass.x.setValue(22);
		// The returned value is discarded.
		windowPosClass.x.getValue();

		byte[] buffer;
		buffer = new byte[windowPosClass.getLength()];
		ByteArrayBufferBE bufferBE = new ByteArrayBufferBE(buffer);
		windowPosClass.read(bufferBE, 0, true);

		long flags = windowPosClass.flags.getValue();
		flags |= 0x0204;

		windowPosClass.flags.setValue(flags);
		windowPosClass.write(bufferBE, 0, true);
	}
}
