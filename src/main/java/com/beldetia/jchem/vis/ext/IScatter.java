package com.beldetia.jchem.vis.ext;

import java.util.Collection;
import java.util.List;

/**
 * Evaluates a collection of x,y data pairs from raw set of objects. E.g. tries to find a density plot of the given
 * data.
 *
 * @param <T> the type of data this evaluates data from
 */
public interface IScatter<T> {

    /**
     * Each inner list is one point, holding its x and y values.
     */
    List<List<Double>> evaluate (Collection<T> items);
}
