/*
 * Static factories that build presenters: a JDBC result becomes a table presenter, grouped data
 * becomes a stacked presenter, and a string becomes a raw presenter.
 */
package com.beldetia.jchem.vis.presenters;

import com.beldetia.jchem.vis.ext.IAggregate;
import com.beldetia.jchem.vis.ext.ICategorizer;
import com.beldetia.jchem.vis.ext.IPresenter;

import java.sql.ResultSet;
import java.util.Collection;

public class VisPresenters {
    /**
     * The whole ResultSet is read here, inside the TablePresenter2 constructor, which leaves its
     * cursor past the last row.
     */
    public static IPresenter newTablePresenter(String title, ResultSet rs) throws Exception {
        return new TablePresenter2(title, PresentableTableModels.buildFrom(rs));
    }

    /**
     * The arguments pass through in the same order, and StackedPresenter then uses strip for the
     * rows and stack for the columns.
     */
    public static <T> IPresenter newStackedPresenter(String title, Collection<T> data, ICategorizer<T> stack, ICategorizer<T> strip, IAggregate<T> valueAggregate) {
        return new StackedPresenter<T>(title, data, stack, strip, valueAggregate);
    }

    public static IPresenter newRawContentPresenter(String label, String content) {
        return new RawContentPresenter(label, content);
    }
}
