package com.beldetia.jchem.vis.sitebuilders;

import com.beldetia.jchem.vis.VisReportModel;
import com.beldetia.jchem.vis.VisReportModelList;

/**
 * Factory class to construct site builders.
 *
 */
public class VisSiteBuilders {

	/**
	 * Create a {@link IVisSiteBuilder} that wraps a single {@link VisReportModel} object
	 * @param model a model to export and visualize
	 * @return a site builder
	 * @throws Exception if addition of the {@link VisReportModel} fails
	 */
	public static IVisSiteBuilder newBuilder(VisReportModel model) throws Exception {
		// A single model becomes a one-element list, so both overloads produce the same site
		// layout.
		VisReportModelList modelList = new VisReportModelList();
		modelList.add(model);
		return new VisSiteBuilderList(modelList);
	}

	/**
	 * Create a {@link IVisSiteBuilder} that wraps a list of {@link VisReportModel} objects
	 * @param modelList a list of model to export and visualize
	 * @return a site builder
	 */
	public static IVisSiteBuilder newBuilder(VisReportModelList modelList) {
		// The builder holds this list itself, not a copy.
		return new VisSiteBuilderList(modelList);
	}

}
