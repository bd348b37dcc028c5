#!/usr/bin/env python3
"""Recomputes the pom's exclude list: the first-commit files that do not compile yet.

Runs javac over src/main/java (less the Kotlin files kept out) with stubs/ and the generated R, drops every file
javac reports an error in, and repeats until the rest compiles. Kotlin files stay out while the Java they use does
not compile. Needs `mvn compile` first (R, the library classes in target/aar-classes, Kotlin's classes).
Tests under src/test/java that use what does not compile go on the pom's testExcludes the same way.
usage: tools/excludes.py [--write] [--show PATH-PART]   (--show prints the first round's errors of matching files)
"""
import os, re, shutil, subprocess, sys, tempfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(base)
cp_file = "target/compile-classpath.txt"
if not os.path.exists(cp_file):
    subprocess.run(["mvn", "-q", "-B", "dependency:build-classpath", "-Dmdep.outputFile=" + cp_file,
                    "-Dmdep.includeScope=compile"], check=True)
# the libraries and the compiled Kotlin files, but no stale class of a Java source
kt_classes = "target/excludes-kt-classes"
shutil.rmtree(kt_classes, ignore_errors=True)
for d, _, files in os.walk("target/kotlin-src"):
    for f in files:
        pkg = os.path.relpath(d, "target/kotlin-src")
        out_dir = os.path.join("target/classes", pkg)
        for c in os.listdir(out_dir) if os.path.isdir(out_dir) else []:
            if c.endswith(".class") and (f.encode() in open(os.path.join(out_dir, c), "rb").read()):
                os.makedirs(os.path.join(kt_classes, pkg), exist_ok=True)
                shutil.copy(os.path.join(out_dir, c), os.path.join(kt_classes, pkg, c))
classpath = open(cp_file).read().strip() + ":target/aar-classes:" + kt_classes
proc_file = "target/processor-classpath.txt"
if not os.path.exists(proc_file):
    # the pom's annotationProcessorPaths, resolved through a throwaway pom
    paths = re.findall(r"<path><groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version></path>",
                       open("pom.xml").read())
    props = dict(re.findall(r"<([a-z.]+)>([^<]+)</\1>", open("pom.xml").read().split("</properties>")[0]))
    deps = "".join("<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version></dependency>"
                   % (g, a, re.sub(r"\$\{([^}]+)\}", lambda m: props[m.group(1)], v)) for g, a, v in paths)
    os.makedirs("target/proc-pom", exist_ok=True)
    open("target/proc-pom/pom.xml", "w").write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
        '<artifactId>proc</artifactId><version>1</version><dependencies>%s</dependencies></project>' % deps)
    subprocess.run(["mvn", "-q", "-B", "-f", "target/proc-pom/pom.xml", "dependency:build-classpath",
                    "-Dmdep.outputFile=" + os.path.abspath(proc_file)], check=True)
processors = open(proc_file).read().strip()

def sources(root):
    for d, _, files in os.walk(root):
        for f in files:
            if f.endswith(".java"):
                yield os.path.join(d, f)

main = sorted(sources("src/main/java"))
extra = sorted(sources("stubs")) + sorted(sources("target/generated-sources/r"))
pom = open("pom.xml").read()
block = pom.split("<!-- EXCLUDES-BEGIN -->")[1].split("<!-- EXCLUDES-END -->")[0]
kt_out = [e for e in re.findall(r"<exclude>([^<]+)</exclude>", block) if e.endswith(".kt")]
objectbox_model = "-Aobjectbox.modelPath=%s/objectbox-models/default.json" % base


def compile_rest(files, fixed, cp, root):
    """javac over files + fixed, dropping files with errors until the rest compiles; returns (dropped, out dir)."""
    dropped, out, first = set(), tempfile.mkdtemp(), True
    while True:
        for d in os.listdir(out):  # no class files of an earlier round's dropped files
            if d != "args":
                shutil.rmtree(os.path.join(out, d), ignore_errors=True)
        with open(os.path.join(out, "args"), "w") as a:
            a.write("\n".join([f for f in files if f not in dropped] + fixed))
        proc = subprocess.run(["javac", "-nowarn", "-Xmaxerrs", "100000", "-encoding", "UTF-8", "-proc:full",
                               "-processorpath", processors, objectbox_model, "-cp", cp, "-d", out,
                               "@" + os.path.join(out, "args")], capture_output=True, text=True)
        bad = set()
        for line in proc.stderr.splitlines():
            m = re.match(r"^(\S+\.java):\d+: error:", line)
            if m:
                bad.add(os.path.relpath(m.group(1)))
        if "--show" in sys.argv and first:
            part, keep = sys.argv[sys.argv.index("--show") + 1], False
            for line in proc.stderr.splitlines():
                m = re.match(r"^(\S+\.java):\d+: error:", line)
                if m:
                    keep = part in m.group(1)
                elif re.match(r"^\d+ errors?$", line):
                    keep = False
                if keep:
                    print(line, file=sys.stderr)
        first = False
        outside = [b for b in bad if not b.startswith(root)]
        if outside or (not bad and proc.returncode != 0):
            sys.stderr.write(proc.stderr)
            sys.exit("errors outside %s: %s" % (root, " ".join(sorted(outside))))
        print("round: %d errors in %d files" % (proc.stderr.count(": error:"), len(bad)), file=sys.stderr)
        if not bad:
            return dropped, out
        dropped |= bad


excluded, main_out = compile_rest(main, extra, classpath, "src/main/java/")
test_cp_file = "target/test-classpath.txt"
if not os.path.exists(test_cp_file):
    subprocess.run(["mvn", "-q", "-B", "dependency:build-classpath", "-Dmdep.outputFile=" + test_cp_file,
                    "-Dmdep.includeScope=test"], check=True)
tests = sorted(sources("src/test/java"))
test_excluded = set()
if tests:
    test_excluded, _ = compile_rest(tests, [], ":".join([main_out, open(test_cp_file).read().strip(),
                                                         "target/aar-classes", "target/test-classes"]), "src/test/java/")
names = sorted(os.path.relpath(f, "src/main/java") for f in excluded) + sorted(kt_out)
print("%d files excluded" % len(names), file=sys.stderr)
if "--write" in sys.argv:
    indent = "            "
    lines = "".join("%s<exclude>%s</exclude>\n" % (indent, n) for n in names)
    head, rest = pom.split("<!-- EXCLUDES-BEGIN -->\n")
    tail = rest.split("<!-- EXCLUDES-END -->")[1]
    pom = head + "<!-- EXCLUDES-BEGIN -->\n" + lines + indent + "<!-- EXCLUDES-END -->" + tail
    lines = "".join("%s<testExclude>%s</testExclude>\n" % (indent, os.path.relpath(n, "src/test/java"))
                    for n in sorted(test_excluded))
    head, rest = pom.split("<!-- TEST-EXCLUDES-BEGIN -->\n")
    tail = rest.split("<!-- TEST-EXCLUDES-END -->")[1]
    open("pom.xml", "w").write(head + "<!-- TEST-EXCLUDES-BEGIN -->\n" + lines + indent + "<!-- TEST-EXCLUDES-END -->" + tail)
else:
    print("\n".join(names))
    print("tests: " + " ".join(sorted(test_excluded)))
