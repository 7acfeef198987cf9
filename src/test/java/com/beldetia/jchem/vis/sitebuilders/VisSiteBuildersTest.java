/*
 * Builds a site from a list of two reports into a temporary folder. It then checks that the page,
 * licence text and script files exist and are non-empty. It also checks that data/_parts.json
 * names both reports in order, and that data/first.json holds the first report's presenters.
 */
package com.beldetia.jchem.vis.sitebuilders;

import com.beldetia.jchem.vis.VisReportModel;
import com.beldetia.jchem.vis.VisReportModelList;
import com.beldetia.jchem.vis.presenters.VisPresenters;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VisSiteBuildersTest {

    /**
     * JUnit makes a new folder for each test and removes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void buildsSiteOfTwoReports() throws Exception {
        VisReportModel first = new VisReportModel("first");
        first.add(VisPresenters.newRawContentPresenter("note", "some text"));
        VisReportModelList list = new VisReportModelList();
        list.addAll(Arrays.asList(first, new VisReportModel("second")));
        // The site folder does not exist yet, so build has to create it.
        File dir = new File(folder.getRoot(), "site");

        VisSiteBuilders.newBuilder(list).build(dir);

        for (String fn : Arrays.asList("index.html", "licenses/c3_license.txt", "js/stackedbar.js",
                "js/viz-support.js", "js/viz.js", "js/c3.min.js", "js/c3.min.css", "js/d3.min.js")) {
            // Passing the name as the message shows which file was missing or empty.
            assertTrue(fn, new File(dir, fn).length() > 0);
        }
        ObjectMapper mapper = new ObjectMapper();
        // Comparing parsed trees ignores whitespace and key order but not the order of
        // reportNames.
        assertEquals(mapper.readTree("{\"reportNames\": [\"first\", \"second\"]}"),
                mapper.readTree(new File(dir, "data/_parts.json")));
        // Each report is written to its own file named after the report, holding the same
        // presenter fields the model JSON carries.
        JsonNode report = mapper.readTree(new File(dir, "data/first.json"));
        assertEquals("note", report.get("presenters").get(0).get("label").asText());
        assertEquals("some text", report.get("presenters").get(0).get("content").asText());
    }
}
