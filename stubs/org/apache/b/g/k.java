// Stand-in for the renamed Lucene 2 Document used by the project's index code; hands on to org.apache.lucene.document.Document.
package org.apache.b.g;

import java.util.Enumeration;
import java.util.Vector;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;

public class k {
    private final Document document;

    public k() {
        this(new Document());
    }

    public k(Document document) {
        this.document = document;
    }

    public void F(d field) {
        document.add(field.toField());
    }

    public d m(String name) {
        Field field = document.getField(name);
        return field == null ? null : new d(field);
    }

    public String G(String name) {
        return document.get(name);
    }

    public Enumeration m() {
        Vector fields = new Vector();
        for (Object field : document.getFields()) {
            if (field instanceof Field) {
                fields.add(new d((Field) field));
            }
        }
        return fields.elements();
    }

    public Document toDocument() {
        return document;
    }
}
