/*
 * Reads a whole row source once, at construction, into a map for the table renderer. aoColumns
 * lists each header as an mData key and an sTitle label, and aaData holds one map per row. The
 * source is drained in the constructor, so any read error surfaces there.
 */
package com.beldetia.jchem.vis.presenters;

import com.beldetia.jchem.vis.ext.IPresentableTable;
import com.beldetia.jchem.vis.ext.IPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TablePresenter2 implements IPresenter {

    private final String title;
    private final Map<String, Object> table;

    public TablePresenter2(String title, IPresentableTable table) throws Exception {
        this.title = title;
        this.table = new JSonTableFlattener(table).getResult();
    }

    @Override
    public String getName() {
        return "table";
    }

    @Override
    public Object getData() throws Exception {
        return table;
    }

    @Override
    public String getTitle() {
        return title;
    }

    static class JSonTableFlattener {
        private final Map<String,Object> result = new HashMap<String, Object>();

        public JSonTableFlattener(IPresentableTable objs) throws Exception {
            ArrayList<Map<String,Object>> columnList = new ArrayList<Map<String, Object>>();
            ArrayList<Map<String,Object>> dataList = new ArrayList<Map<String, Object>>();

            List<IPresentableTable.IHeader> headers = objs.getHeaders();
            for (IPresentableTable.IHeader iHeader : headers) {
                Map<String,Object> column = new HashMap<String, Object>();
                // mData and sTitle are the column fields the renderer reads. Each row map uses the
                // same header keys, so every column finds its values.
                column.put("mData", iHeader.getKey());
                column.put("sTitle", iHeader.getLabel());
                columnList.add(column);
            }
            result.put("aoColumns", columnList);

            while (objs.hasNext()) {
                Map<String,Object> userRow = objs.next();
                HashMap<String,Object> myRow = new HashMap<String, Object>();
                for (IPresentableTable.IHeader iHeader : headers) {
                    String key = iHeader.getKey();
                    // Only header keys are copied, so row entries without a header are dropped and
                    // headers missing from a row get null. Example: headers id and name with the
                    // row {id=1, extra=x} give {id=1, name=null}.
                    myRow.put(key, userRow.get(key));
                }
                dataList.add(myRow);
            }
            result.put("aaData", dataList);
        }

        public Map<String, Object> getResult() {
            return result;
        }

    }
}
