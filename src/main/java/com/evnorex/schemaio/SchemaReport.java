/*
 * Writes a plain-text description of a Schema and its connection properties to a PrintStream,
 * System.out unless setOutputFile replaces it. writeReport fixes the section order: title banner,
 * database properties, the verbose flag with footer, header, every table and constraint node, then
 * every join. The setters only change fields that writeReport reads, so they must be called before
 * it to take effect. Each section is built by private helpers that share the out stream, with
 * printProperties and printColumn reused across the table, constraint and join sections.
 */
package com.evnorex.schemaio;

import com.evnorex.data.store.Identifier;
import com.evnorex.data.store.PoolNode;
import com.evnorex.data.store.RelationJoin;
import com.evnorex.data.store.RelationNode;
import com.evnorex.data.store.Schema;
import com.evnorex.data.query.Constraint;
import com.evnorex.data.query.RelationDescriptor;
import com.evnorex.remote.transport.PropertyList;
import unnamed.XorStringDecoder;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Prepares a formatted report of the skeleton of the Schema.
 */
public final class SchemaReport {
    /**
     * Null leaves only the header section's surrounding text in the output.
     */
    private String header = null;
    private Vector items = null;
    private String footer = null;
    /**
     * Null makes printDatabaseInfo skip its whole section.
     */
    private PropertyList database;
    private Schema schema;
    private String title;
    private PrintStream out;
    private boolean verbose;

    /**
     * Only printFlags reads this value, printing it as-is.
     */
    public void setVerbose(boolean v) {
        verbose = v;
    }

    /**
     * Control constructor.
     */
    public SchemaReport(PropertyList db, Schema s) {
        // Output defaults to standard output until setOutputFile is called.
        out = System.out;
        title = XorStringDecoder.decode("");
        verbose = true;

        database = db;

        // the main schema.
        schema = s;
    }

    /**
     * Control constructor.
     */
    public SchemaReport(PropertyList db, Schema s, String f) {
        // Delegates so the defaults for out, title and verbose are set before the footer is
        // stored.
        this(db, s);
        footer = f;
    }

    private void printEntries() {
        // A join with mode 0 is described by its endpoint and header names, and any other mode is
        // labelled through QueryBuilder.describeKind. Both forms then print the join's attributes
        // and edges followed by two closing lines.
        Enumeration en = schema.getJoins().elements();
        RelationJoin join = null;

        while (en.hasMoreElements()) {
            join = (RelationJoin) en.nextElement();

            if (join.getMode() == 0) {
                out.println(XorStringDecoder.decode("") + join.getEndpoint().getName() + XorStringDecoder.decode(
                        "") + XorStringDecoder.decode("") + XorStringDecoder.decode(
                        "") + join.getHeader().getName() + XorStringDecoder.decode(""));
                printProperties(join.getAttributes());
                printJoins(join);
                out.println(XorStringDecoder.decode(""));
                out.println(XorStringDecoder.decode(""));
            } else {
                out.println(XorStringDecoder.decode("") + QueryBuilder.describeKind(join.getMode()) + XorStringDecoder.decode(""));
                printProperties(join.getAttributes());
                printJoins(join);
                out.println(XorStringDecoder.decode(""));
                out.println(XorStringDecoder.decode(""));
            }
        }
    }

    /**
     * Database information comes before flags and header, and tables come before joins; changing
     * the call order changes the report layout.
     */
    public void writeReport() {
        out.println(XorStringDecoder.decode(""));
        out.println(XorStringDecoder.decode("") + title + XorStringDecoder.decode(""));
        out.println(XorStringDecoder.decode(""));

        printDatabaseInfo();
        printFlags();
        printHeader();
        printTables();
        printEntries();
        out.println(XorStringDecoder.decode(""));
    }


    /**
     * FileOutputStream truncates an existing file, and an unopenable path throws
     * FileNotFoundException while leaving the current stream in place.
     */
    public void setOutputFile(String file) throws FileNotFoundException {
        out = new PrintStream(new FileOutputStream(file));
    }

    /**
     * Only reached from printTables when the node has a primary column. The first slot is printed,
     * then primary, fallback and spare, each between its own label lines; an empty slot Vector
     * makes firstElement throw NoSuchElementException.
     */
    private void printQuery(RelationNode node) {
        out.println(XorStringDecoder.decode(""));
        printColumn((Identifier) node.getSlots().firstElement());
        out.println(XorStringDecoder.decode(""));
        out.println(XorStringDecoder.decode(""));
        printColumn(node.getPrimary());
        out.println(XorStringDecoder.decode(""));
        out.println(XorStringDecoder.decode(""));
        printColumn(node.getFallback());
        out.println(XorStringDecoder.decode(""));
        out.println(XorStringDecoder.decode(""));
        printColumn(node.getSpare());
        out.println(XorStringDecoder.decode(""));
    }

    /**
     * Print the columns in a specific constraint.
     */
    private void printConstraints(Constraint constraint) {
        // Each key of the descriptor map is treated as an alias and printed through
        // printConstraintEntry.
        Enumeration em = constraint.getDescriptors().keys();


        // proceed for each element
        while (em.hasMoreElements()) {
            printConstraintEntry(constraint, (String) em.nextElement());
        }
    }

    public void setHeader(String hdr) {
        header = hdr;
    }

    public void setTitle(String t) {
        title = t;
    }

    /**
     * The descriptor is looked up twice by the same alias, once for its alias in the heading and
     * once for its columns.
     */
    private void printConstraintEntry(Constraint constraint, String alias) {
        out.println(XorStringDecoder.decode("") + alias + XorStringDecoder.decode("") + XorStringDecoder.decode(
                "") + XorStringDecoder.decode("") + constraint.getDescriptor(alias).getAlias() + XorStringDecoder.decode(""));
        printColumns(constraint.getDescriptor(alias));
        out.println(XorStringDecoder.decode(""));
    }

    /**
     * s1 is written twice in the line, once near the start and again after s2, and s3 appears
     * before s2.
     */
    private void printSignature(String s1, String s2, String s3) {
        out.println(XorStringDecoder.decode("") + s1 + XorStringDecoder.decode("") + XorStringDecoder.decode(
                "") + XorStringDecoder.decode("") + s3 + XorStringDecoder.decode("") + s2 + XorStringDecoder.decode("") + s1 + XorStringDecoder.decode(""));
    }

    /**
     * Print the joins of a specific join.
     */
    private void printJoins(RelationJoin join) {
        // The bound is inclusive, so getLastIndex of 0 still prints one left and one right
        // signature.
        for (int i = 0; i <= join.getLastIndex(); i++) {
            printSignature(XorStringDecoder.decode(""), join.getNode(i).getName(), join.getLeftEdgeHeader(i).getName());
            printSignature(XorStringDecoder.decode(""), join.getRightNode(i).getName(), join.getRightEdgeHeader(i).getName());
        }
    }


    /**
     * Print the columns or the items which belong to a specific
     * descriptor.
     */
    private void printColumns(RelationDescriptor desc) {
        for (Enumeration en = desc.getColumns().elements(); en.hasMoreElements();) {
            printColumn((Identifier) en.nextElement());
        }
    }

    /**
     * Prints the properties in a structured manner.
     */
    private void printProperties(Hashtable properties) {
        // The opening and closing lines are printed even for an empty table, so every node gets a
        // properties block.
        String s = null;
        Enumeration en = properties.keys();

        out.println(XorStringDecoder.decode(""));

        while (en.hasMoreElements()) {
            s = (String) en.nextElement();

            out.println(XorStringDecoder.decode("") + s + XorStringDecoder.decode("") + properties.get(s) + XorStringDecoder.decode("") + XorStringDecoder.decode("") + XorStringDecoder.decode(""));
        }

        out.println(XorStringDecoder.decode(""));
    }

    /**
     * A null items Vector prints nothing.
     */
    private void printItems() {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                printColumn((Identifier) items.elementAt(i));
            }
        }
    }

    /**
     * Print the data about a specific column.
     */
    private void printColumn(Identifier column) {
        // A kind that sqlTypeName does not know yields null, which string concatenation prints as
        // the text null.
        out.print(XorStringDecoder.decode("") + QueryBuilder.sqlTypeName(column.getKind()) + XorStringDecoder.decode("") + XorStringDecoder.decode("") + XorStringDecoder.decode("") + column.getAlias() + XorStringDecoder.decode(""));

        // The name goes on the same line as the type and alias because the previous call used
        // print rather than println.
        out.println(column.getName() + XorStringDecoder.decode("") + XorStringDecoder.decode("") + XorStringDecoder.decode(""));
    }

    /**
     * The header is printed between its label and the line break only when set.
     */
    private void printHeader() {
        out.print(XorStringDecoder.decode(""));

        if (header != null) {
            out.print(header);
        }

        out.println(XorStringDecoder.decode(""));
        out.println(XorStringDecoder.decode(""));
    }

    private void printDatabaseInfo() {
        if (database != null) {
            out.println(XorStringDecoder.decode(""));

            // Each of the eight lines looks up one property by key, and a missing key is
            // concatenated into the line as whatever getProperty returns.
            out.println(XorStringDecoder.decode("") + database.getProperty(XorStringDecoder.decode("")) + XorStringDecoder.decode("") + XorStringDecoder.decode("") + XorStringDecoder.decode(""));
            out.println(XorStringDecoder.decode("") + database.getProperty(XorStringDecoder.decode("")) + XorStringDecoder.decode("") + XorStringDecoder.decode("") + XorStringDecoder.decode(""));
            out.println(XorStringDecoder.decode("") + database.getProperty(XorStringDecoder.decode("")) + XorStringDecoder.decode("") + XorStringDecoder.decode("") + XorStringDecoder.decode(""));
            out.println(XorStringDecoder.decode("") + database.getProperty(XorStringDecoder.decode("")) + XorStringDecoder.decode("") + XorStringDecoder.decode("") + XorStringDecoder.decode(""));
            out.println(XorStringDecoder.decode("") + database.getProperty(XorStringDecoder.decode("")) + XorStringDecoder.decode("") + XorStringDecoder.decode("") + XorStringDecoder.decode(""));
            out.println(XorStringDecoder.decode("") + database.getProperty(XorStringDecoder.decode("")) + XorStringDecoder.decode("") + XorStringDecoder.decode("") + XorStringDecoder.decode(""));
            out.println(XorStringDecoder.decode("") + database.getProperty(XorStringDecoder.decode("")) + XorStringDecoder.decode("") + XorStringDecoder.decode("") + XorStringDecoder.decode(""));
            out.println(XorStringDecoder.decode("") + database.getProperty(XorStringDecoder.decode("")) + XorStringDecoder.decode("") + XorStringDecoder.decode("") + XorStringDecoder.decode(""));

            out.println(XorStringDecoder.decode(""));
            out.println(XorStringDecoder.decode(""));
        }
    }

    private void printFlags() {
        // The footer is appended to the verbose flag line rather than closing the report.
        out.print(XorStringDecoder.decode("") + verbose + XorStringDecoder.decode(""));

        if (footer != null) {
            out.print(footer);
        }

        out.println(XorStringDecoder.decode(""));
        out.println(XorStringDecoder.decode(""));
    }

    public void setFooter(String f) {
        footer = f;
    }

    public void setItems(Vector v) {
        items = v;
    }

    /**
     * Print all the tables and constraints.
     */
    private void printTables() {
        // The two instanceof checks are independent, so nodes that are neither RelationNode nor
        // Constraint are skipped silently.
        for (Enumeration en = schema.getNodes(); en.hasMoreElements();) {
            PoolNode node = (PoolNode) en.nextElement();

            if (node instanceof RelationNode) {
                // prepare the table entry

                out.println(XorStringDecoder.decode("") + node.getName() + XorStringDecoder.decode(""));
                printProperties(node.getProperties());

                // A null primary column selects the plain slot listing; otherwise the fixed
                // four-column layout is used.
                if (((RelationNode) node).getPrimary() == null) {
                    printColumnGroups((RelationNode) node);
                } else {
                    printQuery((RelationNode) node);
                }

                out.println(XorStringDecoder.decode(""));
                out.println(XorStringDecoder.decode(""));
            }

            // prepare a constraint entry

            if (node instanceof Constraint) {
                out.println(XorStringDecoder.decode("") + node.getName() + XorStringDecoder.decode(""));
                printProperties(node.getProperties());
                printConstraints((Constraint) node);
                out.println(XorStringDecoder.decode(""));
                out.println(XorStringDecoder.decode(""));
            }
        }
    }

    /**
     * Each slot column is wrapped between its own pair of lines, in the slot Vector's order.
     */
    private void printColumnGroups(RelationNode node) {
        Enumeration em;

        for (em = node.getSlots().elements(); em.hasMoreElements();) {
            out.println(XorStringDecoder.decode(""));
            printColumn((Identifier) em.nextElement());
            out.println(XorStringDecoder.decode(""));
        }
    }
}
