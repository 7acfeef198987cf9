/*
 * Describes a forward-only row source, with headers giving the column keys and labels and next
 * returning rows keyed by those keys.
 */
package com.beldetia.jchem.vis.ext;

import java.util.List;
import java.util.Map;

public interface IPresentableTable {
    List<IHeader> getHeaders() throws Exception;

    Map<String, Object> next() throws Exception;

    boolean hasNext() throws Exception;

    interface IHeader {
        String getKey();

        String getLabel();
    }
}
