/*
 * Groups the data by two categorizers and reduces each group to one number. It then lays the
 * numbers out as one series per strip for a stacked chart. getData sorts both key sets and emits,
 * for each strip, its name followed by one value per stack category. The table's cells are lazy,
 * so the aggregate runs again on each getData call.
 */
package com.beldetia.jchem.vis.presenters;

import com.beldetia.jchem.vis.ext.IAggregate;
import com.beldetia.jchem.vis.ext.ICategorizer;
import com.beldetia.jchem.vis.ext.IPresenter;
import com.beldetia.jchem.vis.junk.ReportTableBuilder;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.common.collect.Table;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StackedPresenter<T> implements IPresenter {

    private Table<String,String,Double> table;
    private String title;

    public StackedPresenter(String title, Collection<T> data, ICategorizer<T> stack, ICategorizer<T> strip, final IAggregate<T> valueAggregate) {
        this.title = title;
        // strip gives the row key and stack gives the column key, the reverse of the parameter
        // order.
        this.table = new ReportTableBuilder<T, String, String, Double>(
                data, wrapStrip(strip),
                wrapStrip(stack),
                wrapValue(valueAggregate)).build();
    }

    private Function<Collection<T>, Double> wrapValue(final IAggregate<T> valueAggregate) {
        return new Function<Collection<T>, Double>() {
            @Override
            public Double apply(Collection<T> input) {
                return valueAggregate.evaluate(input);
            }
        };
    }

    private Function<T, String> wrapStrip(final ICategorizer<T> strip) {
        return new Function<T, String>() {
            @Override
            public String apply(T input) {
                return strip.categorize(input);
            }
        };
    }

    @Override
    public String getName() {
        return "stacked";
    }

    @Override
    public Object getData() {
        return writeStackedStats();
    }

    private Map<String,Object> writeStackedStats() {
        Map<String,Object> obj = new HashMap<String, Object>();
        ArrayList<String> orderRows = Lists.newArrayList(table.rowKeySet());
        ArrayList<String> orderCols = Lists.newArrayList(table.columnKeySet());
        Collections.sort(orderRows);
        Collections.sort(orderCols);
        obj.put("categories", orderCols);
        List<Object> groups = Lists.newArrayList();
        List<List<Object>> values = Lists.newArrayList();
        for (String row : orderRows) {
            // groups lists the strip names in the same sorted order as the series in values.
            groups.add(row);
            List<Object> column = Lists.newArrayList();
            column.add(row);
            for (String col : orderCols) {
                // A strip with no items in some stack category has no cell there, so its value is
                // null, and every series keeps one entry per category so positions line up.
                // Example: strips s1 and s2 with stacks a and b, where s2 has no b items, give
                // [s1, v11, v12] and [s2, v21, null].
                Double value = table.get(row,col);
                column.add(value);
            }
            values.add(column);
        }
        obj.put("groups", groups);
        obj.put("values", values);
        return obj;
    }

    @Override
    public String getTitle() {
        return title;
    }

}
