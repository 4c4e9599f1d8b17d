package com.evnorex.personal.crypto;

import com.jniwrapper.AnsiString;
import com.jniwrapper.Function;
import com.jniwrapper.Int;
import com.jniwrapper.Library;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.UInt32;
import com.evnorex.personal.system.DialogHelper;
import com.evnorex.personal.net.Launcher;
import com.evnorex.personal.view.LocaleStrings;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.XorStringDecoder;

/**
 * Calls into a native library through JNIWrapper.
 */
public final class NativeCrypto {
	public void release() {
		if(handle.getValue()!=0) {
			Function function=library.getFunction(XorStringDecoder.decode(""));
			function.invoke(null, handle);
		}
	}

	public String decryptFile(File source) {
		String data=null;
		try {
			FileReader fr = new FileReader( source );
			char[] content = new char[(int)source.length()]; 
			fr.read(content,0, (int)source.length());
			fr.close();
			data=new String(content);
		} catch(IOException e) {
			Launcher.getMainWindow().dispatchCommand(LocaleStrings.getInstance().getText(XorStringDecoder.decode("")));
			logger.error(XorStringDecoder.decode(""), e);
			return(null);
		}
		
		try {
			return(decryptText(data));
		} catch(Exception e) {
			logger.error(XorStringDecoder.decode("") + source, e);
			return(null);
		}
	}
	
	UInt32 handle;
	private Library library = new Library(XorStringDecoder.decode(""));
	static final Logger logger = LoggerFactory.getLogger(NativeCrypto.class);
	private static final int headerLength = 32;
	private static final int tagSize = 4;
	private static final int blockSize = 16;
	private static final int wordSize = 8;
	private static final int indexFirst = 3;
	private static final int roundCount = 7;

	private static final int groupSize = 8;
	private static final int maxAttempts = 99;

	private static final int modeAlpha = 2;
	private static final int modeStandard = 2;
	private static final int modeBeta = 4;
	private static final int modeLegacy = 2;
	
	private static final int levelFive = 5;
	private static final int levelSix = 6;
	private static final int levelNine = 9;
	
	private static final int flagNone = 1;
	private static final int flagPrimary = 1;
	private static final int flagSecondary = 1;
	
	
	public String decryptText(String text) {
		Function function;
		AnsiString source=new AnsiString(text);
		
		Pointer.Void targetHandle=new Pointer.Void();
		
		Int sourceLength=new Int(source.getLength());
		Int targetLength=new Int();
		
		Pointer targetLengthPointer=new Pointer(targetLength);
		Int flags=new Int(modeStandard);
		function=library.getFunction(XorStringDecoder.decode(""));
		Parameter in[]={handle, source, sourceLength, targetLengthPointer, flags};
		function.invoke(targetHandle, in);
		if(targetHandle.getValue()!=0) { 
			function=library.getFunction(XorStringDecoder.decode(""));
			Int result=new Int();
			AnsiString target=new AnsiString(((int)(targetLength.getValue()+1)*2));
			function.invoke(result,
					target, targetLength, targetHandle);	
			if(result.getValue()!=0) {
				return(target.getValue());
			}			
			return(null);
		}
		
		return(null);
	}
	
	public boolean initialize() {
		if(handle.getValue()!=0) {
			return(true);
		}
		
		Function function;
		function=library.getFunction(XorStringDecoder.decode(""));
		function.invoke(handle);
		if(handle.getValue()!=0) {
			return(true);
		}
		return(false);
	}
	
	public NativeCrypto() {
		handle=new UInt32();
	}
	
	/**
	* @return True if succeeded
	 */
	public boolean transformFile(File source, File target) {
		Function function;

		AnsiString input=new AnsiString(source.getAbsolutePath());
		AnsiString output=new AnsiString(target.getAbsolutePath());
		
		Int result=new Int();
		Int flags=new Int(modeStandard);
		function=library.getFunction(XorStringDecoder.decode(""));
		function.invoke(result, handle, input, output, flags);
		if(result.getValue()!=0) {
			return(true);
		}
		
		return(false);		
	}
	
	public static void main(String[] args) {
		DialogHelper.installLookAndFeel();
		NativeCrypto crypto=new NativeCrypto();
		if(crypto.initialize()) {
			crypto.transformFile(new File(XorStringDecoder.decode("")), new File(XorStringDecoder.decode("")));
			crypto.release();
		} else {
			logger.error(XorStringDecoder.decode(""));
		}
	}
}
