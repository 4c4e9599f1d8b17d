package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.XorStringDecoder;

public final class TaskClass extends CoClass {
    
    public static final CLSID clsid = CLSID.create(XorStringDecoder.decode(""));
    
    @Override
    public CLSID getCLSID() {
        return clsid;
    }
    
    /**
     * Create an instance of the coclass.
     *
     * @param context {@linkplain ClsCtx Context} of the created object
     */
    public static CellApi create(ClsCtx context) throws ComException {
        com.evnorex.ole.automation2.CellApi cell = 
            new com.evnorex.ole.automation2.impl.CellApi(clsid, context);
        OleFunctions.oleRun(cell);
        return cell;
    }

    /**
     * Creates a wrapper that implements a coclass interface but based 
     * on other IUnknown object.
     */
    public static CellApi fromUnknown(IUnknown unknown) throws ComException {
        com.evnorex.ole.automation2.CellApi cell = 
            new com.evnorex.ole.automation2.impl.CellApi();
        unknown.queryInterface(cell.getIID(), cell);
        return cell;
    }
    
    @Override
    public Object clone() {
        return new TaskClass(this);
    }
    
    public TaskClass(TaskClass source) {super(source);}
    
    public TaskClass() {}

}
