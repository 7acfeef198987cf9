/*
 * Lays out a report site on disk. It creates the target directory and its data subfolder, copies
 * bundled HTML, script and license resources from the classpath into it, and writes model objects
 * as JSON files with Jackson.
 */
package com.beldetia.jchem.vis.sitebuilders;

import com.beldetia.jchem.vis.VisReportModel;
import com.beldetia.jchem.vis.VisReportModelList;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Lists;
import com.google.common.io.Files;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class SiteConstructionUtil {

	static void constructReportSite(File dir) throws IOException {
		if (!dir.exists()) {
			dir.mkdir();
		}
		File dataDir = new File(dir, "data");
		if (!dataDir.exists()) {
			dataDir.mkdir();
		}
		for (String fn : Lists.newArrayList("index.html",
												  "licenses/c3_license.txt",
												  "js/stackedbar.js",
												  "js/viz-support.js",
												  "js/viz.js",
												  "js/c3.min.js",
												  "js/c3.min.css",
												  "js/d3.min.js")) {
			File dest = new File(dir, fn);
			// Each resource is looked up at the classpath root by the same relative path used for
			// its destination, so every listed file must be packaged.
			InputStream contentStream = IVisSiteBuilder.class.getResourceAsStream("/" + fn);
			// Creates intermediate folders such as js and licenses before the copy.
			dest.getParentFile().mkdirs();
			Files.asByteSink(dest).writeFrom(contentStream);
			contentStream.close();
		}
	}

	static void exportModel(VisReportModel model, File file) throws FileNotFoundException, IOException {
		genericJsonExport(model, file);
	}

	static void exportModel(VisReportModelList model, File file) throws FileNotFoundException, IOException {
		genericJsonExport(model, file);
	}

	private static void genericJsonExport(Object model, File file) throws FileNotFoundException, IOException {
		FileOutputStream fos = new FileOutputStream(file);
		// A fresh ObjectMapper serializes the whole object, and getBytes encodes it with the
		// platform default charset.
		String modelData = new ObjectMapper().writeValueAsString(model);
		fos.write(modelData.getBytes());
		fos.close();
	}
}
