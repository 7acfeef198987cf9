/*
 * Holds one named report as a list of presenter entries and converts it to and from JSON with
 * Jackson. Callers fill it through add, which asks each presenter for its title, renderer name and
 * data and stores them as a plain map. toJsonString and fromJsonString each create a new
 * ObjectMapper per call.
 */
package com.beldetia.jchem.vis;

import com.beldetia.jchem.vis.ext.IPresenter;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The entry model from which the visualiser works. Usually serialised to json, rendered by the web.
 */
@JsonRootName("visRoot")
public class VisReportModel implements IVisReport {
    @JsonSerialize
    private final String name;
    /**
     * Each entry is a map with the keys label, renderer and content. On reading, Jackson fills an
     * ArrayList, so entries come back as maps, not presenters.
     */
    @JsonSerialize
    @JsonDeserialize(as = ArrayList.class)
    private List<Object> presenters = new ArrayList<>();

    public VisReportModel() {
        // Gives an empty name, and VisReportModelList keys reports by name, so two reports made
        // this way collide there.
        this.name = "";
    }

    public VisReportModel(String name) {
        this.name = name;
    }

    @Override
    @Deprecated
    public String toJsonString() throws IOException {
        // A default ObjectMapper does not enable root wrapping, so the @JsonRootName is not
        // applied here and the output is the bare object with name and presenters.
        return new ObjectMapper().writeValueAsString(this);
    }

    public static VisReportModel fromJsonString(String json) throws IOException {
        return new ObjectMapper().readValue(json, VisReportModel.class);
    }

    /**
     * getData runs before anything is stored, so if it throws, the presenter list is left
     * unchanged.
     */
    public void add(IPresenter presenter) throws Exception {
        Map<String, Object> presenterModel = new HashMap<>();
        presenterModel.put("label", presenter.getTitle());
        presenterModel.put("renderer", presenter.getName());
        presenterModel.put("content", presenter.getData());
        presenters.add(presenterModel);
    }

    public String getName() {
        return name;
    }
}
