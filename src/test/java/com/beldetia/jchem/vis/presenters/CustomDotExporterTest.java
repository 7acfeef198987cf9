/*
 * Checks the DOT text produced from both graph interfaces. Vertices receive ids of "v" plus an
 * eight-digit zero-padded index, in getVertices order. A directed graph is written as "digraph"
 * with "->", an undirected one as "graph" with "--". Each attribute map appears as key="value"
 * pairs in brackets. %n keeps the expected text correct on any platform line separator.
 */
package com.beldetia.jchem.vis.presenters;

import com.beldetia.jchem.vis.graphs.PlainGraph;
import com.beldetia.jchem.vis.graphs.SimpleGraph;
import com.google.common.collect.ImmutableMap;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

public class CustomDotExporterTest {

    @Test
    public void directedSimpleGraph() throws Exception {
        SimpleGraph<String, String> graph = new SimpleGraph<String, String>() {
            public boolean isDirected() {
                return true;
            }
            public Collection<String> getVertices() {
                return Arrays.asList("C", "O");
            }
            public Collection<Edge<String, String>> getEdges() {
                return Collections.<Edge<String, String>>singletonList(new Edge<String, String>() {
                    public String getOrigin() {
                        return "C";
                    }
                    public String getDestination() {
                        return "O";
                    }
                    public String getContent() {
                        return "double";
                    }
                });
            }
        };
        // The vertex function turns each name into a label. The edge function turns the content
        // "double" into the style attribute.
        String dot = new CustomDotExporter<String, String>(graph,
                v -> ImmutableMap.of("label", v), e -> ImmutableMap.of("style", e)).getContent();
        assertEquals(String.format("digraph G{%n"
                + "v00000000 [ label=\"C\" ];%n"
                + "v00000001 [ label=\"O\" ];%n"
                + "v00000000 -> v00000001 [ style=\"double\" ];%n"
                + "}%n"), dot);
    }

    @Test
    public void undirectedPlainGraphShownByGraphPresenter() throws Exception {
        PlainGraph<String, String> graph = new PlainGraph<String, String>() {
            public boolean isDirected() {
                return false;
            }
            public Collection<String> getVertices() {
                return Arrays.asList("H", "O");
            }
            // PlainGraph edges are bare values, and their endpoints come separately from
            // getEndpoints.
            public Collection<String> getEdges() {
                return Collections.singletonList("O-H");
            }
            // Splits "O-H" by position: substring(0, 1) gives "O" as source and substring(2) gives
            // "H". This works only for one-character names around one separator. O has index 1 and
            // H index 0, so the edge is written as v00000001 -- v00000000.
            public EndPoints<String> getEndpoints(final String edge) {
                return new EndPoints<String>() {
                    public String getSource() {
                        return edge.substring(0, 1);
                    }
                    public String getDestination() {
                        return edge.substring(2);
                    }
                };
            }
        };
        GraphPresenter presenter = new GraphPresenter("water", new CustomDotExporter<String, String>(graph,
                v -> ImmutableMap.of("label", v), e -> ImmutableMap.<String, String>of()));
        // A presenter wrapping the exporter reports itself as "simpledot", and its data is the DOT
        // text.
        assertEquals("simpledot", presenter.getName());
        assertEquals(String.format("graph G{%n"
                + "v00000000 [ label=\"H\" ];%n"
                + "v00000001 [ label=\"O\" ];%n"
                + "v00000001 -- v00000000 [  ];%n"
                + "}%n"), presenter.getData());
    }
}
