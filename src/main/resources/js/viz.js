/**
 * Renderers of the presenters: raw text, tables, distributions and dot graphs.
 */
visRenderers.raw = function (content, element) {
    visAddElement(element, "pre", content);
};

visRenderers.simpledot = visRenderers.raw;

visRenderers.table = function (content, element) {
    var table = visAddElement(element, "table");
    var header = visAddElement(table, "tr");
    content.aoColumns.forEach(function (column) {
        visAddElement(header, "th", column.sTitle);
    });
    content.aaData.forEach(function (row) {
        var tr = visAddElement(table, "tr");
        content.aoColumns.forEach(function (column) {
            visAddElement(tr, "td", row[column.mData]);
        });
    });
};

visRenderers.distributions = function (content, element) {
    c3.generate({
        bindto: element,
        data: {xs: content.xsData, columns: content.values, type: "scatter"}
    });
};
