#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins the resource numbers that unnamed/*Ids.java give.

All ids (with an <item type="id"> definition each), styles and menus are pinned; strings and
drawables only where a file of the build (target/build-sources) reads them, since each pinned one
must be defined. Run after `mvn generate-sources` whenever a file that reads new ones joins.
"""
import os
import re

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
HOLDERS = os.path.join(ROOT, "src/main/java/unnamed")
FIELD = re.compile(r"public static int (\w+) = (-?\d+);")


def fields(name):
    with open(os.path.join(HOLDERS, name), encoding="utf-8") as f:
        return FIELD.findall(f.read())


def used_names(holder_names):
    text = []
    for folder, _, files in os.walk(os.path.join(ROOT, "target/build-sources")):
        for name in files:
            with open(os.path.join(folder, name), encoding="utf-8") as f:
                text.append(f.read())
    text = "\n".join(text)
    pattern = r"\b(?:%s)\.(\w+)" % "|".join(holder_names)
    return set(re.findall(pattern, text))


def main():
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             "<!-- Written by build/gen_public.py from unnamed/*Ids.java; do not edit by hand. -->",
             "<resources>"]
    ids = fields("ResourceIds.java")
    for name, value in ids:
        lines.append('    <item type="id" name="%s"/>' % name)
    for name, value in ids:
        lines.append('    <public type="id" name="%s" id="0x%08x"/>' % (name, int(value)))
    for name, value in fields("StyleIds.java"):
        lines.append('    <public type="style" name="%s" id="0x%08x"/>' % (name.replace("_", "."), int(value)))
    for name, value in fields("MenuResources.java"):
        lines.append('    <public type="menu" name="%s" id="0x%08x"/>' % (name, int(value)))
    strings = used_names(["StringResourceIds", "StringRes", r"R\.string"])
    for name, value in fields("StringResourceIds.java"):
        if name in strings:
            lines.append('    <public type="string" name="%s" id="0x%08x"/>' % (name, int(value)))
    drawables = used_names(["DrawableIds", "IconRes", "DrawableResourceIds", r"R\.drawable"])
    for name, value in fields("DrawableIds.java"):
        if name in drawables:
            lines.append('    <public type="drawable" name="%s" id="0x%08x"/>' % (name, int(value)))
    lines.append("</resources>")
    with open(os.path.join(ROOT, "src/main/res/values/public.xml"), "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


if __name__ == "__main__":
    main()
