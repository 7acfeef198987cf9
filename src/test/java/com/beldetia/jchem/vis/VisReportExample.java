/*
 * Builds a sample report from seven made-up molecules and writes it as a site into the folder
 * named by the first argument. The same list feeds every chart. A note comes first. Next, a table
 * is filled from an in-memory H2 database, followed by a stacked chart of counts by phase and
 * kind, and then per-kind scatter data. Last comes a DOT drawing of ethanol's heavy atoms.
 * Presenters go into the model in the order added, and the site is built only after all of them
 * are in place.
 */
package com.beldetia.jchem.vis;

import com.beldetia.jchem.vis.graphs.SimpleGraph;
import com.beldetia.jchem.vis.presenters.CustomDotExporter;
import com.beldetia.jchem.vis.presenters.DistributionsPresenter;
import com.beldetia.jchem.vis.presenters.GraphPresenter;
import com.beldetia.jchem.vis.presenters.VisPresenters;
import com.beldetia.jchem.vis.sitebuilders.VisSiteBuilders;
import com.google.common.collect.ImmutableMap;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Example: writes the report site of a few made up molecules into the folder given as the argument.
 */
public class VisReportExample {

    /**
     * Plain record of one molecule. The table uses name, kind and weight, the stacked chart uses
     * phase and kind, and the scatter data uses atoms and weight.
     */
    static class Molecule {
        final String name;
        final String kind;
        final String phase;
        final double weight;
        final int atoms;

        Molecule(String name, String kind, String phase, double weight, int atoms) {
            this.name = name;
            this.kind = kind;
            this.phase = phase;
            this.weight = weight;
            this.atoms = atoms;
        }
    }

    /**
     * Edge carrying both endpoint vertex names. The graph's edge attribute function labels it with
     * its content.
     */
    static class Bond implements SimpleGraph.Edge<String, String> {
        final String origin;
        final String destination;

        Bond(String origin, String destination) {
            this.origin = origin;
            this.destination = destination;
        }

        public String getOrigin() {
            return origin;
        }

        public String getDestination() {
            return destination;
        }

        /**
         * Joins the two endpoints with a hyphen, so the bond from C2 to O shows as "C2-O".
         */
        public String getContent() {
            return origin + "-" + destination;
        }
    }

    public static void main(String[] args) throws Exception {
        // Three inorganic and four organic molecules. Each phase holds one inorganic entry, except
        // liquid, which holds one inorganic and two organic.
        final List<Molecule> molecules = Arrays.asList(
                new Molecule("water", "inorganic", "liquid", 18.0, 3),
                new Molecule("ammonia", "inorganic", "gas", 17.0, 4),
                new Molecule("salt", "inorganic", "solid", 58.4, 2),
                new Molecule("methane", "organic", "gas", 16.0, 5),
                new Molecule("ethanol", "organic", "liquid", 46.1, 9),
                new Molecule("benzene", "organic", "liquid", 78.1, 12),
                new Molecule("glucose", "organic", "solid", 180.2, 24));

        VisReportModel model = new VisReportModel("molecules");
        model.add(VisPresenters.newRawContentPresenter("Note", "A few made up molecules, by kind and phase."));

        // An unnamed H2 in-memory database lives only as long as this connection. The query must
        // therefore be handed over before the try block closes it.
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:")) {
            // Only name, kind and weight are stored, so the table shows no phase or atom counts.
            connection.createStatement().execute("create table molecule(name varchar, kind varchar, weight double)");
            PreparedStatement insert = connection.prepareStatement("insert into molecule values (?, ?, ?)");
            for (Molecule m : molecules) {
                insert.setString(1, m.name);
                insert.setString(2, m.kind);
                insert.setDouble(3, m.weight);
                insert.execute();
            }
            // Rows come out lightest first, from methane at 16.0 through ammonia and water to
            // glucose at 180.2.
            model.add(VisPresenters.newTablePresenter("Molecules",
                    connection.createStatement().executeQuery("select * from molecule order by weight")));
        }

        // Phase gives the categories, kind gives the stacks, and each value is a count. For liquid
        // that is water (1 inorganic) against ethanol and benzene (2 organic).
        model.add(VisPresenters.newStackedPresenter("Molecules by phase", molecules,
                m -> m.phase, m -> m.kind, items -> (double) items.size()));

        // Points are grouped by kind as [atoms, weight]. The presenter takes the second entry as
        // x, so weight runs along x and the atom count along y.
        model.add(new DistributionsPresenter<Molecule>("Atoms by weight", molecules, m -> m.kind, items -> {
            List<List<Double>> points = new ArrayList<List<Double>>();
            for (Molecule m : items) {
                points.add(Arrays.asList((double) m.atoms, m.weight));
            }
            return points;
        }));

        // Undirected graph of ethanol's two carbons and its oxygen; the hydrogens are left out.
        SimpleGraph<String, String> ethanol = new SimpleGraph<String, String>() {
            public boolean isDirected() {
                return false;
            }

            public Collection<String> getVertices() {
                return Arrays.asList("C1", "C2", "O");
            }

            public Collection<Edge<String, String>> getEdges() {
                return Arrays.<Edge<String, String>>asList(new Bond("C1", "C2"), new Bond("C2", "O"));
            }
        };
        // Vertices are labelled by their names and edges by Bond content, so the edges read
        // "C1-C2" and "C2-O".
        model.add(new GraphPresenter("Ethanol", new CustomDotExporter<String, String>(ethanol,
                v -> ImmutableMap.of("label", v), e -> ImmutableMap.of("label", e))));

        // The program needs a first argument; without one, indexing args throws. The absolute path
        // is printed once the site is written.
        File dir = new File(args[0]).getAbsoluteFile();
        VisSiteBuilders.newBuilder(model).build(dir);
        System.out.println(dir);
    }
}
