package com.beldetia.jchem.vis.ext;

import java.util.Collection;

/**
 * Evaluates aggregated values for a set of selected input data. E.g. get the mean of a column in a table.
 * @param <T> the type of data this generator can evaluate
 */
public interface IAggregate<T> {

    /**
     * Boxed Double, so an implementation may return null for a collection.
     */
    Double evaluate (Collection<T> items);
}
