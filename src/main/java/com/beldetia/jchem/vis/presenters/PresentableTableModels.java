/*
 * Adapts a JDBC ResultSet into a row source. Column names are read once from the metadata up
 * front. The returned object moves the cursor with rs.next only when a row is needed, and reads
 * each row's values as strings into a map keyed by column name.
 */
package com.beldetia.jchem.vis.presenters;

import com.beldetia.jchem.vis.ext.IPresentableTable;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PresentableTableModels {

    public static IPresentableTable buildFrom(final ResultSet rs) throws Exception {
        List<String> columnNames = new ArrayList<String>();
        ResultSetMetaData rsmd = rs.getMetaData();
        // JDBC numbers its columns from 1, hence the i + 1.
        for (int i =0; i < rsmd.getColumnCount(); i++) {
            String name = rsmd.getColumnName(i + 1);
            columnNames.add(name);
        }

        return new IPresentableTable() {
            // blocked is set once the cursor runs out, so later hasNext calls return false without
            // touching the result set. nextLoaded marks a row that hasNext has fetched and next
            // has not yet consumed.
            private boolean blocked;
            private boolean nextLoaded;
            @Override
            public boolean hasNext() throws Exception {
                if (blocked) {
                    return false;
                }
                if (nextLoaded) {
                    return true;
                }
                return loadNext();
            }
            public boolean loadNext() throws Exception {
                boolean hasRow = rs.next();
                nextLoaded = true;
                if (!hasRow) {
                    blocked = true;
                }
                return hasRow;
            }
            @Override
            public Map<String, Object> next() throws Exception {
                if (!hasNext()) {
                    throw new IllegalStateException();
                }
                // Clearing the flag makes the next hasNext advance the cursor. The current row is
                // still read below, because the cursor has not moved yet.
                nextLoaded = false;
                Map<String,Object> ret = new HashMap<String, Object>();

                for (int i = 0; i < columnNames.size(); i ++) {
                    String colName = columnNames.get(i);
                    // If two columns share a name, as a join can produce, the map keeps only the
                    // value of the later one.
                    ret.put(colName, rs.getString(i + 1));
                }
                return ret;
            }
            @Override
            public List<IHeader> getHeaders() throws Exception {
                return new HeaderListBuilder().add(columnNames).build();
            }
        };
    }
}
