package com.beldetia.jchem.vis.ext;

/**
 * Shows data in some kind of representation. It's views tend to have their own set of needs and fields, and it tends
 * to interpret their data the way (for special cases) they want. It can mix data transformation to input fields then,
 * be serializable and JSonable.
 */
public interface IPresenter {
    /**
     * A label to identify its view.
     */
    String getName();

    /**
     * Something that contains it's data. It tend to use a typical format known by JSon (complicated types translated),
     * and it technically also shouldn't transform data for rendering, and just provide it for rendering (with minimal effort).
     */
    Object getData() throws Exception;

    /**
     * A human readable title
     */
    String getTitle();
}
