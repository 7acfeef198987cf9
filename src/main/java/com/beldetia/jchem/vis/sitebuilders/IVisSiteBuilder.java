/*
 * Contract for writing a visualization report site into an output directory.
 */
package com.beldetia.jchem.vis.sitebuilders;

import java.io.File;
import java.io.IOException;

public interface IVisSiteBuilder {
	void build(File outputPath) throws IOException;
}
