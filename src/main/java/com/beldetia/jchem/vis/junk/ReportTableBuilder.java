/*
 * Groups a collection into a table with two keys and reduces each cell with an aggregator. build
 * puts every item into the list for its row and column key, creating that list on first use. It
 * then returns a view whose cells are the aggregator applied to those lists. Key pairs that no
 * item produced have no cell at all.
 */
package com.beldetia.jchem.vis.junk;

import com.google.common.base.Function;
import com.google.common.base.Supplier;
import com.google.common.collect.Maps;
import com.google.common.collect.Table;
import com.google.common.collect.Tables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ReportTableBuilder<V,R,C,A> {
    private Collection<V> data;
    private Function<V, R> rowKeyFunction;
    private Function<V, C> colKeyFunction;
    private Function<Collection<V>, A> aggregator;

    public ReportTableBuilder(Collection<V> data,
                              Function<V, R> rowKeyFunction,
                              Function<V, C> colKeyFunction,
                              Function<Collection<V>, A> aggregator) {
        this.data = data;
        this.rowKeyFunction = rowKeyFunction;
        this.colKeyFunction = colKeyFunction;
        this.aggregator = aggregator;
    }

    @SuppressWarnings("unchecked")
    public Table<R, C, A> build() {
        final Map<R, Map<C, Collection<V>>> backStore = new HashMap<R, Map<C, Collection<V>>>();
        // The supplier makes a new HashMap for each new row key, so every row gets its own column
        // map.
        Table<R, C, Collection<V>> table = Tables.newCustomTable(backStore, new Supplier<Map<C, Collection<V>>>() {
            @Override
            public Map<C, Collection<V>> get() {
                return Maps.newHashMap();
            }
        });
        // Example: items a(row x, col p), b(x, p) and c(y, q) give the cells (x,p)=[a,b] and
        // (y,q)=[c], while (x,q) stays absent.
        for (V entry : data) {
            R rowKey = rowKeyFunction.apply(entry);
            C colKey = colKeyFunction.apply(entry);
            Collection<V> val = table.get(rowKey, colKey);
            if (val == null) {
                val = new ArrayList<V>();
                table.put(rowKey, colKey, val);
            }
            val.add(entry);
        }
        // transformValues returns a lazy view, so the aggregator runs on each read of a cell
        // rather than once here.
        return Tables.transformValues(table, aggregator);
    }

}
