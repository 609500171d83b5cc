// Build step run by exec-maven-plugin in generate-sources (see pom.xml):
// unpacks each AAR dependency (classes into target/classes, res/ for aapt), runs Debian's aapt
// against API 29's framework-res.apk to make R for the app and for each library, and the binary
// resource package that Robolectric loads (named in com/android/tools/test_config.properties).
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AndroidResources {
    public static void main(String[] args) throws Exception {
        // args[0] is the project folder holding src/main, and args[1] is the build output folder,
        // which must already hold aars.txt.
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        Path classes = target.resolve("classes"), gen = target.resolve("generated-sources/r");
        Path aarRoot = target.resolve("aar");
        Files.createDirectories(classes);
        Files.createDirectories(gen);
        String list = Files.readString(target.resolve("aars.txt")).trim();
        List<Path> resDirs = new ArrayList<>();
        Map<String, Path> libSymbols = new LinkedHashMap<>();
        // aars.txt joins AAR paths with the platform path separator. An empty list is
        // special-cased because splitting an empty string gives one empty element, which would be
        // taken as a path.
        for (String s : list.isEmpty() ? new String[0] : list.split(File.pathSeparator)) {
            Path aar = Paths.get(s);
            Path dir = aarRoot.resolve(aar.getFileName().toString().replace(".aar", ""));
            // The marker is written only after unpacking, jar copying and patching all finish, so
            // an interrupted run redoes the whole AAR and later runs skip a finished one.
            if (!Files.exists(dir.resolve(".done"))) {
                unzip(aar, dir);
                for (Path jar : jars(dir)) unzip(jar, classes);
                patchRes(dir.resolve("res"));
                Files.writeString(dir.resolve(".done"), "");
            }
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            if (pkg != null && Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0)
                libSymbols.put(pkg, dir.resolve("R.txt"));
        }
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", gen.toString(), "--output-text-symbols", target.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        // The app's res folder is passed first, so its definitions take precedence over library
        // folders with the same resource, and --auto-add-overlay lets the later folders add
        // resources the app lacks.
        if (Files.isDirectory(base.resolve("src/main/res"))) { cmd.add("-S"); cmd.add(base.resolve("src/main/res").toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before any library R class or the test config is
        // written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        String appPkg = manifestPackage(base.resolve("src/main/AndroidManifest.xml"));
        Map<String, String> all = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            // A line such as int drawable icon 0x7f020001 is keyed as "drawable icon". The limit
            // of 4 keeps a styleable value such as { 0x7f010000, 0x7f010001 } whole in the last
            // field.
            all.put(f[1] + " " + f[2], line);
        }
        for (Map.Entry<String, Path> e : libSymbols.entrySet()) {
            // aapt already wrote R.java for the app package, so a library sharing that package is
            // skipped rather than overwriting it.
            if (e.getKey().equals(appPkg)) continue;
            writeR(e.getKey(), Files.readAllLines(e.getValue()), all, gen);
        }
        Path cfg = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + appPkg + "\n");
    }

    /**
     * Each symbol named in the library's own R.txt takes its type and value from the merged table,
     * so library constants carry the ids in resources.ap_. Symbols absent from the merge and lines
     * with fewer than three fields are dropped, and the TreeMap sorts the nested classes by type
     * name.
     */
    static void writeR(String pkg, List<String> symbols, Map<String, String> all, Path gen) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : symbols) {
            String[] f = line.split(" ", 4);
            if (f.length < 3) continue;
            String real = all.get(f[1] + " " + f[2]);
            if (real == null) continue;
            String[] r = real.split(" ", 4);
            StringBuilder sb = types.computeIfAbsent(r[1], k -> new StringBuilder());
            // For example, int[] styleable Foo { 0x7f010000 } becomes public static final int[]
            // Foo = new int[] { 0x7f010000 };, while int values are copied as they are.
            sb.append("    public static final ").append(r[0]).append(' ').append(r[2]).append(" = ")
              .append(r[0].equals("int[]") ? "new int[] " + r[3] : r[3]).append(";\n");
        }
        StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            out.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        out.append("}\n");
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, out);
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package="..." found anywhere in the text, or returns null if the file or
        // the attribute is missing.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static List<Path> jars(Path dir) throws IOException {
        List<Path> out = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) out.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) { ds.forEach(out::add); }
        return out;
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                // Entries whose normalized path lies outside the destination, such as names
                // containing ../, are skipped. META-INF entries are also skipped, so no jar's
                // manifest or signature files land in the shared classes folder.
                if (!out.startsWith(to) || e.getName().startsWith("META-INF/")) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                // With REPLACE_EXISTING, a class found in several jars keeps the copy from the jar
                // unpacked last.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // This aapt (v1) reads neither <id> tags in values, a library's redefinition of android:alpha,
    // nor forward @id/ references in layouts: rewrite them to forms it reads.
    static void patchRes(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (var files = Files.walk(res)) {
            // Iterating through an Iterable rather than forEach lets the loop body throw
            // IOException.
            for (Path f : (Iterable<Path>) files.filter(x -> x.toString().endsWith(".xml"))::iterator) {
                String s = Files.readString(f), o = s;
                String dirName = f.getParent().getFileName().toString();
                if (dirName.startsWith("values")) {
                    // For example, <id name="x"/> and <id name="x"></id> both become <item
                    // type="id" name="x"/>.
                    s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    s = s.replaceAll("<id name=\"([^\"]+)\"\\s*></id>", "<item type=\"id\" name=\"$1\"/>");
                    s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
                } else if (dirName.startsWith("layout")) {
                    // Every "@id/ becomes "@+id/, so an id used before the view that declares it
                    // is created at that point.
                    s = s.replace("\"@id/", "\"@+id/");
                }
                if (!s.equals(o)) Files.writeString(f, s);
            }
        }
    }
}
