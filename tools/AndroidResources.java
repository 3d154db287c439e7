/*
 * Turns dependency AARs and the app's own resources into compiled classes, a generated R source
 * tree and a packaged resource archive, and skips the aapt step when its outputs are already newer
 * than every input. main unpacks each AAR once and marks it with a .unpacked stamp, so later runs
 * reuse the extracted directory. fixResources edits that directory's XML in place before aapt ever
 * reads it. The res directories and manifest packages gathered from the AARs then feed a single
 * aapt run, and a failed run deletes the archive so the next build tries again.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (run by Maven in generate-sources): unpacks the AARs that maven-dependency-plugin copied to
 * target/aar-files, puts their classes into target/classes, rewrites what Debian's aapt (v1) rejects in their
 * resources, and runs aapt to make R (app and library packages) and the resource table Robolectric reads.
 * Usage: java tools/AndroidResources.java BASEDIR BUILDDIR
 */
public class AndroidResources {
    /**
     * Given to aapt with -I as the base resource set, so references to platform resources resolve
     * against it.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * fixResources deletes resource directories whose -vN qualifier is above this, so values-v31
     * goes while values-v29 and layout-v21 stay.
     */
    static final int MAX_API = 29;

    public static void main(String[] args) throws Exception {
        // Expects BASEDIR then BUILDDIR; with fewer arguments this throws
        // ArrayIndexOutOfBoundsException.
        Path base = Paths.get(args[0]), build = Paths.get(args[1]);
        Path aarFiles = build.resolve("aar-files"), aars = build.resolve("aars"), classes = build.resolve("classes");
        Files.createDirectories(classes);
        List<Path> resDirs = new ArrayList<>();
        // A TreeSet sorts and de-duplicates the packages, so --extra-packages comes out the same
        // on every run.
        Set<String> packages = new TreeSet<>();
        List<Path> inputs = new ArrayList<>();
        // Without an aar-files directory the stream is empty and only the app's own resources are
        // packaged.
        try (Stream<Path> s = Files.exists(aarFiles) ? Files.list(aarFiles) : Stream.empty()) {
            // Sorting fixes the order of the later -S flags, so the aapt command is the same from
            // run to run.
            for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path dir = aars.resolve(name);
                // The stamp is written only after every step has finished, so an interrupted
                // unpack leaves no stamp and the directory is wiped and unpacked again next time.
                Path stamp = dir.resolve(".unpacked");
                if (!Files.exists(stamp)) {
                    deleteTree(dir);
                    unzip(aar, dir, null);
                    Path jar = dir.resolve("classes.jar");
                    // Classes from classes.jar and from any jars under libs all land in
                    // target/classes, and a later copy of a same-named class replaces an earlier
                    // one.
                    if (Files.exists(jar)) unzip(jar, classes, n -> n.endsWith(".class"));
                    Path libs = dir.resolve("libs");
                    if (Files.isDirectory(libs)) try (Stream<Path> l = Files.list(libs)) {
                        for (Path j : l.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList()))
                            unzip(j, classes, n -> n.endsWith(".class"));
                    }
                    Path res = dir.resolve("res");
                    if (Files.isDirectory(res)) fixResources(res);
                    Files.writeString(stamp, "");
                }
                // This runs whether or not the AAR was unpacked just now, so directories extracted
                // by earlier runs are still handed to aapt.
                Path res = dir.resolve("res");
                // A res tree with no regular files, for example one emptied by the version
                // pruning, is left out.
                if (Files.isDirectory(res) && hasFiles(res)) {
                    resDirs.add(res);
                    String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
                    if (pkg != null) packages.add(pkg);
                }
                inputs.add(aar);
            }
        }
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res");
        Path rDir = build.resolve("generated-sources/r");
        Path apk = build.resolve("app-resources.ap_");
        inputs.add(manifest);
        // Directories are added as well, so adding or removing a file, which changes its
        // directory's modification time, also counts as a newer input.
        if (Files.isDirectory(appRes)) try (Stream<Path> w = Files.walk(appRes)) {
            w.forEach(inputs::add);
        }
        long newest = 0;
        for (Path p : inputs) newest = Math.max(newest, Files.getLastModifiedTime(p).toMillis());
        // With the archive at time 1000, the newest input at 900 and the R directory present, the
        // method returns at once; equal times rebuild because the test is strictly greater.
        if (Files.exists(apk) && Files.getLastModifiedTime(apk).toMillis() > newest && Files.isDirectory(rDir)) return;

        String appPackage = manifestPackage(manifest);
        // aapt already writes R for the manifest package from -M, so that package is not repeated
        // as an extra package.
        packages.remove(appPackage);
        // Clearing the directory keeps R classes of packages that are no longer present from
        // lingering.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // -f overwrites existing output, -m creates package directories under -J, and
        // --auto-add-overlay accepts resources in later -S directories that the first one lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK));
        // aapt gives the leftmost -S directory precedence, so the app's resources win over a
        // library's resource of the same name.
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        cmd.addAll(List.of("-J", rDir.toString(), "-F", apk.toString()));
        // inheritIO sends aapt's output and errors straight to the build log.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            // Removing the archive keeps the up-to-date check from skipping the next run.
            Files.deleteIfExists(apk);
            throw new IllegalStateException("aapt failed");
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> w = Files.walk(dir)) {
            return w.anyMatch(Files::isRegularFile);
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package="..." anywhere in the text, and gives null when there is none.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    interface NameFilter { boolean keep(String name); }

    static void unzip(Path zip, Path to, NameFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // A null filter keeps every file entry.
                if (e.isDirectory() || (filter != null && !filter.keep(e.getName()))) continue;
                Path out = to.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves the target, such as "../x", is skipped.
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> w = Files.walk(dir)) {
            // In reverse order, children sort before their parents, so each directory is already
            // empty when it is deleted.
            for (Path p : w.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    /** Rewrites what aapt v1 rejects (aapt2 accepts these). */
    static void fixResources(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            dirs = s.collect(Collectors.toList());
        }
        // The match must end at a dash or at the end of the name, so "drawable-v26-land" gives 26.
        Pattern version = Pattern.compile("-v(\\d+)(-|$)");
        for (Path d : dirs) {
            Matcher m = version.matcher(d.getFileName().toString());
            if (m.find() && Integer.parseInt(m.group(1)) > MAX_API) deleteTree(d);
        }
        // Macros from all files are collected before any rewriting, so a file can use a macro that
        // another file defines.
        Map<String, String> macros = new HashMap<>();
        Set<String> ids = new TreeSet<>();
        List<Path> xmls;
        try (Stream<Path> w = Files.walk(res)) {
            xmls = w.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Pattern macro = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
        for (Path x : xmls) {
            Matcher m = macro.matcher(Files.readString(x));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        // Every id used through @id/ or @+id/ is gathered and declared in one values file at the
        // end.
        Pattern idRef = Pattern.compile("@\\+?id/([A-Za-z0-9_]+)");
        for (Path x : xmls) {
            String s = Files.readString(x), o = s;
            Matcher im = idRef.matcher(s);
            while (im.find()) ids.add(im.group(1));
            s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<macro\\s+name=\"[^\"]+\"\\s*>[^<]*</macro>", "");
            // Longest names are replaced first, so "@macro/foobar" is not spoiled by an earlier
            // replacement of "@macro/foo".
            for (Map.Entry<String, String> e : macros.entrySet().stream()
                    .sorted((a, c) -> c.getKey().length() - a.getKey().length()).collect(Collectors.toList()))
                s = s.replace("@macro/" + e.getKey(), e.getValue());
            s = s.replaceAll("<font\\s+name=\"([^\"]+)\"\\s*>", "<item type=\"font\" name=\"$1\">");
            if (x.getParent().getFileName().toString().startsWith("values")) {
                s = s.replaceAll("</font>", "</item>");
                // For example, <dimen name="w">50%</dimen> becomes <item type="dimen"
                // format="fraction" name="w">50%</item>.
                s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>",
                        "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                s = stripAndroidAttrFormats(s);
            }
            // Files that need no change are not rewritten.
            if (!s.equals(o)) Files.writeString(x, s);
        }
        if (!ids.isEmpty()) {
            Path values = res.resolve("values");
            Files.createDirectories(values);
            StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : ids) b.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
            Files.writeString(values.resolve("zz_declared_ids.xml"), b.append("</resources>\n").toString());
        }
    }

    /** Inside declare-styleable, an android: attr must not redefine its format. */
    static String stripAndroidAttrFormats(String s) {
        // Matches every attr tag whose name starts with android:, wherever it sits in the file;
        // <attr name="android:textSize" format="dimension"/> becomes <attr
        // name="android:textSize"/>.
        Matcher m = Pattern.compile("<attr\\s[^>]*name=\"android:[^\"]+\"[^>]*>").matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
        m.appendTail(b);
        return b.toString();
    }
}
