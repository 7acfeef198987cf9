package com.beldetia.jchem.vis.ext;

/**
 * Categorizes a value by trying to transform them in a human readable form, mainly to infer categories (e.g. classes,
 * labels).
 * @param <T> the type of objects to categorize
 */
public interface ICategorizer<T> {
    /**
     * Returns the label used as this entry's category.
     */
    String categorize(T entry);
}
