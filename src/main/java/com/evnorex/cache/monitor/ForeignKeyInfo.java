/*
 * Value object for one foreign-key link: the primary and foreign table and column, the key
 * sequence, and both key names. ForeignKeyCatalog builds one from each metadata row. toString
 * joins all seven fields with decoded separators, and compareKeys orders two entries field by
 * field.
 */
package com.evnorex.cache.monitor;

import java.io.Serializable;

import unnamed.XorStringDecoder;

public final class ForeignKeyInfo implements Serializable{
    private String fkTable;
    private String keySequence;
    private String fkName;
    private String pkTable;
    private String pkColumn;
    private String fkColumn;
    private String pkName;
    public String getFkColumn()
    {
        return fkColumn;
    }
    public String getPkTable()
    {
        return pkTable;
    }
    public void setFkColumn(String fkColumn)
    {
        this.fkColumn = fkColumn;
    }
    public String getPkColumn()
    {
        return pkColumn;
    }
    @Override
    public String toString()
    {
        String s = new StringBuilder(XorStringDecoder.decode("")).append(pkTable).append(XorStringDecoder.decode("")).append
(pkColumn).append(XorStringDecoder.decode("")).append(fkTable).append(XorStringDecoder.decode("")).append
(fkColumn).append(XorStringDecoder.decode("")).append(keySequence).append(XorStringDecoder.decode("")).append
(pkName).append(XorStringDecoder.decode("")).append(fkName).toString();
        return s;
    }
    public String getFkName()
    {
        return fkName;
    }
    public void setKeySequence(String keySequence)
    {
        this.keySequence = keySequence;
    }
    public void setPkTable(String pkTable)
    {
        this.pkTable = pkTable;
    }
    public String getKeySequence()
    {
        return keySequence;
    }
    public void setPkColumn(String pkColumn)
    {
        this.pkColumn = pkColumn;
    }
    public void setFkName(String fkName)
    {
        this.fkName = fkName;
    }
    public String getFkTable()
    {
        return fkTable;
    }
    public String getPkName()
    {
        return pkName;
    }
    public void setPkName(String pkName)
    {
        this.pkName = pkName;
    }
    /**
     * Fields are compared in the order pkTable, fkTable, pkColumn, fkColumn, keySequence, pkName,
     * fkName, and the first nonzero result is returned; equal tables with pkColumn "A" against "B"
     * give a negative result. The unchecked cast throws ClassCastException for anything other than
     * a ForeignKeyInfo, and a null argument throws NullPointerException.
     */
    public int compareKeys(Object ob)
    {
        int compareResult = compareStrings(pkTable,((ForeignKeyInfo)ob).getPkTable());
        if(compareResult!=0)
            return compareResult;
        compareResult = compareStrings(fkTable,((ForeignKeyInfo)ob).getFkTable());
        if(compareResult!=0)
            return compareResult;
        compareResult = compareStrings(pkColumn,((ForeignKeyInfo)ob).getPkColumn());
        if(compareResult!=0)
            return compareResult;
        compareResult = compareStrings(fkColumn,((ForeignKeyInfo)ob).getFkColumn());
        if(compareResult!=0)
            return compareResult;
        // keySequence is compared as text, so "10" sorts before "9".
        compareResult = compareStrings(keySequence,((ForeignKeyInfo)ob).getKeySequence());
        if(compareResult!=0)
            return compareResult;
        compareResult = compareStrings(pkName,((ForeignKeyInfo)ob).getPkName());
        if(compareResult!=0)
            return compareResult;
        compareResult = compareStrings(fkName,((ForeignKeyInfo)ob).getFkName());
        return compareResult;
    }
    public void setFkTable(String fkTable)
    {
        this.fkTable = fkTable;
    }
    public ForeignKeyInfo(String pkTable,String pkColumn,String fkTable,String fkColumn,String keySequence,String pkName,String fkName)
    {
        // The fields are cleared, then set through the setters, so each field ends up holding
        // exactly its argument, null included.
        this.pkTable = null;
        this.pkColumn = null;
        this.fkTable = null;
        this.fkColumn = null;
        this.keySequence = null;
        this.pkName = null;
        this.fkName = null;
        setPkTable(pkTable);
        setPkColumn(pkColumn);
        setFkTable(fkTable);
        setFkColumn(fkColumn);
        setKeySequence(keySequence);
        setPkName(pkName);
        setFkName(fkName);
    }
    // null sorts before any non-null value
    private int compareStrings(String s1,String s2)
    {
        // Worked cases: s1 null and s2 "a" keep -1; s1 "a" and s2 null give 1; both null reset the
        // result to 0.
        int result = -1;
        if(s1!=null)
            result = s2==null?1:s1.compareTo(s2);
        if(s1==null&&s2==null)
            result = 0;
        return result;
    }
}
