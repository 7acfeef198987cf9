/**
 * Reads the reports of the site from data/ and hands each presenter to the renderer registered under its name.
 */
var visRenderers = {};

function visGetJson(path) {
    return fetch(path).then(function (response) {
        if (!response.ok) {
            throw new Error(path + ": " + response.status);
        }
        return response.json();
    });
}

function visAddElement(parent, tag, text) {
    var element = document.createElement(tag);
    if (text !== undefined) {
        element.textContent = text;
    }
    parent.appendChild(element);
    return element;
}

function visShowReport(root, name) {
    var section = visAddElement(root, "section");
    visAddElement(section, "h1", name);
    return visGetJson("data/" + encodeURIComponent(name) + ".json").then(function (report) {
        report.presenters.forEach(function (presenter) {
            var div = visAddElement(section, "div");
            visAddElement(div, "h2", presenter.label);
            visRenderers[presenter.renderer](presenter.content, visAddElement(div, "div"));
        });
    });
}

window.addEventListener("load", function () {
    var root = document.getElementById("reports");
    visGetJson("data/_parts.json").then(function (parts) {
        parts.reportNames.forEach(function (name) {
            visShowReport(root, name);
        });
    });
});
