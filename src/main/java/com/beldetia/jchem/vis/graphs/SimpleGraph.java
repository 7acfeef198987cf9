/*
 * Exposes a graph as vertex and edge collections, where each edge joins an origin vertex to a
 * destination vertex and carries content.
 */
package com.beldetia.jchem.vis.graphs;

import java.util.Collection;

public interface SimpleGraph<V, EC> {

	boolean isDirected();
	
	Collection<V> getVertices();
	
	Collection<Edge<V, EC>> getEdges();
	
	public interface Edge<V, EC> {

		V getOrigin();
		
		V getDestination();
		
		EC getContent();
		
	}
	
}
