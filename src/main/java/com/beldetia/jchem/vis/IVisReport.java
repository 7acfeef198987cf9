package com.beldetia.jchem.vis;

import java.io.IOException;

/**
 * <p>This is a report to be visualised. It is a simple type containing a json-like model, to be displayed on html.</p>
 * <p>The model contains:</p>
 * <pre>{
 *  "visRoot" : { ... }
 * }</pre>
 * <p>root elements: <code>visRoot</code> for a single report, and <code>visMultiRoot</code> for multiple.</p>
 *
 *
 * @deprecated Use {@link VisReportModel}
 */
@Deprecated
public interface IVisReport {
    /**
     * Serialises the whole report to a json string; a failed write surfaces as IOException.
     */
    String toJsonString() throws IOException;
}
