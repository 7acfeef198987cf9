/*
 * Turns a graph of either of two graph types into text in the dot format. Each constructor names
 * the vertices in iteration order and builds a node element for each vertex. It then builds an
 * edge element for each edge that points at those names. getContent writes the graph keyword, all
 * nodes, all edges and a closing brace. Keys with the internal prefix carry layout data and are
 * left out of the printed attributes.
 */
package com.beldetia.jchem.vis.presenters;

import com.beldetia.jchem.vis.graphs.PlainGraph;
import com.beldetia.jchem.vis.graphs.SimpleGraph;
import com.google.common.base.Function;
import com.google.common.base.Joiner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * A simple exporter that implements only a subset of the dot format.
 *
 */
public class CustomDotExporter<V,E> {

    /**
     * Any property key that starts with this prefix is skipped by formatProperties, so caller
     * properties with such keys never reach the output.
     */
    private static final String INTERNAL_PREFIX = "internal:";
    private static final String NODE_LABEL = INTERNAL_PREFIX + "node label";
    private static final String EDGE_SRC = INTERNAL_PREFIX + "edgesrc";
    private static final String EDGE_DST = INTERNAL_PREFIX + "edgedst";

    private static class DotElement implements Comparable<DotElement> {
        /**
         * A TreeMap keeps the keys sorted, which makes toString stable for equal contents and so
         * keeps the element ordering stable.
         */
        private Map<String, Object> contents = new TreeMap<>();

        private String formatProperties() {
            // Because the attributes are collected in a HashSet, their order in a line follows
            // hash order, not key order.
            Set<String> ret = new HashSet<>();
            Set<Map.Entry<String, Object>> entries = contents.entrySet();
            for (Map.Entry<String, Object> entry : entries) {
                if (!entry.getKey().startsWith(INTERNAL_PREFIX)) {
                    String thisProp = String.format("%s=\"%s\"", entry.getKey(), entry.getValue());
                    ret.add(thisProp);
                }
            }
            return Joiner.on(",").join(ret);
        }

        @Override
        public int compareTo(DotElement o) {
            // Elements are ordered by their string form, which begins with the node name, then the
            // source and destination names. The names are zero-padded, so v00000002 sorts before
            // v00000010 just as their numbers do. Elements with equal string forms count as one in
            // the TreeSet, so two edges with the same ends and properties print as a single line.
            String key = toString();
            return key.compareTo(o.toString());
        }

        @Override
        public String toString() {
            return String.format("DotElement:%s;%s;%s;%s", contents.get(NODE_LABEL), contents.get(EDGE_SRC), contents.get(EDGE_DST), contents);
        }
    }

    /**
     * Directed graphs get the keyword digraph and the edge symbol ->, and all others get graph and
     * --.
     */
    private static enum GraphType {
        SIMPLE ("graph", "--"),
        DIRECTED ("digraph", "->");

        private final String graphKeyword;
        private final String edgeSymbol;

        private GraphType(String graphKeyword, String edgeSymbol) {
            this.graphKeyword = graphKeyword;
            this.edgeSymbol = edgeSymbol;
        }

        public String getGraphKeyword() {
            return graphKeyword;
        }

        public String getEdgeSymbol() {
            return edgeSymbol;
        }

        public static GraphType typeOf(SimpleGraph<?,?> g) {
            if (g.isDirected()) {
                return DIRECTED;
            }
            return SIMPLE;
        }

        public static GraphType typeOf(PlainGraph<?, ?> g) {
            if(g.isDirected()) {
                return DIRECTED;
            } else
                return SIMPLE;
        }
    }

    /**
     * Both sets are TreeSets ordered by compareTo, which fixes the order of output lines and
     * merges elements with equal string forms.
     */
    private final Set<DotElement> nodes = new TreeSet<>();
    private final Set<DotElement> edges = new TreeSet<>();

    private final GraphType graphType;

    public CustomDotExporter(SimpleGraph<V, E> depGraph, Function<V, Map<String, String>> vertexProps, Function<E, Map<String, String>> edgeProps) {
        this.graphType = GraphType.typeOf(depGraph);

        Map<V, String> nodeLabels = new HashMap<>();
        int i = 0;
        for (V v : depGraph.getVertices()) {
            // Eight-digit padding keeps string order equal to number order, so index 7 becomes
            // v00000007.
            String nodeLabel = String.format("v%08d", i ++);
            DotElement node = buildNode(v, nodeLabel, vertexProps);
            nodeLabels.put(v, nodeLabel);
            this.nodes.add(node);
        }
        for (SimpleGraph.Edge<V,E> edge : depGraph.getEdges()) {
            // Endpoints are looked up by vertex, so an origin or destination that getVertices did
            // not return has no entry and gets a null name.
            DotElement e = buildEdge(edge.getContent(), nodeLabels.get(edge.getOrigin()), nodeLabels.get(edge.getDestination()), edgeProps);
            this.edges.add(e);
        }
    }

    public CustomDotExporter(PlainGraph<V,E> depGraph,
            Function<V, Map<String, String>> vertexProps,
            Function<E, Map<String, String>> edgeProps) {

        this.graphType = GraphType.typeOf(depGraph);

        Map<V,String> nodeLabels = new HashMap<V, String>();
        {
            int i=0;
            for(V v : depGraph.getVertices()) {
                String nodeLabel = String.format("v%08d",i++);
                DotElement node = buildNode(v, nodeLabel, vertexProps);
                nodeLabels.put(v,nodeLabel);
                nodes.add(node);
            }
        }

        for(E edge : depGraph.getEdges()) {
            // The ends of each edge are asked from the graph, because the edge value itself is
            // passed straight to edgeProps.
            PlainGraph.EndPoints<V> endpoints = depGraph.getEndpoints(edge);
            DotElement e  = buildEdge(edge, nodeLabels.get(endpoints.getSource()), nodeLabels.get(endpoints.getDestination()), edgeProps);
            edges.add(e);
        }
    }

    private DotElement buildEdge(E edge, String sourceLabel, String destinationLabel, Function<E, Map<String, String>> edgeProps) {
        DotElement c = new DotElement();
        // Caller properties go in first, so the internal keys put after them win on any clash.
        c.contents.putAll(edgeProps.apply(edge));
        c.contents.put(EDGE_SRC, sourceLabel);
        c.contents.put(EDGE_DST, destinationLabel);
        return c;
    }

    private DotElement buildNode(V v, String label, Function<V, Map<String, String>> vertexProps) {
        DotElement c = new DotElement();
        c.contents.putAll(vertexProps.apply(v));
        c.contents.put(NODE_LABEL, label);
        return c;
    }

    public String getContent() throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        // Example: a directed graph whose getVertices yields A then B, with one edge from A to B,
        // prints digraph G{, then v00000000 [ ... ]; and v00000001 [ ... ];, then v00000000 ->
        // v00000001 [ ... ]; and finally }.
        ps.printf("%s G{%n", graphType.getGraphKeyword());
        for (DotElement n : nodes) {
            ps.printf("%s [ %s ];%n", n.contents.get(NODE_LABEL), n.formatProperties());
        }
        for (DotElement n : edges) {
            ps.printf("%s %s %s [ %s ];%n", n.contents.get(EDGE_SRC), graphType.getEdgeSymbol(), n.contents.get(EDGE_DST),  n.formatProperties());
        }
        ps.printf("}%n");
        // Closing the PrintStream flushes it before the buffer is read, and toString decodes the
        // bytes with the platform default charset.
        ps.close();
        baos.close();
        return baos.toString();
    }
}
