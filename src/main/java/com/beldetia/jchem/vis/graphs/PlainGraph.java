package com.beldetia.jchem.vis.graphs;

import java.util.Collection;

/**
 * Minimal graph abstraction exposing vertices, edges and the endpoints of each edge.
 */
public interface PlainGraph<V, E> {

    public boolean isDirected();
    public Collection<V> getVertices();
    public Collection<E> getEdges();
    /**
     * Looks up the source and destination vertices of the given edge.
     */
    public PlainGraph.EndPoints<V> getEndpoints(E edge);

    
    /**
     * Pair of vertices joined by one edge, as returned by getEndpoints.
     */
    public interface EndPoints<V> {
        public V getSource();
        public V getDestination();
    }

}
