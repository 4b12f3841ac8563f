#!/usr/bin/env python3
"""Build step run by Maven (maven-antrun-plugin) in generate-sources.

1. Unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes.jar and
   libs/*.jar go into target/classes, so kotlinc, javac and Surefire see them.
2. Copies each AAR's res/ to target/aar-res/, rewritten into what aapt (v1) and the framework
   given with -I (API 29) accept.
3. Runs aapt: R.java for the app, for `unnamed` and for every library package with resources
   (target/generated-sources/r), and target/resources.ap_ for Robolectric.
4. Lays the sources that join the build in target/build-sources (links to src/main/java), leaving
   out those that build/sources-excluded.txt names.

Usage: python3 build/prepare.py <framework-res.apk>
"""
import fnmatch
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
APP_PACKAGE = "com.telvetor.zyxelone"
EXTRA_APP_PACKAGES = ["unnamed"]
# Resource folders for API levels the framework given to aapt lacks.
NEWEST_API = 29


def unpack_aars():
    classes = os.path.join(TARGET, "classes")
    res_root = os.path.join(TARGET, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    aar_dir = os.path.join(TARGET, "aars")
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith(".aar"):
            continue
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    unpack_jar(aar.read(entry), classes)
            res = [e for e in aar.namelist() if e.startswith("res/") and not e.endswith("/")]
            if res:
                out = os.path.join(res_root, name[:-4])
                for entry in res:
                    write_resource(out, entry[4:], aar.read(entry))
                res_dirs.append(out)
            if "R.txt" in aar.namelist() and aar.read("R.txt").strip():
                manifest = aar.read("AndroidManifest.xml").decode("utf-8")
                packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    return res_dirs, packages


def unpack_jar(data, classes):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith("/") or entry.endswith("module-info.class"):
                continue
            if entry.startswith("META-INF/") and not entry.endswith(".kotlin_module"):
                continue
            path = os.path.join(classes, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(jar.read(entry))


def api_level(folder):
    match = re.search(r"-v(\d+)(-|$)", folder)
    return int(match.group(1)) if match else 0


def write_resource(out, relative, data):
    folder = relative.split("/")[0]
    if api_level(folder) > NEWEST_API:
        return
    path = os.path.join(out, relative)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    if relative.endswith(".xml"):
        data = rewrite_xml(folder, data.decode("utf-8")).encode("utf-8")
    with open(path, "wb") as f:
        f.write(data)


MACROS = {}


def rewrite_xml(folder, text):
    """Newer resource syntax, rewritten for aapt v1 and an API 29 framework."""
    if folder.startswith("values"):
        text = re.sub(r"<id name=(\"[^\"]+\")\s*/>", r'<item type="id" name=\1/>', text)
        text = re.sub(r"<id name=(\"[^\"]+\")>\s*</id>", r'<item type="id" name=\1/>', text)
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            MACROS[name] = value
        text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                      r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
        text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
        text = dedupe_styleable_attrs(text)
    else:
        text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
    # The styleable keeps an entry of that name (core's ColorStateListInflaterCompat reads the
    # index R.styleable.ColorStateListItem_android_lStar); it never holds a value.
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r'<item name="android:lStar">[^<]*</item>', "", text)
    return text


def dedupe_styleable_attrs(text):
    def one(match):
        seen = set()

        def keep(attr):
            name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
            if name in seen:
                return ""
            seen.add(name)
            return attr.group(0)
        return re.sub(r"<attr name=\"[^\"]+\"[^>]*?(/>|>.*?</attr>)", keep, match.group(0), flags=re.S)
    return re.sub(r"<declare-styleable.*?</declare-styleable>", one, text, flags=re.S)


def expand_macros(res_dirs):
    if not MACROS:
        return
    for res in res_dirs:
        for folder, _, files in os.walk(res):
            for name in files:
                if not name.endswith(".xml"):
                    continue
                path = os.path.join(folder, name)
                with open(path, encoding="utf-8") as f:
                    text = f.read()
                new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: MACROS.get(m.group(1), m.group(0)), text)
                if new != text:
                    with open(path, "w", encoding="utf-8") as f:
                        f.write(new)


def run_aapt(framework, res_dirs, packages):
    r_dir = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
               "-S", os.path.join(ROOT, "src/main/res")]
    for res in res_dirs:
        command += ["-S", res]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        command += ["-A", assets]
    extra = [p for p in packages + EXTRA_APP_PACKAGES if p != APP_PACKAGE]
    command += ["-I", framework, "-J", r_dir, "-F", os.path.join(TARGET, "resources.ap_"),
                "--extra-packages", ":".join(sorted(set(extra)))]
    subprocess.run(command, check=True)


def lay_sources():
    """target/build-sources: links to every source file except those build/sources-excluded.txt names.

    A line starting with '!' takes files back in that an earlier pattern left out."""
    patterns = []
    with open(os.path.join(ROOT, "build/sources-excluded.txt"), encoding="utf-8") as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                patterns.append(line)
    src = os.path.join(ROOT, "src/main/java")
    out = os.path.join(TARGET, "build-sources")
    shutil.rmtree(out, ignore_errors=True)
    for folder, _, files in os.walk(src):
        for name in files:
            relative = os.path.relpath(os.path.join(folder, name), src)
            excluded = False
            for pattern in patterns:
                if pattern.startswith("!"):
                    excluded = excluded and not fnmatch.fnmatch(relative, pattern[1:])
                elif fnmatch.fnmatch(relative, pattern):
                    excluded = True
            if excluded:
                continue
            link = os.path.join(out, relative)
            os.makedirs(os.path.dirname(link), exist_ok=True)
            os.symlink(os.path.join(folder, name), link)


def main():
    res_dirs, packages = unpack_aars()
    expand_macros(res_dirs)
    run_aapt(sys.argv[1], res_dirs, packages)
    lay_sources()


if __name__ == "__main__":
    main()
