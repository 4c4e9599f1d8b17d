package net.soltetix.util;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import net.soltetix.MessageRuntimeException;

import unnamed.XorStringDecoder;

/**
 * <code>TypedList</code> is an ordered <code>List</code> implementation
 * in which every element added to the list is tested for its type
 * and only permitted if the element belongs to the list's {@link
 * #getElementType element type}.
 * <P>The list iterators returned by {@link #listIterator} are
 * <code>TypedList.TypeCheckingListIterator</code> instances, which check
 * the type of elements inserted through their <code>add</code> and
 * <code>set</code> operations in the same way as the list.
 * </p>
 */
public class TypedList
	implements List, Snapshottable
{




    //
    //
    //
    // INNER TYPE


        /**
         * An iterator that uses element type checking on the objects placed
         * inside the collection by the iterator.
         */
        public final class TypeCheckingListIterator
            implements ListIterator
        {

        /**
         * Constructs an iterator based on the set of elements in the
         * type-checking list.
         *
         * @param delegate The iterator to which all methods are passed.
         */
        private TypeCheckingListIterator(final ListIterator delegate)
        {
        this.delegate = delegate;
        }

        public int nextIndex()
        {
        return getDelegate().nextIndex();
        }

        public boolean hasPrevious()
        {
        return getDelegate().hasPrevious();
        }

        public boolean hasNext()
        {
        return getDelegate().hasNext();
        }

        public void set(Object in)
        {
        checkType(in);
            getDelegate().set(in);
        }

            public Object next()
            {
            return getDelegate().next();
            }

        public void add(final Object in)
        {
        checkType(in);
            getDelegate().add(in);
        }

            /**
             * Removes from the underlying list the last element
             * returned by <code>next</code> or <code>previous</code>.
             */
        public void remove()
        {
        getDelegate().remove();
        }

        public int previousIndex()
        {
        return getDelegate().previousIndex();
        }

        /** Returns the wrapped iterator. */
        private ListIterator getDelegate()
        {
        return delegate;
        }

        /** Returns the element type of the list this iterator belongs to. */
        public Class getElementType()
        {
        return TypedList.this.getElementType();
        }

            public Object previous()
            {
            return getDelegate().previous();
            }

        /** The iterator to which all methods are passed. */
        private ListIterator delegate;
    }








    /**
     * Gets the class that every element of this list must be an
     * instance of.
     *
     * @return the element type
     */
    public Class getElementType()
    {
    return elementType;
    }

    /**
     * Tests if an object can be inserted into the list.
     * If the object cannot be stored in this list, an insertion
     * exception is thrown.
     *
     * @param element The object to test; <code>null</code> is rejected.
     * @exception MessageRuntimeException
     *            will be thrown if the object is not an instance of the {@link #getElementType element type}
     */
    private void checkType(final Object element)
    {
    if(!getElementType().isInstance(element))
        throw new MessageRuntimeException(XorStringDecoder.decode(""), getElementType());
    }


    /**
     * Tests to see if all objects in a collection can be inserted
     * into the list. If any element cannot be stored in this list,
     * an insertion exception is thrown. See <code>checkType</code>.
     * The check is skipped when the collection is the same one that
     * was passed to the previous call.
     *
     * @param s The collection to test
     */
    private void checkAll(final Collection s)
    {
    if(s != lastCollection)
    for(Iterator i = s.iterator(); i.hasNext(); )
        checkType(i.next());
        lastCollection = s;
    }



    /** The collection passed to the most recent call of <code>checkAll</code>. */
    private Collection lastCollection = null;
    /** The underlying list to which method invocations are delegated. */
    private List delegate;
    /** The type all elements of the underlying collection must have. */
    private Class elementType;



    //
    //
    //
    // CONSTRUCTORS


    /**
     * Constructs an empty type-checking list for the given element type.
     * @param elementType the class of the acceptable data elements
     */
    public TypedList(final Class elementType)
    {
    this(new ArrayList(), elementType);
    }


    /**
     * Constructs a type-checking list based on the given
     * element type. If the list <var>delegateCollection</var>
     * is not empty, the elements it contains are checked.
     *
     * @param delegateCollection
     *            A valid underlying list to which method
     *            invocations are delegated.
     * @param elementType
     *            The data element class. No
     *            elements are allowed that are not instances
     *            of this type.
     */
    public TypedList(final List delegateCollection, final Class elementType)
    {
    init(delegateCollection, elementType);
    }


    /**
     * Constructs a type-checking list based on the given
     * element type, which must be assignable to
     * <var>collectionElementType</var>. If the list
     * <var>delegateCollection</var> is not empty, the
     * elements it contains are checked.
     *
     * @param delegateCollection
     *            A valid underlying list to which method
     *            invocations are delegated.
     * @param elementType
     *            The data element class. No
     *            elements are allowed that are not instances
     *            of this type
     * @param collectionElementType
     *                      The type that <var>elementType</var>
     *                      needs to be assign-compatible to.
     * @exception MessageRuntimeException
     *            if <var>elementType</var> is not assignable to
     *            <var>collectionElementType</var>, or an element
     *            of the list has the wrong type
     */
    protected TypedList(final List delegateCollection, final Class elementType, final Class collectionElementType)
    {
    if(! collectionElementType.isAssignableFrom(elementType))
        throw new MessageRuntimeException(XorStringDecoder.decode(""), new Object[] { elementType, collectionElementType });
    init(delegateCollection, elementType);
    }


    /** Shared constructor initialization. */
    private void init(final List delegateCollection, final Class elementType)
    {
    this.elementType = elementType;
    if(!delegateCollection.isEmpty()) checkAll(delegateCollection);
    delegate = delegateCollection;
    }




    // COLLECTION INTERFACE METHODS


    /**
     * Adds an element to the end of the list after checking its type.
     *
     * @param element Object to be added.
     * @return the result of the underlying list's <code>add</code>
     * @exception MessageRuntimeException
     *            if the element is not an instance of the element type
     */
    public boolean add(Object element)
    {
    checkType(element);
    return getDelegate().add(element);
    }


    /** Reports if the wrapped delegate collection is empty (has a size of 0). */
    public boolean isEmpty()
    {
    return getDelegate().isEmpty();
    }


    /**
     * Returns the underlying list's iterator over the elements.
     *
     * @return An iterator over the elements in this list
     */
    public Iterator iterator()
    {
    return getDelegate().iterator();
    }




    /**
     * Returns an array containing all of the elements in this list,
     * using the given array if it is large enough.
     *
     * @param array the array into which the elements are to be stored, if it is large enough
     * @return an array containing the elements of the list
     */
    public Object[] toArray(final Object[] array)
    {
    return getDelegate().toArray(array);
    }


    /**
     * Returns an array containing all of the elements in this list.
     *
     * @return an array containing the elements of the list
     */
    public Object[] toArray()
    {
    return getDelegate().toArray();
    }





    /**
     * Reports if the list contains the given element.
     *
     * @param element Element to search for.
     * @return <code>true</code> if the element is contained; <code>false</code>
     *         if it is not, has the wrong type, or the underlying list throws
     */
    public boolean contains(Object element)
    {
    try
    {
        checkType(element);
        return getDelegate().contains(element);
    }
    catch(Exception e) { }

    return false;
    }


    /**
     * Returns number of elements in this Collection.*/
    public int size()
    {
    return getDelegate().size();
    }


    /**
     * Reports if all the elements of the specified collection are also
     * elements of this list.
     *
     * @param c The collection of elements to test.
     * @return <code>true</code> if all elements are contained; <code>false</code>
     *         if not, if any element has the wrong type, or if an exception occurs
     */
    public boolean containsAll(Collection c)
    {
    try
    {
        checkAll(c);
        return getDelegate().containsAll(c);
    }
    catch(Exception e) { }

    return false;
    }


    /**
     * Removes all elements of the given collection from this list.
     *
     * @param c the elements to remove
     * @return <code>true</code> if the list changed
     */
    public boolean removeAll(final Collection c)
    {
    return getDelegate().removeAll(c);
    }


    /**
     * Removes the element at the given position from this list.
     *
     * @param index the position of the element to remove
     * @return the removed element
     */
    public Object remove(final int index)
    {
    return getDelegate().remove(index);
    }


    /**
     * Copies the underlying list by invoking a public no-argument method on it reflectively.
     *
     * @return the copy of the underlying list
     * @exception CloneNotSupportedException if the invocation fails
     */
    protected List cloneDelegate()
    throws CloneNotSupportedException
    {
    try
    {
        final Method c = getDelegate().getClass().getMethod(XorStringDecoder.decode(""), null);
        return (List) c.invoke(getDelegate(), null);
    }
    catch(final Exception onError)
    {
        throw new CloneNotSupportedException();
    }
    }


    /**
     * A typed list is equal only to itself.
     *
     * @return <code>true</code> if the specified Object is this same list.
     */
    public boolean equals(final Object object)
    {
    return object instanceof TypedList && super.equals(object);
    }


    /**
     * Returns a new typed list with the same element type, wrapping a
     * copy of the underlying list.
     *
     * @return A copy of this list
     * @exception CloneNotSupportedException
     *            when the underlying list cannot be copied
     */
    public Object clone()
        throws CloneNotSupportedException
    {
    return new TypedList(cloneDelegate(), getElementType());
    }


    /**
     * Snapshotting is not supported in type-checking collections.
     *
     * @return never returns normally
     * @exception UnsupportedOperationException
     *            always
     */
    public Object snapshot()
    throws UnsupportedOperationException
    {
    throw new UnsupportedOperationException();
    }


    /**
     * Adds all elements of the given collection after checking their types.
     *
     * @param c the collection whose elements shall be added to this list
     * @return <code>true</code> if this list was modified
     * @exception MessageRuntimeException
     *            if any element is not an instance of the element type
     */
    public boolean addAll(final Collection c)
    {
    checkAll(c);
    return getDelegate().addAll(c);
    }


    /** Removes all elements from the list. */
    public void clear()
    {
    getDelegate().clear();
    }


    // LIST INTERFACE METHODS


    /**
     * Inserts all elements in the specified Collection into this List at the specified position.
     *
     * @param index
     *            the position at which to start inserting elements
     * @param c
     *            the collection whose elements shall be added to this list
     * @return return <code>true</code> if this list was modified by the insertion
     * @exception MessageRuntimeException
     *            will be thrown if any values
     *            are not instances of the type specified by
     *            {@link #getElementType()}
     */
    public boolean addAll(final int index, final Collection c)
    {
    checkAll(c);
    return getDelegate().addAll(index, c);
    }


    /**
     * Returns the first index on which an element appears in this List.
     *
     * @param element the object to search for.
     * @return the index, or -1 if the element is not found, has the wrong
     *         type, or the underlying list throws
     */
    public int indexOf(final Object element)
    {
    try
    {
        checkType(element);
        return getDelegate().indexOf(element);
    }
    catch(Exception e) { }

    return -1;
    }


    /**
     * Returns the last index on which an element appears in this List.
     *
     * @param element the object to search for.
     * @return the index, or -1 if the element is not found, has the wrong
     *         type, or the underlying list throws
     */
    public int lastIndexOf(final Object element)
    {
    try
    {
        checkType(element);
        return getDelegate().lastIndexOf(element);
    }
    catch(final Exception onError) { }

    return -1;
    }


    /**
     * Removes the first occurrence of the given element.
     *
     * @param element the object to remove
     * @return <code>true</code> if the list changed; <code>false</code> if not,
     *         if the element has the wrong type, or the underlying list throws
     */
    public boolean remove(final Object element)
    {
    try
    {
        checkType(element);
        return getDelegate().remove(element);
    }
    catch(final Exception onError) { }

    return false;
    }




    /**
     * Returns a view of the underlying list from start, inclusive, to stop, exclusive.
     *
     * @param start the first index
     * @param stop the index after the last
     * @return the view of the underlying list
     */
    public List subList(int start, int stop)
    {
    return getDelegate().subList(start, stop);
    }


    /**
     * Returns the element at the specified position in this List.
     *
     * @param index index of element to return.
     *
     * @return the element at the specified position in this List.
     */
    public Object get(final int index)
    {
    return getDelegate().get(index);
    }


    /**
     * Sets the element at the given position.
     *
     * @param index The 0-based position of the object in the
     *           list to replace.
     * @param value the new value to be placed into the list
     *
     * @return the old value of the object at the given position
     *           before replacement.
     * @exception MessageRuntimeException
     *            will be thrown if the value
     *            is not an instance of the type specified by
     *            {@link #getElementType()}
     */
    public Object set(final int index, final Object value)
    {
    checkType(value);
    return getDelegate().set(index, value);
    }


    /** Creates a type-checking iterator starting at the given index. */
    protected TypeCheckingListIterator typedListIterator(final int index)
    {
    return new TypeCheckingListIterator(getDelegate().listIterator(index));
    }


    /**
     * Inserts an element at the given position after checking its type.
     *
     * @param index The position in which the element is inserted.
     * @param value the element to insert
     * @exception MessageRuntimeException
     *            will be thrown if the value
     *            is not an instance of the type specified by
     *            {@link #getElementType()}
     */
    public void add(final int index, final Object value)
    {
    checkType(value);
    getDelegate().add(index, value);
    }

    public boolean retainAll(final Collection c)
    {
    return getDelegate().retainAll(c);
    }

    /**
     * Returns the underlying collection used to store list elements.
     * @return the underlying collection
     */
    private List getDelegate()
    {
    return delegate;
    }

    /**
     * Returns a ListIterator of the elements in this list (in proper sequence).
     * <P>
     * <b>NOTE:</b>Elements inserted into the list using an iterator are type-checked.</p>
     *
     * @param index The starting index of the underlying list
     *            iterator.
     * @return a list iterator of the elements in this list (in proper sequence)
     */
    public ListIterator listIterator(final int index)
    {
    return typedListIterator(index);
    }



    /**
     * Returns a ListIterator of the elements in this list (in proper sequence).
     * <P>
     * <b>NOTE:</b>Elements inserted into the list using an iterator are type-checked.</p>
     *
     * @return a list iterator of the elements in this list (in proper sequence)
     */
    public ListIterator listIterator()
    {
    return typedListIteratorFromStart();
    }

    /** Creates a type-checking iterator starting at the first element. */
    protected TypeCheckingListIterator typedListIteratorFromStart()
    {
    return typedListIterator(0);
    }



}
