/*
 * Presents a map built by the caller as data for the table renderer and returns it without any
 * reshaping.
 */
package com.beldetia.jchem.vis.presenters;

import com.beldetia.jchem.vis.ext.IPresenter;

import java.util.Map;

@Deprecated
public class TablePresenter implements IPresenter {

    private final String title;
    private final Map<String, Object> table;

    public TablePresenter(String title, Map<String, Object> table) {
        this.title = title;
        this.table = table;
    }

    @Override
    public String getName() {
        return "table";
    }

    @Override
    public Object getData() throws Exception {
        // The stored map object itself is returned, so any later changes the caller makes to it
        // show up in the output.
        return table;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
