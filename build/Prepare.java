// Build step run by Maven (exec-maven-plugin) before compiling, in place of Android's Gradle plugin:
// unpacks the AAR libraries, compiles the resources with Debian's aapt, keeps the ids of the committed R classes,
// and writes the file through which Robolectric finds the resources.
// Usage: java build/Prepare.java <project dir> <resource overlay dir>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * main runs the steps in a fixed order: unpack the libraries, declare ids, compile a probe, pin
 * ids in public.xml, compile again with R sources, then write the Robolectric config.
 */
public class Prepare {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    // Library packages whose R classes the libraries' bytecode reads.
    static final String EXTRA_PACKAGES = "androidx.appcompat:androidx.appcompat.resources:androidx.cardview:"
            + "androidx.constraintlayout.widget:androidx.coordinatorlayout:androidx.core:androidx.fragment:"
            + "androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.recyclerview:androidx.savedstate:"
            + "androidx.transition:androidx.viewpager2:com.facebook.drawee:com.google.android.material";
    static final String APP_PACKAGE = "com.fenneza.eltevel";

    /**
     * Set at the start of main and read by unpack, aapt and committedIds, so none of those can run
     * before main has set them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        List<Path> libRes = new ArrayList<>();
        // The sorted listing gives a stable order, so when two AARs hold the same class file the
        // later name always wins; a missing aars directory yields nothing.
        for (Path aar : list(target.resolve("aars"))) {
            Path dir = unpack(aar, target.resolve("classes"));
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) libRes.add(fixLibraryRes(res));
        }
        for (Path aar : list(target.resolve("test-aars"))) unpack(aar, target.resolve("test-classes"));

        Path gen = target.resolve("generated-res");
        // aapt takes the first match left to right among -S directories, so the overlay overrides
        // src/main/res and both override library resources.
        List<Path> resDirs = new ArrayList<>(List.of(Paths.get(args[1]), base.resolve("src/main/res"), gen));
        resDirs.addAll(libRes);
        // Runs before the first compile, and it also creates generated-res/values, which
        // writePublic writes into without creating directories.
        writeIds(resDirs, gen.resolve("values/ids.xml"));

        // A public.xml from an earlier run would add its pins and fillers to the probe, so the
        // probe's entry lists would no longer be the plain resources.
        Files.deleteIfExists(gen.resolve("values/public.xml"));
        Path probe = target.resolve("probe.ap_");
        // The probe is compiled without Java output; only its resource table is read, to learn
        // each type's names and their order.
        aapt(resDirs, probe, null);
        // public.xml must exist before the second compile so the final table and the library R
        // classes carry the committed ids.
        writePublic(table(probe), committedIds(), gen.resolve("values/public.xml"));
        Path javaOut = target.resolve("generated-sources/aapt");
        aapt(resDirs, target.resolve("resources.ap_"), javaOut);
        // The app's own R is committed in src/main/java.
        Files.deleteIfExists(javaOut.resolve(APP_PACKAGE.replace('.', '/') + "/R.java"));

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); }
    }

    /** Unzips an AAR next to itself and its classes.jar and libs/*.jar into classes (META-INF kept for Kotlin). */
    static Path unpack(Path aar, Path classes) throws IOException {
        // For example, target/aars/lib.aar unpacks to target/aar/lib, whose res directory main
        // then reads.
        Path dir = target.resolve("aar").resolve(aar.getFileName().toString().replace(".aar", ""));
        unzip(Files.newInputStream(aar), dir);
        // The libs jars are unpacked before classes.jar, so an entry found in both ends up as the
        // classes.jar copy.
        for (Path jar : Files.exists(dir.resolve("libs")) ? list(dir.resolve("libs")) : List.<Path>of())
            unzip(Files.newInputStream(jar), classes);
        if (Files.exists(dir.resolve("classes.jar"))) unzip(Files.newInputStream(dir.resolve("classes.jar")), classes);
        return dir;
    }

    static void unzip(InputStream in, Path to) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                // The copy stops at the end of the current entry, and existing files are
                // overwritten, so a rerun over old output works.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Rewrites what aapt v1 rejects in newer libraries, keeping the meaning. */
    static Path fixLibraryRes(Path res) throws IOException {
        for (Path values : list(res)) {
            if (!values.getFileName().toString().startsWith("values")) continue;
            for (Path xml : list(values)) {
                String s = Files.readString(xml);
                // For example, <id name="title"/> becomes <item type="id" name="title"/>, and
                // <attr format="color" name="android:textColor"/> loses its format; an attr whose
                // name comes before its format is left unchanged.
                String t = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                if (!t.equals(s)) Files.writeString(xml, t);
            }
        }
        return res;
    }

    /** Declares every @+id of every layout up front, so an @id used before its @+id resolves. */
    static void writeIds(List<Path> resDirs, Path out) throws IOException {
        Set<String> ids = new TreeSet<>();
        // Matches names made of word characters and dots, so "@+id/title" yields title; the
        // TreeSet drops repeats and sorts the output.
        Pattern p = Pattern.compile("@\\+id/([\\w.]+)");
        for (Path res : resDirs) {
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> s = Files.walk(res)) {
                for (Path f : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = p.matcher(Files.readString(f));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        StringBuilder b = new StringBuilder("<resources>\n");
        for (String id : ids) b.append("<item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.createDirectories(out.getParent());
        Files.writeString(out, b.append("</resources>\n").toString());
    }

    static void aapt(List<Path> resDirs, Path apk, Path javaOut) throws Exception {
        // Both runs use the same flags and directories, so the probe and the final table list the
        // same entries and the pins computed from the probe fit the final table.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "--min-sdk-version", "21", "--target-sdk-version", "34",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK, "-F", apk.toString()));
        for (Path r : resDirs) if (Files.isDirectory(r)) { cmd.add("-S"); cmd.add(r.toString()); }
        // Only the final run asks for Java: -m creates package folders under javaOut, and
        // --extra-packages writes an R class for each listed library package.
        if (javaOut != null) {
            Files.createDirectories(javaOut);
            cmd.addAll(List.of("-m", "-J", javaOut.toString(), "--extra-packages", EXTRA_PACKAGES));
        }
        run(cmd);
    }

    static String run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read to the end before waitFor, since waiting first could hang once the tool
        // fills its output pipe.
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd.subList(0, 2)) + " failed:\n" + out);
        return out;
    }

    /** type -> names of the resources that the compiled table holds, in order. */
    static Map<String, List<String>> table(Path apk) throws Exception {
        Map<String, List<String>> types = new LinkedHashMap<>();
        // For example, "spec resource 0x7f020000 app:drawable/icon: flags=..." gives type drawable
        // and name icon.
        Matcher m = Pattern.compile("spec resource 0x\\w+ [\\w.]+:(\\w+)/(\\S+):").matcher(
                run(List.of("aapt", "dump", "resources", apk.toString())));
        while (m.find()) types.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(m.group(2));
        return types;
    }

    /** type -> name -> id, from every committed R class. */
    static Map<String, Map<String, Integer>> committedIds() throws IOException {
        Map<String, Map<String, Integer>> ids = new TreeMap<>();
        // For example, "int title = 123;" gives title -> 123, while a hexadecimal literal does not
        // match and is skipped.
        Pattern cls = Pattern.compile("class (\\w+)"), val = Pattern.compile("(\\w+)\\s*=\\s*(\\d+);");
        try (Stream<Path> s = Files.walk(base.resolve("src/main/java"))) {
            // R.java files from every package share one map, so a type and name found in two files
            // keeps the value read last.
            for (Path r : s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
                String type = null;
                for (String line : Files.readAllLines(r)) {
                    Matcher c = cls.matcher(line), v = val.matcher(line);
                    // A class line is never also read as a value; styleable is skipped because its
                    // int fields are attribute indices.
                    if (c.find()) type = c.group(1);
                    else if (v.find() && type != null && !type.equals("styleable"))
                        ids.computeIfAbsent(type, k -> new TreeMap<>()).put(v.group(1), Integer.parseInt(v.group(2)));
                }
            }
        }
        return ids;
    }

    /**
     * Pins each resource that exists to its committed id. aapt v1 wants every type pinned (type 0x01 is attr or
     * empty), and each pinned index below its type's entry count, so fillers make up the count.
     */
    static void writePublic(Map<String, List<String>> table, Map<String, Map<String, Integer>> committed, Path out)
            throws IOException {
        StringBuilder b = new StringBuilder("<resources>\n");
        Set<Integer> usedTypes = new HashSet<>(List.of(1));
        // The type byte of each committed id, for example 0x0b from 0x7f0b0003, marks that type
        // number as taken.
        for (Map<String, Integer> m : committed.values()) for (int id : m.values()) usedTypes.add((id >> 16) & 0xff);
        int nextType = 2;
        for (Map.Entry<String, List<String>> t : table.entrySet()) {
            String type = t.getKey();
            List<String> names = t.getValue();
            Map<String, Integer> pins = new TreeMap<>();
            // Committed names that are missing from the probe get no pin, yet their indices still
            // count as taken below.
            committed.getOrDefault(type, Map.of()).forEach((n, id) -> { if (names.contains(n)) pins.put(n, id); });
            int typeId;
            // A committed type reuses the type byte of its first id in name order, relying on
            // every id of the type sharing it.
            if (committed.containsKey(type)) typeId = (committed.get(type).values().iterator().next() >> 16) & 0xff;
            else {
                while (usedTypes.contains(nextType)) nextType++;
                typeId = nextType;
                usedTypes.add(typeId);
            }
            Set<Integer> taken = new HashSet<>();
            for (int id : committed.getOrDefault(type, Map.of()).values()) taken.add(id & 0xffff);
            if (pins.isEmpty()) { // pin the type through one resource at a free index
                int i = 0;
                while (taken.contains(i)) i++;
                // For example, a new type numbered 6 pins its first name at 0x7f060000, while a
                // committed type whose names are all gone pins it at its lowest unused index.
                pins.put(names.get(0), 0x7f000000 | typeId << 16 | i);
            }
            int max = pins.values().stream().mapToInt(id -> id & 0xffff).max().getAsInt();
            String alias = "@" + type + "/" + names.get(0);
            // Fillers raise the count to max + 1; for example, three colors with a pin at index 5
            // add filler_color_3, _4 and _5.
            for (int i = names.size(); i <= max; i++) {
                String filler = "filler_" + type + "_" + i;
                // Attr, style and id fillers need no value; a filler of any other type is an item
                // that aliases the type's first resource.
                if (type.equals("attr")) b.append("<attr name=\"").append(filler).append("\" format=\"string\"/>\n");
                else if (type.equals("style")) b.append("<style name=\"").append(filler).append("\"/>\n");
                else if (type.equals("id")) b.append("<item type=\"id\" name=\"").append(filler).append("\"/>\n");
                else b.append("<item type=\"").append(type).append("\" name=\"").append(filler).append("\">")
                        .append(alias).append("</item>\n");
            }
            pins.forEach((n, id) -> b.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, n, id)));
        }
        Files.writeString(out, b.append("</resources>\n").toString());
    }
}
