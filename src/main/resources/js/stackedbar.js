/**
 * Renderer of the stacked presenter: a bar chart of the values, stacked by group, over the categories.
 */
visRenderers.stacked = function (content, element) {
    c3.generate({
        bindto: element,
        data: {columns: content.values, groups: [content.groups], type: "bar"},
        axis: {x: {type: "category", categories: content.categories}}
    });
};
