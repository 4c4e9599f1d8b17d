package com.evnorex.os.windows.outlook.office.impl;

import com.jniwrapper.Int;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.os.windows.outlook.office.CommandBar;
import com.evnorex.os.windows.outlook.office.CommandBarControl;
import com.evnorex.os.windows.outlook.office.CommandBarControls;

/**
 * Collection wrapper whose own methods start at slot 9; the lower slots are reached through the
 * inherited types. As with the control class, every slot number must match the interface layout,
 * or a different native method runs.
 */
public class CommandBarControlsImpl extends _IMsoDispObjImpl implements CommandBarControls {
    public static final String INTERFACE_IDENTIFIER = "{000C0306-0000-0000-C000-000000000046}";
    private static final IID commandBarControlsIid = IID.create(INTERFACE_IDENTIFIER);

    /**
    * No-arg constructor.
    */
    public CommandBarControlsImpl() {
    }

    /**
    * Protected constructor.
    */
    protected CommandBarControlsImpl(IUnknownImpl iUnknownImpl) throws ComException {
        super(iUnknownImpl);
    }

    /**
    * Constructor used to cast other COM interfaces to this interface.
    */
    public CommandBarControlsImpl(IUnknown iUnknown) throws ComException {
        super(iUnknown);
    }

    /**
    * Creates an instance of the class <code>CLSID</code> using the specified execution context.
    * If CLSID is the class identifier of the current class then <code>this</code> represents
    * a new COM object
    */
    public CommandBarControlsImpl(CLSID clsId, ClsCtx clsCtx) throws ComException {
        super(clsId, clsCtx);
    }

    /**
    * Creates an instance of the class <code>CLSID</code> using the specified execution context
    * and the ability to aggregate other COM interfaces. If CLSID is the class identifier of the current class then
    * <code>this</code> represents a new COM object
    */
    public CommandBarControlsImpl(CLSID clsId, IUnknownImpl unknownOuter, ClsCtx clsCtx) throws ComException {
        super(clsId, unknownOuter, clsCtx);
    }

    /**
    * Adds a new control to a command bar and returns a CommandBarControl object
    * that represents the new control.
    */

    public CommandBarControl add(Variant Type, Variant Id, Variant aParameter, Variant Before, Variant Temporary) throws ComException {

        // Unattached wrapper that receives the created control through the out pointer.
        CommandBarControlImpl ppcbc = new CommandBarControlImpl();
        // The five Variants go in the declared order Type, Id, aParameter, Before, Temporary,
        // followed by the result pointer. Swapping any two sends values to the wrong native
        // parameter.
        invokeStandardVirtualMethod(9 /* Index */, (byte) 2,
                new Parameter[]{ Type, Id, aParameter, Before, Temporary, ppcbc == null ? PTR_NULL : new Pointer(ppcbc)}
        );
        return ppcbc;
    }

    /**
    * Returns the number of controls on a command bar.
    */

    public Int getCount() throws ComException {

        Int pcToolbarControls = new Int();
        // Read fresh on each call, because the count changes as controls are added or deleted.
        invokeStandardVirtualMethod(10 /* Index */, (byte) 2,
                new Parameter[]{ pcToolbarControls == null ? PTR_NULL : new Pointer(pcToolbarControls)}
        );
        return pcToolbarControls;
    }

    /**
    * Returns the specified member of the CommandBarControls collection.
    */

    public CommandBarControl getItem(Variant Index) throws ComException {

        CommandBarControlImpl ppcbc = new CommandBarControlImpl();
        // Index is passed as a Variant, so the form of the index is left to the native side.
        invokeStandardVirtualMethod(11 /* Index */, (byte) 2,
                new Parameter[]{ Index, ppcbc == null ? PTR_NULL : new Pointer(ppcbc)}
        );
        return ppcbc;
    }

    /**
    * Returns an enumerator over the controls of the collection.
    */

    public IUnknown get_NewEnum() throws ComException {

        // Only a plain IUnknown comes back; callers must cast it to an enumerator interface before
        // iterating.
        IUnknownImpl ppienum = new IUnknownImpl();
        invokeStandardVirtualMethod(12 /* Index */, (byte) 2,
                new Parameter[]{ ppienum == null ? PTR_NULL : new Pointer(ppienum)}
        );
        return ppienum;
    }

    /**
    * Returns the parent object of this object.
    */

    public CommandBar getParent() throws ComException {

        CommandBarImpl ppcb = new CommandBarImpl();
        invokeStandardVirtualMethod(13 /* Index */, (byte) 2,
                new Parameter[]{ ppcb == null ? PTR_NULL : new Pointer(ppcb)}
        );
        return ppcb;
    }


    /**
    * Returns the interface identification associated with the current interface.
    */
    public IID getIID() {
        return commandBarControlsIid;
    }

    /**
    * Returns the copy of the object.
    */
    public Object clone() {
        // Second wrapper over the same collection, created through the casting constructor.
        return new CommandBarControlsImpl(this);
    }
}
