// Stand-in for the renamed Lucene 2 Field used by the project's index code; hands on to org.apache.lucene.document.Field.
package org.apache.b.g;

import java.io.Reader;

import org.apache.lucene.document.Field;

public class d {
    /** Whether a value is stored. */
    public static final class Store {
        public static final Field.Store a = Field.Store.YES;
        public static final Field.Store g = Field.Store.NO;
    }

    /** Whether and how a value is indexed. */
    public static final class Index {
        public static final Field.Index a = Field.Index.ANALYZED;
        public static final Field.Index K = Field.Index.NOT_ANALYZED;
    }

    private final Field field;

    public d(String name, String value, Field.Store store, Field.Index index) {
        this(new Field(name, value, store, index));
    }

    public d(String name, Reader reader) {
        this(new Field(name, reader));
    }

    public d(Field field) {
        this.field = field;
    }

    public String I() {
        return field.name();
    }

    public String F() {
        return field.stringValue();
    }

    public Reader j() {
        return field.readerValue();
    }

    public boolean B() {
        return field.isIndexed();
    }

    public boolean h() {
        return field.isStored();
    }

    public boolean k() {
        return field.isTokenized();
    }

    public Field toField() {
        return field;
    }
}
