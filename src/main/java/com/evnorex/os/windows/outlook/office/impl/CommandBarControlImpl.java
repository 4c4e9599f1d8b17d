package com.evnorex.os.windows.outlook.office.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.os.windows.outlook.office.CommandBar;
import com.evnorex.os.windows.outlook.office.CommandBarControl;
import com.evnorex.os.windows.outlook.office.MsoControlOLEUsage;
import com.evnorex.os.windows.outlook.office.MsoControlType;

/**
 * Each accessor calls one native method by its slot number in this interface's vtable, so every
 * number must match the interface layout exactly. A wrong number calls a different method with the
 * same arguments. Getters allocate a fresh holder and pass a pointer to it, so the native side
 * writes the result into that object in place.
 */
public class CommandBarControlImpl extends _IMsoOleAccDispObjImpl implements CommandBarControl {
    public static final String INTERFACE_IDENTIFIER = "{000C0308-0000-0000-C000-000000000046}";
    /**
     * Built once from INTERFACE_IDENTIFIER; the two must stay in step because getIID hands out
     * this same object for every instance.
     */
    private static final IID commandBarControlIid = IID.create(INTERFACE_IDENTIFIER);

    /**
    * No-arg constructor.
    */
    public CommandBarControlImpl() {
    }

    /**
    * Protected constructor.
    */
    protected CommandBarControlImpl(IUnknownImpl iUnknownImpl) throws ComException {
        super(iUnknownImpl);
    }

    /**
    * Constructor used to cast other COM interfaces to this interface.
    */
    public CommandBarControlImpl(IUnknown iUnknown) throws ComException {
        // Wraps an existing COM reference as this interface rather than creating a new control.
        super(iUnknown);
    }

    /**
    * Creates an instance of the class <code>CLSID</code> using the specified execution context.
    * If CLSID is the class identifier of the current class then <code>this</code> represents
    * a new COM object
    */
    public CommandBarControlImpl(CLSID clsId, ClsCtx clsCtx) throws ComException {
        super(clsId, clsCtx);
    }

    /**
    * Creates an instance of the class <code>CLSID</code> using the specified execution context
    * and the ability to aggregate other COM interfaces. If CLSID is the class identifier of the current class then
    * <code>this</code> represents a new COM object
    */
    public CommandBarControlImpl(CLSID clsId, IUnknownImpl unknownOuter, ClsCtx clsCtx) throws ComException {
        super(clsId, unknownOuter, clsCtx);
    }

    /**
    * Returns whether the control is at the beginning of a group on a command bar.
    */

    public VariantBool getBeginGroup() throws ComException {

        // A new holder is made on every call, so two reads never share one result object.
        VariantBool pvarfBeginGroup = new VariantBool();
        // Slot 30 is the lowest slot this class uses; the slots below it are reached only through
        // the inherited types.
        invokeStandardVirtualMethod(30 /* Index */, (byte) 2,
                new Parameter[]{ pvarfBeginGroup == null ? PTR_NULL : new Pointer(pvarfBeginGroup)}
        );
        return pvarfBeginGroup;
    }

    /**
    * Sets whether the control is at the beginning of a group on a command bar.
    */

    public void setBeginGroup(VariantBool pvarfBeginGroup) throws ComException {

        // Value types such as VariantBool and Int are passed to setters directly, not through a
        // pointer.
        invokeStandardVirtualMethod(31 /* Index */, (byte) 2,
                new Parameter[]{ pvarfBeginGroup}
        );
    }

    /**
    * Returns whether the control is built into Office.
    */

    public VariantBool getBuiltIn() throws ComException {

        VariantBool pvarfBuiltIn = new VariantBool();
        invokeStandardVirtualMethod(32 /* Index */, (byte) 2,
                new Parameter[]{ pvarfBuiltIn == null ? PTR_NULL : new Pointer(pvarfBuiltIn)}
        );
        return pvarfBuiltIn;
    }

    /**
    * Returns or sets the caption of a CommandBarControl object.
    */

    public BStr getCaption() throws ComException {

        BStr pbstrCaption = new BStr();
        invokeStandardVirtualMethod(33 /* Index */, (byte) 2,
                new Parameter[]{ pbstrCaption == null ? PTR_NULL : new Pointer(pbstrCaption)}
        );
        return pbstrCaption;
    }

    /**
    * Returns or sets the caption of a CommandBarControl object.
    */

    public void setCaption(BStr pbstrCaption) throws ComException {

        // A null caption is sent as a null pointer instead of failing in Java. A non-null string
        // is wrapped in Const and passed as an input-only argument.
        invokeStandardVirtualMethod(34 /* Index */, (byte) 2,
                new Parameter[]{ pbstrCaption == null ? PTR_NULL : new Const(pbstrCaption)}
        );
    }

    /**
    * Returns the automation object for a CommandBarControl object.
    */

    public IDispatch getControl() throws ComException {

        // Empty dispatch wrapper that the call fills with the control's automation object.
        IDispatchImpl ppidisp = new IDispatchImpl();
        invokeStandardVirtualMethod(35 /* Index */, (byte) 2,
                new Parameter[]{ ppidisp == null ? PTR_NULL : new Pointer(ppidisp)}
        );
        return ppidisp;
    }

    /**
    * Creates a copy of a CommandBarControl and places it at a specified location on a CommandBar object.
    */

    public CommandBarControl copy(Variant Bar, Variant Before) throws ComException {

        // Unattached wrapper from the no-arg constructor, used only as the target the new control
        // is written into.
        CommandBarControlImpl ppcbc = new CommandBarControlImpl();
        // Argument order is Bar, Before, then the result pointer. Swapping Bar and Before sends
        // each value to the other native parameter.
        invokeStandardVirtualMethod(36 /* Index */, (byte) 2,
                new Parameter[]{ Bar, Before, ppcbc == null ? PTR_NULL : new Pointer(ppcbc)}
        );
        return ppcbc;
    }

    /**
    * Deletes a CommandBarControl object.
    */

    public void delete(Variant Temporary) throws ComException {

        // Temporary is forwarded unchanged; how its value is interpreted is decided on the native
        // side.
        invokeStandardVirtualMethod(37 /* Index */, (byte) 2,
                new Parameter[]{ Temporary}
        );
    }

    /**
    * Returns or sets the message displayed in the status bar when the mouse pointer is over a CommandBarControl object.
    */

    public BStr getDescriptionText() throws ComException {

        BStr pbstrText = new BStr();
        invokeStandardVirtualMethod(38 /* Index */, (byte) 2,
                new Parameter[]{ pbstrText == null ? PTR_NULL : new Pointer(pbstrText)}
        );
        return pbstrText;
    }

    /**
    * Returns or sets the message displayed in the status bar when the mouse pointer is over a CommandBarControl object.
    */

    public void setDescriptionText(BStr pbstrText) throws ComException {

        invokeStandardVirtualMethod(39 /* Index */, (byte) 2,
                new Parameter[]{ pbstrText == null ? PTR_NULL : new Const(pbstrText)}
        );
    }

    /**
    * Returns or sets whether a CommandBarControl object is enabled.
    */

    public VariantBool getEnabled() throws ComException {

        VariantBool pvarfEnabled = new VariantBool();
        invokeStandardVirtualMethod(40 /* Index */, (byte) 2,
                new Parameter[]{ pvarfEnabled == null ? PTR_NULL : new Pointer(pvarfEnabled)}
        );
        return pvarfEnabled;
    }

    /**
    * Returns or sets whether a CommandBarControl object is enabled.
    */

    public void setEnabled(VariantBool pvarfEnabled) throws ComException {

        invokeStandardVirtualMethod(41 /* Index */, (byte) 2,
                new Parameter[]{ pvarfEnabled}
        );
    }

    /**
    * Specifies a command bar control for execution.
    */

    public void execute() throws ComException {

        invokeStandardVirtualMethod(42 /* Index */, (byte) 2,
                new Parameter[0]
        );
    }

    /**
    * Returns or sets the height of a CommandBarControl object.
    */

    public Int getHeight() throws ComException {

        Int pdy = new Int();
        invokeStandardVirtualMethod(43 /* Index */, (byte) 2,
                new Parameter[]{ pdy == null ? PTR_NULL : new Pointer(pdy)}
        );
        return pdy;
    }

    /**
    * Returns or sets the height of a CommandBarControl object.
    */

    public void setHeight(Int pdy) throws ComException {

        // Same slot pattern as the getter: the setter for a property always sits one slot after
        // its getter.
        invokeStandardVirtualMethod(44 /* Index */, (byte) 2,
                new Parameter[]{ pdy}
        );
    }

    /**
    * Returns or sets the help context identifier of a CommandBarControl object.
    */

    public Int getHelpContextId() throws ComException {

        Int pid = new Int();
        invokeStandardVirtualMethod(45 /* Index */, (byte) 2,
                new Parameter[]{ pid == null ? PTR_NULL : new Pointer(pid)}
        );
        return pid;
    }

    /**
    * Returns or sets the help context identifier of a CommandBarControl object.
    */

    public void setHelpContextId(Int pid) throws ComException {

        invokeStandardVirtualMethod(46 /* Index */, (byte) 2,
                new Parameter[]{ pid}
        );
    }

    /**
    * Returns or sets the help file name of a CommandBarControl object.
    */

    public BStr getHelpFile() throws ComException {

        BStr pbstrFilename = new BStr();
        invokeStandardVirtualMethod(47 /* Index */, (byte) 2,
                new Parameter[]{ pbstrFilename == null ? PTR_NULL : new Pointer(pbstrFilename)}
        );
        return pbstrFilename;
    }

    /**
    * Returns or sets the help file name of a CommandBarControl object.
    */

    public void setHelpFile(BStr pbstrFilename) throws ComException {

        invokeStandardVirtualMethod(48 /* Index */, (byte) 2,
                new Parameter[]{ pbstrFilename == null ? PTR_NULL : new Const(pbstrFilename)}
        );
    }

    /**
    * Returns the ID for a CommandBarControl object.
    */

    public Int getId() throws ComException {

        // Uses Int like the other integer properties. The only exception is getInstanceId, which
        // uses Int32.
        Int pid = new Int();
        invokeStandardVirtualMethod(49 /* Index */, (byte) 2,
                new Parameter[]{ pid == null ? PTR_NULL : new Pointer(pid)}
        );
        return pid;
    }

    /**
    * Returns the index value of a CommandBarControl object.
    */

    public Int getIndex() throws ComException {

        Int pi = new Int();
        invokeStandardVirtualMethod(50 /* Index */, (byte) 2,
                new Parameter[]{ pi == null ? PTR_NULL : new Pointer(pi)}
        );
        return pi;
    }

    /**
    * Returns the instance ID for a CommandBarControl object.
    */

    public Int32 getInstanceId() throws ComException {

        // Int32 here, where the other integer properties use Int. The holder type must match the
        // interface declaration so it has the size the native side writes.
        Int32 pid = new Int32();
        invokeStandardVirtualMethod(51 /* Index */, (byte) 2,
                new Parameter[]{ pid == null ? PTR_NULL : new Pointer(pid)}
        );
        return pid;
    }

    /**
    * Moves a CommandBarControl object to another position.
    */

    public CommandBarControl move(Variant Bar, Variant Before) throws ComException {

        // Same pattern as copy: the moved control comes back through the out pointer, and Bar and
        // Before are passed in that order.
        CommandBarControlImpl ppcbc = new CommandBarControlImpl();
        invokeStandardVirtualMethod(52 /* Index */, (byte) 2,
                new Parameter[]{ Bar, Before, ppcbc == null ? PTR_NULL : new Pointer(ppcbc)}
        );
        return ppcbc;
    }

    /**
    * Returns the distance of a CommandBarControl object from the left edge of the screen.
    */

    public Int getLeft() throws ComException {

        Int px = new Int();
        invokeStandardVirtualMethod(53 /* Index */, (byte) 2,
                new Parameter[]{ px == null ? PTR_NULL : new Pointer(px)}
        );
        return px;
    }

    /**
    * Returns the OLE usage of the control.
    */

    public MsoControlOLEUsage getOLEUsage() throws ComException {

        // The enum holder is filled in place like the other getters; setOLEUsage passes a holder
        // of the same type by value.
        MsoControlOLEUsage pcou = new MsoControlOLEUsage();
        invokeStandardVirtualMethod(54 /* Index */, (byte) 2,
                new Parameter[]{ pcou == null ? PTR_NULL : new Pointer(pcou)}
        );
        return pcou;
    }

    /**
    * Sets the OLE usage of the control.
    */

    public void setOLEUsage(MsoControlOLEUsage pcou) throws ComException {

        invokeStandardVirtualMethod(55 /* Index */, (byte) 2,
                new Parameter[]{ pcou}
        );
    }

    /**
    * Returns or sets the name of the procedure to run when a command bar control
object is clicked.
    */

    public BStr getOnAction() throws ComException {

        BStr pbstrOnAction = new BStr();
        invokeStandardVirtualMethod(56 /* Index */, (byte) 2,
                new Parameter[]{ pbstrOnAction == null ? PTR_NULL : new Pointer(pbstrOnAction)}
        );
        return pbstrOnAction;
    }

    /**
    * Returns or sets the name of the procedure to run when a command bar control
object is clicked.
    */

    public void setOnAction(BStr pbstrOnAction) throws ComException {

        invokeStandardVirtualMethod(57 /* Index */, (byte) 2,
                new Parameter[]{ pbstrOnAction == null ? PTR_NULL : new Const(pbstrOnAction)}
        );
    }

    /**
    * Returns the CommandBar object that contains the specified command bar object.
    */

    public CommandBar getParent() throws ComException {

        // Returned as a CommandBarImpl so callers get the typed parent without casting the result.
        CommandBarImpl ppcb = new CommandBarImpl();
        invokeStandardVirtualMethod(58 /* Index */, (byte) 2,
                new Parameter[]{ ppcb == null ? PTR_NULL : new Pointer(ppcb)}
        );
        return ppcb;
    }

    /**
    * Returns or sets the parameter passed to a command bar control when it is clicked.
    */

    public BStr getParameter() throws ComException {

        BStr pbstrParam = new BStr();
        invokeStandardVirtualMethod(59 /* Index */, (byte) 2,
                new Parameter[]{ pbstrParam == null ? PTR_NULL : new Pointer(pbstrParam)}
        );
        return pbstrParam;
    }

    /**
    * Returns or sets the parameter passed to a command bar control when it is clicked.
    */

    public void setParameter(BStr pbstrParam) throws ComException {

        invokeStandardVirtualMethod(60 /* Index */, (byte) 2,
                new Parameter[]{ pbstrParam == null ? PTR_NULL : new Const(pbstrParam)}
        );
    }

    /**
    * Returns the priority of a command bar control object.
    */

    public Int getPriority() throws ComException {

        Int pnPri = new Int();
        invokeStandardVirtualMethod(61 /* Index */, (byte) 2,
                new Parameter[]{ pnPri == null ? PTR_NULL : new Pointer(pnPri)}
        );
        return pnPri;
    }

    /**
    * Sets the priority of a command bar control object.
    */

    public void setPriority(Int pnPri) throws ComException {

        invokeStandardVirtualMethod(62 /* Index */, (byte) 2,
                new Parameter[]{ pnPri}
        );
    }

    /**
    * Restores a built-in CommandBarControl to its original state.
    */

    public void reset() throws ComException {

        invokeStandardVirtualMethod(63 /* Index */, (byte) 2,
                new Parameter[0]
        );
    }

    /**
    * Sets the focus to the specified command bar control.
    */

    public void setFocus() throws ComException {

        invokeStandardVirtualMethod(64 /* Index */, (byte) 2,
                new Parameter[0]
        );
    }

    /**
    * Returns or sets the user-defined information associated with the command bar
control.
    */

    public BStr getTag() throws ComException {

        BStr pbstrTag = new BStr();
        invokeStandardVirtualMethod(65 /* Index */, (byte) 2,
                new Parameter[]{ pbstrTag == null ? PTR_NULL : new Pointer(pbstrTag)}
        );
        return pbstrTag;
    }

    /**
    * Returns or sets the user-defined information associated with the command bar
control.
    */

    public void setTag(BStr pbstrTag) throws ComException {

        invokeStandardVirtualMethod(66 /* Index */, (byte) 2,
                new Parameter[]{ pbstrTag == null ? PTR_NULL : new Const(pbstrTag)}
        );
    }

    /**
    * Returns or sets the text for a tooltip for a command bar control.
    */

    public BStr getTooltipText() throws ComException {

        BStr pbstrTooltip = new BStr();
        invokeStandardVirtualMethod(67 /* Index */, (byte) 2,
                new Parameter[]{ pbstrTooltip == null ? PTR_NULL : new Pointer(pbstrTooltip)}
        );
        return pbstrTooltip;
    }

    /**
    * Returns or sets the text for a tooltip for a command bar control.
    */

    public void setTooltipText(BStr pbstrTooltip) throws ComException {

        invokeStandardVirtualMethod(68 /* Index */, (byte) 2,
                new Parameter[]{ pbstrTooltip == null ? PTR_NULL : new Const(pbstrTooltip)}
        );
    }

    /**
    * Returns the distance of the command bar control object from the top of the screen
or from the top of its CommandBar object.
    */

    public Int getTop() throws ComException {

        Int py = new Int();
        invokeStandardVirtualMethod(69 /* Index */, (byte) 2,
                new Parameter[]{ py == null ? PTR_NULL : new Pointer(py)}
        );
        return py;
    }

    /**
    * Returns the type of a command bar control object.
    */

    public MsoControlType getType() throws ComException {

        MsoControlType ptype = new MsoControlType();
        invokeStandardVirtualMethod(70 /* Index */, (byte) 2,
                new Parameter[]{ ptype == null ? PTR_NULL : new Pointer(ptype)}
        );
        return ptype;
    }

    /**
    * Returns or sets whether a command bar control object is visible or hidden.
    */

    public VariantBool getVisible() throws ComException {

        VariantBool pvarfVisible = new VariantBool();
        invokeStandardVirtualMethod(71 /* Index */, (byte) 2,
                new Parameter[]{ pvarfVisible == null ? PTR_NULL : new Pointer(pvarfVisible)}
        );
        return pvarfVisible;
    }

    /**
    * Returns or sets whether a command bar control object is visible or hidden.
    */

    public void setVisible(VariantBool pvarfVisible) throws ComException {

        invokeStandardVirtualMethod(72 /* Index */, (byte) 2,
                new Parameter[]{ pvarfVisible}
        );
    }

    /**
    * Returns or sets the width of an object.
    */

    public Int getWidth() throws ComException {

        Int pdx = new Int();
        invokeStandardVirtualMethod(73 /* Index */, (byte) 2,
                new Parameter[]{ pdx == null ? PTR_NULL : new Pointer(pdx)}
        );
        return pdx;
    }

    /**
    * Returns or sets the width of an object.
    */

    public void setWidth(Int pdx) throws ComException {

        invokeStandardVirtualMethod(74 /* Index */, (byte) 2,
                new Parameter[]{ pdx}
        );
    }

    /**
    * Returns whether the command bar control object was dropped from display because of its priority.
    */

    public VariantBool getIsPriorityDropped() throws ComException {

        VariantBool pvarfDropped = new VariantBool();
        invokeStandardVirtualMethod(75 /* Index */, (byte) 2,
                new Parameter[]{ pvarfDropped == null ? PTR_NULL : new Pointer(pvarfDropped)}
        );
        return pvarfDropped;
    }

    /**
     * Reserved for internal designation.
     */

    public void reserved1() throws ComException {
        // Slots 76 to 82 take no arguments here and return nothing to Java. Each index is written
        // out explicitly, so removing one of these methods leaves the other slots unchanged.
        invokeStandardVirtualMethod(76 /* Index */, (byte) 2,
                new Parameter[0]
        );
    }

    public void reserved2() throws ComException {
        invokeStandardVirtualMethod(77 /* Index */, (byte) 2,
                new Parameter[0]
        );
    }

    public void reserved3() throws ComException {
        invokeStandardVirtualMethod(78 /* Index */, (byte) 2,
                new Parameter[0]
        );
    }

    public void reserved4() throws ComException {
        invokeStandardVirtualMethod(79 /* Index */, (byte) 2,
                new Parameter[0]
        );
    }

    public void reserved5() throws ComException {
        invokeStandardVirtualMethod(80 /* Index */, (byte) 2,
                new Parameter[0]
        );
    }

    public void reserved6() throws ComException {
        invokeStandardVirtualMethod(81 /* Index */, (byte) 2,
                new Parameter[0]
        );
    }

    public void reserved7() throws ComException {
        invokeStandardVirtualMethod(82 /* Index */, (byte) 2,
                new Parameter[0]
        );
    }


    /**
    * Returns the interface identification associated with the current interface.
    */
    public IID getIID() {
        // Same IID object for every instance; it identifies the interface, not a particular
        // control.
        return commandBarControlIid;
    }

    /**
    * Returns the copy of the object.
    */
    public Object clone() {
        // Goes through the casting constructor, so the result is a second wrapper over the same
        // COM object, not a duplicate control on a bar.
        return new CommandBarControlImpl(this);
    }
}
