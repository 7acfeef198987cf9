/*
 * Builds a site from a list of models by first laying down the static site, then writing one JSON
 * file per model plus one file for the whole list.
 */
package com.beldetia.jchem.vis.sitebuilders;

import com.beldetia.jchem.vis.VisReportModel;
import com.beldetia.jchem.vis.VisReportModelList;

import java.io.File;
import java.io.IOException;

class VisSiteBuilderList implements IVisSiteBuilder {

	private VisReportModelList model;

	public VisSiteBuilderList(VisReportModelList modelList) {
		this.model = modelList;
	}

	@Override
	public void build(File dir) throws IOException {
		File dirAbs = dir.getAbsoluteFile();
		SiteConstructionUtil.constructReportSite(dirAbs);
		File dataDir = new File(dirAbs, "data");
		dataDir.mkdir();

		for (VisReportModel vm : model.iterate()) {
			// Models that share a name write to the same file, so the later one wins.
			SiteConstructionUtil.exportModel(vm, new File(dataDir, vm.getName() + ".json"));
		}
		SiteConstructionUtil.exportModel(model, new File(dataDir, "_parts.json"));
	}

}
