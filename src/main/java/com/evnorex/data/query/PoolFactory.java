package com.evnorex.data.query;

import com.evnorex.cache3.ConnectionFactory;
import com.evnorex.data.store.ConnectionSource;
import com.evnorex.data.store.Identifier;
import com.evnorex.data.store.Pool;
import com.evnorex.data.store.RelationJoin;
import com.evnorex.data.store.Schema;
import com.evnorex.id.Value;

import unnamed.XorStringDecoder;

/**
 *
 * <p>Description: Builds the schema of relations, indexes and joins and creates JDBC backed
 * pools that share it.</p>
 */
public final class PoolFactory 
  implements ConnectionFactory {
  private Schema definitions = new Schema();

  /**
   * Create a pool backed by the shared schema
   *
   * @param key value identifying the pool
   * @param source  source of the connections used by the pool
   */
  @Override
  public Pool create(Value key, ConnectionSource source) throws Exception {
    Pool store = null;
    return store = new JdbcQueryRunner(key, definitions, source);
  }
  /**
   * Fill the shared schema with its relations, indexes and joins
   */
  @Override
  public Schema open() throws Exception {
    RelationDescriptor root = null;
    RelationDescriptor linkDescriptor = null;
    Constraint landmark = null;
    Constraint link = null;

    ValueList base = null;
    ValueList leftBase = null;
    ValueList linkBase = null;

    Index header = null;
    Index linkHeader = null;
    Group cluster = null;
    Group secondCluster = null;

    Identifier key = null;
    Identifier name = null;
    Identifier left = null;
    Identifier right = null;
    Identifier leftfallback = null;
    Identifier rightfallback = null;
    Identifier slot = null;
    Identifier fromKey = null;
    Identifier toKey = null;
    Identifier linkName = null;

    key = new Identifier(XorStringDecoder.decode(""), 4, XorStringDecoder.decode(""));
    name = new Identifier(XorStringDecoder.decode(""), 12, XorStringDecoder.decode(""));
    left = new Identifier(XorStringDecoder.decode(""), 12, XorStringDecoder.decode(""));
    right = new Identifier(XorStringDecoder.decode(""), 12, XorStringDecoder.decode(""));
    leftfallback = new Identifier(XorStringDecoder.decode(""), 12,
                                  XorStringDecoder.decode(""));
    rightfallback = new Identifier(XorStringDecoder.decode(""), 12, XorStringDecoder.decode(""));
    slot = new Identifier(XorStringDecoder.decode(""), 12, XorStringDecoder.decode(""));
    // construct the root descriptor
    root = new RelationDescriptor(XorStringDecoder.decode(""));
    root.addColumn(key);
    // construct a name descriptor
    RelationDescriptor sub = new RelationDescriptor(XorStringDecoder.decode(""));
    sub.addColumn(name);
    sub.addColumn(leftfallback);
    sub.setAlias(XorStringDecoder.decode(""));
    // construct a left branch
    RelationDescriptor leftall = new RelationDescriptor(XorStringDecoder.decode(""));
    leftall.addColumn(left);
    leftall.addColumn(rightfallback);
    // construct a right branch
    RelationDescriptor rightall = new RelationDescriptor(XorStringDecoder.decode(""));
    rightall.addColumn(right);
    rightall.addColumn(slot);
    // put all the descriptors into a single relation
    landmark = new Constraint(XorStringDecoder.decode(""));
    landmark.addDescriptor(root);
    landmark.addDescriptor(sub);
    landmark.addDescriptor(leftall);
    landmark.addDescriptor(rightall);
    // register the relation with the schema
    definitions.addRelation(landmark);

    // relation linking two keys
    fromKey = new Identifier(XorStringDecoder.decode(""), 4, XorStringDecoder.decode(""));
    toKey = new Identifier(XorStringDecoder.decode(""), 4, XorStringDecoder.decode(""));
    linkName = new Identifier(XorStringDecoder.decode(""), 12, XorStringDecoder.decode(""));

    linkDescriptor = new RelationDescriptor(XorStringDecoder.decode(""));
    linkDescriptor.addColumn(fromKey);
    linkDescriptor.addColumn(toKey);
    link = new Constraint(XorStringDecoder.decode(""));
    link.addDescriptor(linkDescriptor);
    // register the link relation with the schema
    definitions.addRelation(link);

    // build value lists for the index of the main relation
    base = new ValueList(sub.getName());
    base.addValue(name.getName());
    base.addValue(leftfallback.getName());
    leftBase = new ValueList(leftall.getName());
    base.addValue(left.getName());
    header = new Index(landmark);
    header.addValueList(base);
    header.addValueList(leftBase);

    // build the index of the link relation
    linkBase = new ValueList(linkDescriptor.getName());
    linkBase.addValue(fromKey.getName());
    linkBase.addValue(toKey.getName());
    linkHeader = new Index(link);
    linkHeader.addValueList(linkBase);

    cluster = new Group(XorStringDecoder.decode(""));
    cluster.addIndex(header);
    cluster.addIndex(linkHeader);
    // construct a second group over the same indexes
    secondCluster = new Group(XorStringDecoder.decode(""));
    secondCluster.addIndex(header);
    secondCluster.addIndex(linkHeader);
    // join the main relation and the link relation in both directions
    RelationJoin alignment = null;

    alignment = new RelationJoin(definitions, link, linkName);
    alignment.addEdge(landmark, key, link, fromKey);
    alignment.addEdge(link, toKey, landmark, key);
    alignment.addEntry(cluster);
    alignment.addEntry(secondCluster);
    // return the populated schema
    return definitions;
  }
// EOF
}
