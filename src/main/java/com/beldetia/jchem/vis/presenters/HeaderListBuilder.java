/*
 * Builds a list of table headers through chained calls. add turns plain names into headers whose
 * label equals the key, while addColumn adds one header with its own label. Headers keep the order
 * they were added in.
 */
package com.beldetia.jchem.vis.presenters;

import com.beldetia.jchem.vis.ext.IPresentableTable;
import com.google.common.collect.Lists;

import java.util.List;

public class HeaderListBuilder {
    List<IPresentableTable.IHeader> headers = Lists.newArrayList();

    public HeaderListBuilder add(Iterable<String> simpleHeaders) {
        for (String simpleHeader : simpleHeaders) {
            headers.add(new DefaultHeader(simpleHeader));
        }
        return this;
    }

    public HeaderListBuilder addColumn(String key, String label) {
        headers.add(new DefaultHeader(key, label));
        return this;
    }

    static class DefaultHeader implements IPresentableTable.IHeader {
        private String label;
        private String key;

        public DefaultHeader(String key) {
            this.key = key;
            this.label = key;
        }

        public DefaultHeader(String key, String label) {
            this.key = key;
            this.label = label;
        }

        @Override
        public String getKey() {
            return key;
        }
        @Override
        public String getLabel() {
            return label;
        }
    }

    /**
     * Returns the builder's own list, so headers added after build also appear in a list already
     * handed out.
     */
    public List<IPresentableTable.IHeader> build() {
        return headers;
    }

}
