/*
 * Checks the content maps that the table, stacked and distributions presenters hand to the page.
 * Table content pairs aoColumns entries, each with mData and sTitle, with aaData rows keyed by
 * column. Stacked and distributions content group the input objects through functions supplied by
 * the test. The same four sample rows serve the last two tests.
 */
package com.beldetia.jchem.vis.presenters;

import com.beldetia.jchem.vis.ext.IPresentableTable;
import com.beldetia.jchem.vis.ext.IPresenter;
import com.google.common.collect.ImmutableMap;
import org.junit.Test;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

public class VisPresentersTest {

    /**
     * Each row holds kind, phase and weight, in that order, all as strings.
     */
    private static final List<String[]> MOLECULES = Arrays.asList(
            new String[]{"acid", "liquid", "60"},
            new String[]{"acid", "solid", "122"},
            new String[]{"acid", "solid", "138"},
            new String[]{"base", "liquid", "17"});

    @Test
    @SuppressWarnings("unchecked")
    public void tableFromQuery() throws Exception {
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:")) {
            // H2 turns unquoted identifiers into upper case, so the columns appear as NAME and
            // WEIGHT.
            connection.createStatement().execute("create table mol(name varchar, weight int);"
                    + "insert into mol values ('water', 18), ('ethanol', 46)");
            IPresenter presenter = VisPresenters.newTablePresenter("molecules",
                    connection.createStatement().executeQuery("select name, weight from mol order by weight"));
            assertEquals("table", presenter.getName());
            Map<String, Object> content = (Map<String, Object>) presenter.getData();
            assertEquals(Arrays.asList(ImmutableMap.of("mData", "NAME", "sTitle", "NAME"),
                    ImmutableMap.of("mData", "WEIGHT", "sTitle", "WEIGHT")), content.get("aoColumns"));
            // The integer weights come back as strings, such as "18", so values from a query are
            // converted to text.
            assertEquals(Arrays.asList(ImmutableMap.of("NAME", "water", "WEIGHT", "18"),
                    ImmutableMap.of("NAME", "ethanol", "WEIGHT", "46")), content.get("aaData"));

            ResultSet empty = connection.createStatement().executeQuery("select name from mol where weight < 0");
            // A query with no rows still builds a table, and calling next on it throws
            // IllegalStateException instead of returning null.
            IPresentableTable table = PresentableTableModels.buildFrom(empty);
            assertFalse(table.hasNext());
            try {
                table.next();
                fail();
            } catch (IllegalStateException expected) {
            }
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tableKeepsOnlyTheHeaderColumns() throws Exception {
        // The row carries an extra "hidden" key that no header names.
        final Iterator<Map<String, Object>> rows = Arrays.<Map<String, Object>>asList(
                ImmutableMap.<String, Object>of("mw", 18, "hidden", "x")).iterator();
        IPresentableTable table = new IPresentableTable() {
            public List<IHeader> getHeaders() {
                return new HeaderListBuilder().addColumn("mw", "Weight").build();
            }
            public Map<String, Object> next() {
                return rows.next();
            }
            public boolean hasNext() {
                return rows.hasNext();
            }
        };
        Map<String, Object> content = (Map<String, Object>) new TablePresenter2("user", table).getData();
        assertEquals(Arrays.asList(ImmutableMap.of("mData", "mw", "sTitle", "Weight")), content.get("aoColumns"));
        // Only header columns survive into aaData, and the value keeps its Integer type, unlike
        // query results.
        assertEquals(Arrays.asList(ImmutableMap.of("mw", 18)), content.get("aaData"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void stackedSumsEachStripAndStack() throws Exception {
        // Phase supplies categories and kind supplies groups, and each value is the sum of
        // weights. Acid solid adds 122 and 138 to get 260. Base has no solid rows, so that cell is
        // null.
        IPresenter presenter = VisPresenters.newStackedPresenter("weights", MOLECULES,
                m -> m[1], m -> m[0], items -> items.stream().mapToDouble(m -> Double.parseDouble(m[2])).sum());
        assertEquals("stacked", presenter.getName());
        Map<String, Object> content = (Map<String, Object>) presenter.getData();
        assertEquals(Arrays.asList("liquid", "solid"), content.get("categories"));
        assertEquals(Arrays.asList("acid", "base"), content.get("groups"));
        // Each values row holds the group name followed by one entry per category, in the order of
        // the categories list.
        assertEquals(Arrays.asList(Arrays.asList("acid", 60.0, 260.0), Arrays.asList("base", 17.0, null)),
                content.get("values"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void distributionsGivesScatterColumns() {
        // Groups by kind. Each point is [weight, length of the phase word], so "liquid" gives 6
        // and "solid" 5.
        DistributionsPresenter<String[]> presenter = new DistributionsPresenter<String[]>("spread", MOLECULES,
                m -> m[0], items -> {
                    List<List<Double>> points = new ArrayList<List<Double>>();
                    for (String[] m : items) {
                        points.add(Arrays.asList(Double.parseDouble(m[2]), (double) m[1].length()));
                    }
                    return points;
                });
        assertEquals("distributions", presenter.getName());
        Map<String, Object> content = (Map<String, Object>) presenter.getData();
        // The categories list holds only the single entry "1".
        assertEquals(Arrays.asList("1"), content.get("categories"));
        assertEquals(ImmutableMap.of("acid_x", "acid_y", "base_x", "base_y"), content.get("xsData"));
        // The second entry of each point fills the _x column and the first fills the _y column,
        // giving acid_x as 6, 5, 5 and acid_y as 60, 122, 138.
        assertEquals(Arrays.asList(
                Arrays.asList("acid_x", 6.0, 5.0, 5.0), Arrays.asList("acid_y", 60.0, 122.0, 138.0),
                Arrays.asList("base_x", 6.0), Arrays.asList("base_y", 17.0)), content.get("values"));
    }
}
