// Stand-in for the vendored SmartTable library (not served on Maven Central): only the members this app calls.
// The rows and columns a SmartTable shows, with the table's name.
package com.evriro.juzhenmeiti.table.data.table;

import com.evriro.juzhenmeiti.table.data.column.Column;

import java.util.ArrayList;
import java.util.List;

public class TableData<T> {
    private final String tableName;
    private final List<T> t;
    private final List<Column> columns;

    public TableData(String tableName, List<T> t, List<Column> columns) {
        this.tableName = tableName;
        this.t = new ArrayList<>(t);
        this.columns = columns;
    }

    public String getTableName() {
        return tableName;
    }

    public List<T> getT() {
        return t;
    }

    public List<Column> getColumns() {
        return columns;
    }
}
