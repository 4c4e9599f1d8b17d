package com.evnorex.schemaio;

import com.evnorex.data.query.Constraint;
import com.evnorex.data.query.Group;
import com.evnorex.data.query.Index;
import com.evnorex.data.query.RelationDescriptor;
import com.evnorex.data.query.ValueList;
import com.evnorex.data.store.Identifier;
import com.evnorex.data.store.PoolNode;
import com.evnorex.data.store.RelationJoin;
import com.evnorex.data.store.RelationNode;
import com.evnorex.data.store.Schema;

import java.util.Vector;

import org.apache.log4j.t;
import org.xml.sax.Attributes;

import unnamed.XorStringDecoder;

/**
 * Based in a schema, track XML complements and builds when complete
 * 
 */
public final class ElementTracker
{
    /** log */
    private static t log = t
        .F(ElementTracker.class);

    /** Stack of element names pushed as elements begin */
    private Vector elementStack;

    /** Column alias, applying to the next column set, if not null */
    private String columnAlias;

    /** Pending hash table key */
    private String pendingKey;

    /** Column kind */
    private int columnKind;

    /** Main schema */
    private Schema schema;

    /** Left table name */
    private String leftName;

    /** Query results builder */
    private QueryBuilder builder;

    private String value;

    /** Right table name */
    private String rightName;

    /** relation name */
    private String relationName;

    /** target name */
    private String targetName;

    /** join */
    private RelationJoin join;

    /** index */
    Index index;

    /** constraint */
    private Constraint constraint;

    /** descriptor */
    private RelationDescriptor descriptor;

    /** index name */
    private String indexName;

    /** value list */
    com.evnorex.data.query.ValueList valueList;

    /** group */
    Group group;

    /**
     * startEdge
     * 
     */
    public void startEdge(Attributes attributes) throws Exception
    {
        PoolNode node = schema.findNode(attributes.getValue(XorStringDecoder.decode(
            "")));
        Identifier identifier = builder.findColumn(attributes.getValue(
            XorStringDecoder.decode("")));
        elementStack.addElement(XorStringDecoder.decode(""));
        if (node != null && identifier != null)
            join = new RelationJoin(schema, node, identifier);
    }

    /**
     * start identifier
     */
    public void startIdentifier(Attributes attributes)
    {
        elementStack.addElement(XorStringDecoder.decode(""));
        columnKind = QueryBuilder.sqlTypeFromName(attributes.getValue(
            XorStringDecoder.decode("")));
        columnAlias = attributes.getValue(XorStringDecoder
            .decode(""));
    }

    /**
     * start
     * 
     */
    public void startRelation(Attributes attributes)
    {
        elementStack.addElement(XorStringDecoder.decode(""));
        relationName = attributes.getValue(XorStringDecoder.decode(""));
    }

    /**
     * start
     * 
     */
    public void startConstraint(Attributes attributes)
    {
        elementStack.addElement(XorStringDecoder.decode(""));
        if (isCurrent(XorStringDecoder.decode(""))
            || isCurrent(XorStringDecoder.decode("")))
            index = new Index(schema.findNode(
                attributes.getValue(XorStringDecoder.decode(""))));
        else
            constraint = new Constraint(attributes.getValue(XorStringDecoder
                .decode("")));
    }

    /**
     * start
     * 
     */
    public void startDescriptor(Attributes attributes)
    {
        elementStack.addElement(XorStringDecoder.decode(""));
        if (isCurrent(XorStringDecoder.decode("")))
            indexName = attributes.getValue(XorStringDecoder
                .decode(""));
        else if (isCurrent(XorStringDecoder.decode("")))
        {
            descriptor = new RelationDescriptor(attributes.getValue(
                XorStringDecoder.decode("")));
            descriptor.setAlias(attributes.getValue(XorStringDecoder
                .decode("")));
        }
        else if (isCurrent(XorStringDecoder.decode(""))
            || isCurrent(XorStringDecoder.decode("")))
        {
            valueList = new ValueList(attributes.getValue(
                XorStringDecoder.decode("")));
        }
    }

    /**
     * start
     * 
     */
    public void startJoin(Attributes attributes) throws Exception
    {
        elementStack.addElement(XorStringDecoder.decode(""));
        join = new RelationJoin(schema, QueryBuilder
            .kindFromName(attributes.getValue(XorStringDecoder.decode(""))));
    }

    /**
     * start
     * 
     */
    public void startGroup(Attributes attributes)
    {
        elementStack.addElement(XorStringDecoder.decode(""));
        group = new Group(attributes.getValue(XorStringDecoder.decode("")));
    }

    /**
     * start
     * 
     */
    public void startValue(Attributes attributes)
    {
        elementStack.addElement(XorStringDecoder.decode(""));
        value = attributes.getValue(XorStringDecoder.decode(""));
    }

    /**
     * start
     * 
     */
    public void startTarget(Attributes attributes)
    {
        elementStack.addElement(XorStringDecoder.decode(""));
        rightName = attributes.getValue(XorStringDecoder.decode(""));
    }

    /**
     * start
     * 
     */
    public void startLabel(Attributes attributes)
    {
        elementStack.addElement(XorStringDecoder.decode(""));
        pendingKey = attributes.getValue(XorStringDecoder.decode(""));
    }

    /** end */
    public void endPending(String name)
    {
        boolean found = false;
        if (pendingKey == null)
            return;
        if (isCurrent(XorStringDecoder.decode("")))
        {
            if (constraint != null)
            {
                constraint.putProperty(
                    pendingKey, name);
                found = true;
            }
        }
        else if (isCurrent(XorStringDecoder.decode("")))
        {
            builder.putProperty(pendingKey, name);
            found = true;
        }
        else if (isCurrent(XorStringDecoder.decode("")))
        {
            if (join != null)
            {
                join.putAttribute(pendingKey, name);
                found = true;
            }
        }
        if (found)
        {
            pendingKey = null;
            elementStack.removeElement(XorStringDecoder.decode(""));
        }
    }

    /**
     * End column item
     * 
     * @param name
     *            column name
     */
    public void endColumn(String name)
    {
        Identifier identifier = new Identifier(name, columnKind, columnAlias);
        int columnIndex = builder.addColumn(identifier);

        if (isCurrent(XorStringDecoder.decode("")))
        {
            builder.addIndex(columnIndex, indexName);
        }
        else if (isCurrent(XorStringDecoder.decode("")))
        {
            if (descriptor != null)
                descriptor.addColumn(builder.columnAt(columnIndex));
        }
        else if (isCurrent(XorStringDecoder.decode(""))
            || isCurrent(XorStringDecoder.decode("")))
        {
            if (valueList != null)
                valueList.addValue(name);
        }

        columnAlias = null;
        elementStack.removeElement(XorStringDecoder.decode(""));
    }

    /**
     * End and complete relation issue to builder.
     * 
     * @param name
     *            relation node name
     */
    public void endRelation(String name)
    {
        RelationNode relation = builder.build(relationName);
        if (relation != null)
        {
            // add relation to schema
            schema.addRelation(relation);
            relationName = null;
            elementStack.removeElement(XorStringDecoder.decode(""));
        }
    }

    /**
     * End Constraint
     * 
     * @param name
     *            element name
     */
    public void endConstraint(String name)
    {
        if (isCurrent(XorStringDecoder.decode("")))
        {
            if (constraint != null)
            {
                schema.addRelation(constraint);
                constraint = null;
                elementStack.removeElement(XorStringDecoder.decode(""));
            }
        }
        else if (isCurrent(XorStringDecoder.decode(""))
            || isCurrent(XorStringDecoder.decode("")))
        {
            if (group != null && index != null)
            {
                group.addIndex(index);
                index = null;
                elementStack.removeElement(XorStringDecoder.decode(""));
            }
        }
    }

    /**
     * End descriptor
     * 
     * @param name
     *            element name
     */
    public void endDescriptor(String name)
    {
        if (isCurrent(XorStringDecoder.decode("")))
        {
            if (descriptor != null)
            {
                constraint.addDescriptor(descriptor);
                descriptor = null;
            }
        }
        else if (isCurrent(XorStringDecoder.decode(""))
            || isCurrent(XorStringDecoder.decode("")))
        {
            if (index != null && valueList != null)
            {
                index.addValueList(valueList);
                valueList = null;
            }
        }
        indexName = null;
        elementStack.removeElement(XorStringDecoder.decode(""));
    }

    /**
     * Handle end of edge
     * 
     * @param edgeName
     *            edge name
     * @return true if edge succesfully handled
     * @throws Exception
     *             for one reason
     */
    public boolean endEdge(String edgeName) throws Exception
    {
        if (join != null)
        {
            schema.addJoin(join);
            join = null;
            elementStack.removeElement(XorStringDecoder.decode(""));
            return true;
        }
        return false;
    }

    /**
     * End
     * 
     * @param name
     *            name
     */
    public void endJoin(String name)
    {
        if (join != null)
        {
            schema.addJoin(join);
            join = null;
            elementStack.removeElement(XorStringDecoder.decode(""));
        }
    }

    /**
     * End group
     * 
     * @param name
     *            name
     */
    public void endGroup(String name)
    {
        if (join != null && group != null)
        {
            join.addEntry(group);
            group = null;
            elementStack.removeElement(XorStringDecoder.decode(""));
        }
    }

    /**
     * End left name
     * 
     * @param name
     *            left name
     */
    public void endLeftName(String name)
    {
        leftName = name;
        // remove element from stack
        elementStack.removeElement(XorStringDecoder.decode(""));
    }

    /**
     * End join target
     * 
     * @param name
     *            join target
     * 
     * @return true if the edge was added to the join
     * 
     * @throws Exception
     *             for one reason
     */
    public boolean endJoinTarget(String name) throws Exception
    {
        targetName = name;
        if (join != null)
        {
            PoolNode left = schema.findNode(leftName);
            if (left == null)
                return false;

            PoolNode target = schema.findNode(targetName);
            if (target == null)
                return false;

            Identifier leftIdentifier = builder.findColumn(value);
            if (leftIdentifier == null)
                return false;

            Identifier rightIdentifier = builder.findColumn(rightName);
            if (rightIdentifier == null)
                return false;

            join.addEdge(left, leftIdentifier, target,
                rightIdentifier);

            elementStack.removeElement(XorStringDecoder
                .decode(""));
            return true;
        }
        return false;
    }

    /**
     * Get items column vector.
     * 
     * @return Vector
     */
    public Vector getItems()
    {
        return builder.getColumns();
    }

    /**
     * Gets stack depth.
     * 
     * @return int
     */
    public int depth()
    {
        if (elementStack.size() > 0)
            log
                .E((Object) (XorStringDecoder
                    .decode("")
                    + (String) elementStack.elementAt(0)));
        return elementStack.size();
    }

    /**
     * Construct for a schema.
     */
    public ElementTracker(Schema schema)
    {
        builder = new QueryBuilder();
        elementStack = new Vector();
        columnAlias = null;
        constraint = null;
        relationName = null;
        descriptor = null;
        indexName = null;
        pendingKey = null;
        join = null;
        group = null;
        index = null;
        valueList = null;
        value = null;
        leftName = null;
        rightName = null;
        targetName = null;
        this.schema = schema;
    }

    /**
     * Is current.
     * 
     * @param name
     *            element name that we may be in now
     * @return boolean
     */
    private boolean isCurrent(String name)
    {
        // make sure we are in the correct element
        String first;
        if ((first = (String) elementStack.firstElement()) != null)
        {
            if (first.compareTo(name) == 0)
                return true;
        }
        return false;
    }

    /** gets schema */
    public Schema getSchema()
    {
        return schema;
    }

}
