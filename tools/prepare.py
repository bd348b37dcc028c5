#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see BUILD notes in README.md).

1. Unzips the AAR libraries that maven-dependency-plugin copied to target/aar/{main,test}: their classes go to
   target/classes (test AARs to target/test-classes), their res is copied with the rewrites Debian's aapt1 needs.
2. Runs aapt over src/main/res and the library res: the app's R, target/resources.ap_ for Robolectric.
3. Writes each library's R class holding its own symbols with the app's values.
4. Copies the Kotlin sources that are not on the pom's exclude list to target/kotlin-src for kotlinc.
usage: prepare.py <project dir> <framework-res.apk>
"""
import io, os, re, shutil, subprocess, sys, zipfile

base, framework = sys.argv[1], sys.argv[2]
target = os.path.join(base, "target")
res_root = os.path.join(target, "aar-res")
r_dir = os.path.join(target, "generated-sources", "r")
for d in (res_root, r_dir):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)


def unzip_jar(data, dest):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith("/") or name.startswith("META-INF/") and not name.startswith("META-INF/services"):
                continue
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(name))


def rewrite(path, text):
    parts = path.replace(os.sep, "/").split("/")
    folder = parts[-2]
    if folder.startswith("values"):
        text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
        text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
        text = re.sub(r"(<attr\s+)format=\"[^\"]*\"\s+(name=\"android:[^\"]+\")", r"\1\2", text)
        text = re.sub(r"(<attr\s+name=\"android:[^\"]+\")\s+format=\"[^\"]*\"", r"\1", text)
    elif folder.startswith("layout") or folder.startswith("xml"):
        text = text.replace('"@id/', '"@+id/')
    return text


libs = []  # (package, res dir, R.txt text)
for scope, classes in (("main", "classes"), ("test", "test-classes")):
    aar_dir = os.path.join(target, "aar", scope)
    if not os.path.isdir(aar_dir):
        continue
    for aar in sorted(os.listdir(aar_dir)):
        with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
            names = z.namelist()
            for name in names:
                if name == "classes.jar" or name.startswith("libs/") and name.endswith(".jar"):
                    unzip_jar(z.read(name), os.path.join(target, classes))
                    if scope == "main":  # the library classes alone, for tools/excludes.py
                        unzip_jar(z.read(name), os.path.join(target, "aar-classes"))
            if scope != "main":
                continue
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            rtxt = z.read("R.txt").decode("utf-8") if "R.txt" in names else ""
            res_names = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            if not res_names:
                libs.append((package, None, rtxt))
                continue
            dest = os.path.join(res_root, aar[:-4])
            for name in res_names:
                out = os.path.join(dest, name[4:])
                os.makedirs(os.path.dirname(out), exist_ok=True)
                data = z.read(name)
                if name.endswith(".xml"):
                    data = rewrite(out, data.decode("utf-8")).encode("utf-8")
                with open(out, "wb") as f:
                    f.write(data)
            libs.append((package, dest, rtxt))

cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", framework,
       "-S", os.path.join(base, "src/main/res")]
for _, res, _ in libs:
    if res:
        cmd += ["-S", res]
assets = os.path.join(base, "src/main/assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
cmd += ["-J", r_dir, "--output-text-symbols", target, "-F", os.path.join(target, "resources.ap_")]
proc = subprocess.run(cmd, capture_output=True, text=True)
if proc.returncode != 0:
    sys.stderr.write(proc.stdout + proc.stderr)
    sys.exit(proc.returncode)

values = {}
with open(os.path.join(target, "R.txt")) as f:
    for line in f:
        kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
        values[(rtype, name)] = (kind, value)

app_package = re.search(r'package="([^"]+)"', open(os.path.join(base, "src/main/AndroidManifest.xml")).read()).group(1)
# The offline server's classes (com.talvatia.pay.offline) use the app's resources through an R of their own package.
app_r = open(os.path.join(r_dir, app_package.replace(".", "/"), "R.java"), encoding="utf-8").read()
offline_r = os.path.join(r_dir, "com/talvatia/pay/offline/R.java")
os.makedirs(os.path.dirname(offline_r), exist_ok=True)
with open(offline_r, "w", encoding="utf-8") as f:
    f.write(app_r.replace("package %s;" % app_package, "package com.talvatia.pay.offline;", 1))
done = {app_package}
for package, _, rtxt in libs:
    if package in done or not rtxt:
        continue
    done.add(package)
    types = {}
    for line in rtxt.splitlines():
        parts = line.split(" ", 3)
        if len(parts) < 4:
            continue
        kind, rtype, name, _ = parts
        if (rtype, name) in values:
            types.setdefault(rtype, []).append((name,) + values[(rtype, name)])
    out = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(types):
        out.append("  public static final class %s {" % rtype)
        for name, kind, value in types[rtype]:
            out.append("    public static %s %s = %s;" % (kind, name, value))
        out.append("  }")
    out.append("}")
    path = os.path.join(r_dir, package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(out) + "\n")

# Kotlin sources that compile: everything under src/main/java but the pom's excludes.
pom = open(os.path.join(base, "pom.xml")).read()
block = pom.split("<!-- EXCLUDES-BEGIN -->")[1].split("<!-- EXCLUDES-END -->")[0]
excluded = set(re.findall(r"<exclude>([^<]+)</exclude>", block))
kt_dir = os.path.join(target, "kotlin-src")
shutil.rmtree(kt_dir, ignore_errors=True)
src = os.path.join(base, "src/main/java")
for root, _, files in os.walk(src):
    for name in files:
        rel = os.path.relpath(os.path.join(root, name), src).replace(os.sep, "/")
        if name.endswith(".kt") and rel not in excluded:
            os.makedirs(os.path.join(kt_dir, os.path.dirname(rel)), exist_ok=True)
            shutil.copy(os.path.join(src, rel), os.path.join(kt_dir, rel))
os.makedirs(kt_dir, exist_ok=True)
