/*
 * Collects several reports under unique names. The names go into a serialised list in insertion
 * order, while the reports sit in an ignored map keyed by the same name. addAll stops at the first
 * duplicate and keeps the reports added before it.
 */
package com.beldetia.jchem.vis;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A json-model to serialise multiple visualiser-models to display. Use for multiple, report instances in a single file.
 */
@JsonRootName("visMultiRoot")
@SuppressWarnings("unused")
public class VisReportModelList {
    @JsonSerialize
    private List<String> reportNames = new ArrayList<>();
    @JsonIgnore
    private Map<String, VisReportModel> models = new HashMap<>();

    public void addAll(Iterable<VisReportModel> models) throws Exception {
        for (VisReportModel model : models) {
            add(model);
        }
    }

    public void add(VisReportModel model) throws Exception {
        String label = model.getName();
        // A repeated name, including two empty names, raises a RuntimeException before either
        // collection changes, so reportNames and models stay in step.
        if (reportNames.contains(label)) {
            throw new RuntimeException("report already contains: " + label);
        }
        reportNames.add(label);
        models.put(label, model);
    }

    public Collection<VisReportModel> iterate() {
        // Returns the map's live values view in hash order, not in the order of reportNames.
        return models.values();
    }
}
