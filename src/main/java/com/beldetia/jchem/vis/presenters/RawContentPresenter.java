package com.beldetia.jchem.vis.presenters;

import com.beldetia.jchem.vis.ext.IPresenter;

/**
 * Simply presents string contents. Can be used for testing, or plain text.
 *
 */
public class RawContentPresenter implements IPresenter {

    private String label;
    private String content;

    public RawContentPresenter(String label, String content) {
        this.label = label;
        this.content = content;
    }

    @Override
    public String getName() {
        // Content is handed on unchanged as this presenter's data.
        return "raw";
    }

    @Override
    public Object getData() throws Exception {
        return content;
    }

    @Override
    public String getTitle() {
        return label;
    }
}
