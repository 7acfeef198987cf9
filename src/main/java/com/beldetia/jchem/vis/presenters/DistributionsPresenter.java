/*
 * Groups the data with a categorizer and turns each group into x,y points from a scatter
 * generator. It then lays the points out as named series for the web renderer. The constructor
 * builds the grouped table at once and puts every item into the single column "1". getData
 * reshapes the table on every call, and since the table's cells are lazy, the scatter generator
 * runs again each time.
 */
package com.beldetia.jchem.vis.presenters;

import com.beldetia.jchem.vis.ext.ICategorizer;
import com.beldetia.jchem.vis.ext.IPresenter;
import com.beldetia.jchem.vis.ext.IScatter;
import com.beldetia.jchem.vis.junk.ReportTableBuilder;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Table;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DistributionsPresenter<T> implements IPresenter {

    private String title;
    private Table<String,String,List<List<Double>>> table;
    /**
     * Puts every item into column "1", so each row holds exactly one cell with its whole group. As
     * a field initialiser it runs before the constructor body, so it is ready when the table is
     * built.
     */
    private ICategorizer<T> FN_ONE = new ICategorizer<T>() {
        @Override
        public String categorize(T entry) {
            return "1";
        }
    };

    public DistributionsPresenter(String title, Collection<T> data, ICategorizer<T> categorizer, IScatter<T> scatterGen) {
        this.title = title;
        this.table = new ReportTableBuilder<T, String, String, List<List<Double>>>(
            data,
            wrap(categorizer),
            wrap(FN_ONE),
            wrapScatter(scatterGen)).build();
    }

    @Override
    public String getName() {
        return "distributions";
    }

    @Override
    public Object getData() {
        return writeDistributions();
    }

    private Map<String,Object> writeDistributions() {
        Map<String,Object> obj = new HashMap<String, Object>();
        // Rows and columns are sorted so the series follow the category names in string order
        // rather than hash order.
        ArrayList<String> orderRows = Lists.newArrayList(table.rowKeySet());
        ArrayList<String> orderCols = Lists.newArrayList(table.columnKeySet());
        Collections.sort(orderRows);
        Collections.sort(orderCols);
        obj.put("categories", orderCols);
        Map<String,String> xs = Maps.newHashMap();
        List<List<Object>> values = Lists.newArrayList();
        for (String rowKey : orderRows) {
            // xsData pairs each group's x series name with its y series name, so group A gives A_x
            // mapped to A_y.
            xs.put(rowKey + "_x", rowKey + "_y");
            List<Object> columnX = Lists.newArrayList();
            columnX.add(rowKey + "_x");
            List<Object> columnY = Lists.newArrayList();
            columnY.add(rowKey + "_y");
            for (String colKey : orderCols) {
                List<List<Double>> cell = table.get(rowKey, colKey);
                // Each point is read as [y, x], with index 1 going to the x series and index 0 to
                // the y series, so every inner list needs at least two values. Example: points
                // [[0.2, 1.0], [0.5, 2.0]] for group A give [A_x, 1.0, 2.0] and [A_y, 0.2, 0.5].
                for (List<Double> list : cell) {
                    columnX.add(list.get(1));
                    columnY.add(list.get(0));
                }
            }
            // Each series list starts with its name, followed by its values, so values holds two
            // lists per group in sorted group order.
            values.add(columnX);
            values.add(columnY);
        }
        obj.put("xsData", xs);
        obj.put("values", values);
        return obj;
    }

    @Override
    public String getTitle() {
        return title;
    }

    private Function<T, String> wrap(final ICategorizer<T> categorizer) {
        return new Function<T, String>() {
            @Override
            public String apply(T input) {
                return categorizer.categorize(input);
            }
        };
    }

    private Function<Collection<T>, List<List<Double>>> wrapScatter(final IScatter<T> scatterGen) {
        return new Function<Collection<T>, List<List<Double>>>() {
            @Override
            public List<List<Double>> apply(Collection<T> input) {
                return scatterGen.evaluate(input);
            }
        };
    }

}
