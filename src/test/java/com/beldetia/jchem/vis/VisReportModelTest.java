/*
 * Checks that a report model serialises to JSON with its name and an ordered list of presenters,
 * each giving label, renderer and content. It also checks that parsing that JSON and writing it
 * again reproduces the same text. A second test checks that a report list rejects a second report
 * whose name is already present.
 */
package com.beldetia.jchem.vis;

import com.beldetia.jchem.vis.presenters.TablePresenter;
import com.beldetia.jchem.vis.presenters.VisPresenters;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableMap;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class VisReportModelTest {

    @Test
    public void modelGoesToJsonAndBack() throws Exception {
        VisReportModel model = new VisReportModel("first");
        model.add(VisPresenters.newRawContentPresenter("note", "some text"));
        // The table presenter gets its content map directly, here with an empty aaData list,
        // instead of building it from a query.
        model.add(new TablePresenter("ready", ImmutableMap.<String, Object>of("aaData", Arrays.asList())));

        String json = model.toJsonString();
        // Comparing whole strings requires fromJsonString to keep every field the model writes, in
        // the same order.
        assertEquals(json, VisReportModel.fromJsonString(json).toJsonString());

        JsonNode root = new ObjectMapper().readTree(json);
        assertEquals("first", root.get("name").asText());
        JsonNode presenters = root.get("presenters");
        // Presenters appear in the order they were added, so index 0 is the note and index 1 the
        // table.
        assertEquals(2, presenters.size());
        assertEquals("note", presenters.get(0).get("label").asText());
        assertEquals("raw", presenters.get(0).get("renderer").asText());
        assertEquals("some text", presenters.get(0).get("content").asText());
        assertEquals("table", presenters.get(1).get("renderer").asText());
        assertEquals(0, presenters.get(1).get("content").get("aaData").size());
    }

    @Test
    public void listRefusesSecondReportOfSameName() throws Exception {
        VisReportModelList list = new VisReportModelList();
        // Two distinct names are accepted and both count toward the list's size.
        list.addAll(Arrays.asList(new VisReportModel("a"), new VisReportModel("b")));
        assertEquals(2, list.iterate().size());
        try {
            list.add(new VisReportModel("a"));
            fail();
        } catch (RuntimeException e) {
            // The exact message includes the duplicate name, so changing its wording breaks this
            // assertion.
            assertEquals("report already contains: a", e.getMessage());
        }
    }
}
