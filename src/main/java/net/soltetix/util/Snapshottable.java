package net.soltetix.util;

/**
 * Objects that can be cloned and may also offer a snapshot of their data.
 */
public interface Snapshottable
	extends Cloneable
{

    /**
     * Clones the data in a object, creating and returning a data facsimile of the component.
     * @return the clone
     * @exception CloneNotSupportedException
     *            will be thrown when this object's class does not support the interface
     */
    public Object clone()
    throws CloneNotSupportedException;


    /**
     * Creates and returns a snapshot of the object's data.
     * @return the snapshot
     * @exception UnsupportedOperationException
     *            will be thrown when this object's class does not support the operation
     */
    public Object snapshot()
    throws UnsupportedOperationException;

}
