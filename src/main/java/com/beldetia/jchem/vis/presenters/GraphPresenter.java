/*
 * Wraps a dot exporter as a presenter for the simpledot renderer, with the dot text as its data.
 */
package com.beldetia.jchem.vis.presenters;

import com.beldetia.jchem.vis.ext.IPresenter;

import java.io.IOException;

/**
 * This presents a graph as simple dot content
 *
 */
public class GraphPresenter implements IPresenter {

    private final String title;
    private final CustomDotExporter<?,?> customDotExporter;

    public GraphPresenter(String title, CustomDotExporter<?,?> customDotExporter) {
        this.title = title;
        this.customDotExporter = customDotExporter;
    }

    @Override
    public String getName() {
        return "simpledot";
    }

    @Override
    public Object getData() throws IOException {
        // The dot text is rebuilt by the exporter on every call rather than stored here.
        return customDotExporter.getContent();
    }

    @Override
    public String getTitle() {
        return title;
    }
}
