#!/usr/bin/env python3
"""Android resource step of the Maven build (no Gradle, no Android SDK here).

Run by exec-maven-plugin in generate-sources, after copy-dependencies put the AARs in target/aar:
 1. unpacks each AAR; its classes go to target/classes (SmartRefreshLayout's old android.support
    references are renamed to the AndroidX classes in the class files);
 2. copies the libraries' res/ with the fixes Debian's aapt (v1) needs;
 3. pins every id of the hand-written R.java files through a public.xml made from them;
 4. runs aapt, then swaps the anim (0x01) and attr (0x03) type ids back in the compiled output,
    since aapt v1 insists that attr is type 0x01;
 5. fails when an id of the hand-written R.java files differs from the compiled table;
 6. writes the R classes of the other packages (libraries, com.ralmetor.onenet) with the final ids
    and Robolectric's test_config.properties.
"""
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

BASE, TARGET, ANDROID_ALL = sys.argv[1], sys.argv[2], sys.argv[3]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.ralmetor.atuman"
HAND_WRITTEN_R = {
    "com.ralmetor.atuman": "src/main/java/com/ralmetor/atuman/R.java",
    "androidx.coordinatorlayout": "src/main/java/androidx/coordinatorlayout/R.java",
    "androidx.recyclerview": "src/main/java/androidx/recyclerview/R.java",
}
# package whose R is made from the app's own resources with this name prefix
EXTRA_R = {"com.ralmetor.onenet": "one_net_"}
SUPPORT_TO_ANDROIDX = [
    (b"android/support/annotation/", b"androidx/annotation/"),
    (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
    (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
    (b"android/support/v4/app/", b"androidx/fragment/app/"),
    (b"android/support/v4/content/", b"androidx/core/content/"),
    (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
    (b"android/support/v4/view/", b"androidx/core/view/"),
    (b"android/support/v4/widget/", b"androidx/core/widget/"),
    (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
]
ANIM, ATTR = 0x01, 0x03


def read(path):
    with open(path, encoding="utf-8") as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


# ---------------------------------------------------------------- 1. AARs and their classes

def remap_class(data):
    """Rewrites the UTF8 constants of a class file (the only place class names live)."""
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old, new)
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            size = sizes[tag]
            out.append(data[pos:pos + 1 + size])
            pos += 1 + size
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out)


def unpack_aars():
    aar_dir = os.path.join(TARGET, "aar")
    classes = os.path.join(TARGET, "classes")
    libraries = []
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith(".aar"):
            continue
        out = os.path.join(aar_dir, name[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
                z.extractall(out)
        remap = name.startswith("refresh-")
        jars = [os.path.join(out, "classes.jar")]
        libs = os.path.join(out, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for entry in z.infolist():
                    if entry.is_dir() or entry.filename.endswith("MANIFEST.MF"):
                        continue
                    data = z.read(entry)
                    if remap and entry.filename.endswith(".class"):
                        data = remap_class(data)
                    dest = os.path.join(classes, entry.filename)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    with open(dest, "wb") as f:
                        f.write(data)
        package = re.search(r'package="([^"]+)"', read(os.path.join(out, "AndroidManifest.xml"))).group(1)
        libraries.append((out, package))
    return libraries


# ---------------------------------------------------------------- 2. library res/ for aapt v1

def framework_attrs():
    """The attrs aapt's framework-res knows, and the ids of all of android-all's (for styleables)."""
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    known = set(re.findall(r"spec resource 0x[0-9a-f]+ android:attr/(\w+)", dump))
    constants = subprocess.run(["javap", "-constants", "-classpath", ANDROID_ALL, "android.R$attr"],
                               capture_output=True, text=True).stdout
    return known, {m.group(1): int(m.group(2)) for m in re.finditer(r"int (\w+) = (\d+);", constants)}


def fix_library_res(libraries, fw_attrs):
    macros = {}
    for out, _ in libraries:
        for root, _, files in os.walk(os.path.join(out, "res")):
            for f in files:
                if f.endswith(".xml") and "/values" in root:
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', read(os.path.join(root, f))):
                        macros[m.group(1)] = m.group(2).strip()

    def expand(text):
        while "@macro/" in text:
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
        return text

    def missing_attr(name):
        return name not in fw_attrs[0]

    dirs = []
    for out, _ in libraries:
        res = os.path.join(out, "res")
        if not os.path.isdir(res):
            continue
        fixed = os.path.join(TARGET, "res", os.path.basename(out))
        if os.path.isdir(fixed):
            shutil.rmtree(fixed)
        for root, _, files in os.walk(res):
            for f in files:
                src = os.path.join(root, f)
                dest = os.path.join(fixed, os.path.relpath(src, res))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                if not f.endswith(".xml"):
                    shutil.copy(src, dest)
                    continue
                text = expand(re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", read(src)))
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                text = re.sub(r'<attr [^>]*name="android:[^>]*>',
                              lambda m: re.sub(r' format="[^"]*"', "", m.group(0)), text)
                text = re.sub(r'\s*<attr name="android:(\w+)"[^>]*/>',
                              lambda m: "" if missing_attr(m.group(1)) else m.group(0), text)
                text = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>',
                              lambda m: "" if missing_attr(m.group(1)) else m.group(0), text)
                text = re.sub(r'\s+android:(\w+)="[^"]*"',
                              lambda m: "" if missing_attr(m.group(1)) else m.group(0), text)
                write(dest, text)
        if os.path.isdir(fixed):
            dirs.append(fixed)
    return dirs


# ---------------------------------------------------------------- 3. ids pinned by the hand-written R

def parse_r(path):
    """{(type, field): value} and {styleable: [ids]} of a hand-written R.java."""
    text = read(os.path.join(BASE, path))
    values, arrays = {}, {}
    for block in re.finditer(r"class (\w+) \{(.*?)private \1\(\)", text, re.S):
        kind, body = block.group(1), block.group(2)
        if kind == "styleable":
            for m in re.finditer(r"int\[\] (\w+) = \{([^}]*)\}", body):
                arrays[m.group(1)] = [int(v) for v in re.findall(r"\d+", m.group(2))]
            continue
        for m in re.finditer(r"int (\w+) = (\d+);", body):
            values[(kind, m.group(1))] = int(m.group(2))
    return values, arrays


def swap_type(value):
    if value >> 24 == 0x7F and (value >> 16) & 0xFF in (ANIM, ATTR):
        t = (value >> 16) & 0xFF
        return (value & 0xFF00FFFF) | ((ATTR if t == ANIM else ANIM) << 16)
    return value


def write_pins(all_dirs, app_res, pinned):
    styles, referenced_ids = {}, set()
    for d in all_dirs:
        for root, _, files in os.walk(d):
            for f in files:
                if not f.endswith(".xml"):
                    continue
                text = read(os.path.join(root, f))
                for m in re.finditer(r'<style name="([^"]+)"', text):
                    styles[m.group(1).replace(".", "_")] = m.group(1)
                referenced_ids.update(re.findall(r"@\+?id/([\w.]+)", text))
    lines = []
    for (kind, field), value in sorted(pinned.items(), key=lambda kv: kv[1]):
        name = styles.get(field, field) if kind == "style" else field
        lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, swap_type(value)))
        if kind == "id":
            referenced_ids.add(field)
    write(os.path.join(app_res, "values", "public.xml"),
          "<resources>\n" + "\n".join(lines) + "\n</resources>\n")
    ids_dir = os.path.join(TARGET, "res", "_ids")
    write(os.path.join(ids_dir, "values", "ids.xml"), "<resources>\n" + "".join(
        '    <item type="id" name="%s"/>\n' % i for i in sorted(referenced_ids)) + "</resources>\n")
    return ids_dir


# ---------------------------------------------------------------- 4. swapping anim and attr back

def u16(b, o):
    return struct.unpack_from("<H", b, o)[0]


def u32(b, o):
    return struct.unpack_from("<I", b, o)[0]


def swap_at(b, o):
    struct.pack_into("<I", b, o, swap_type(u32(b, o)))


def swap_value(b, o):
    """A Res_value at o: references and attribute references get swapped."""
    if b[o + 3] in (0x01, 0x02, 0x07, 0x08):
        swap_at(b, o + 4)


def swap_table(data):
    b = bytearray(data)
    pos = u16(b, 2)
    while pos < len(b):
        ctype, hsize, size = u16(b, pos), u16(b, pos + 2), u32(b, pos + 4)
        if ctype == 0x0200:
            type_strings = pos + u32(b, pos + 8 + 4 + 256)
            offsets = type_strings + u16(b, type_strings + 2)
            first, third = u32(b, offsets), u32(b, offsets + 8)
            struct.pack_into("<II", b, offsets, third, u32(b, offsets + 4))
            struct.pack_into("<I", b, offsets + 8, first)
            sub = pos + hsize
            while sub < pos + size:
                stype, shsize, ssize = u16(b, sub), u16(b, sub + 2), u32(b, sub + 4)
                if stype in (0x0201, 0x0202) and b[sub + 8] in (ANIM, ATTR):
                    b[sub + 8] = ATTR if b[sub + 8] == ANIM else ANIM
                if stype == 0x0201:
                    count, start = u32(b, sub + 12), u32(b, sub + 16)
                    for i in range(count):
                        off = u32(b, sub + shsize + 4 * i)
                        if off == 0xFFFFFFFF:
                            continue
                        entry = sub + start + off
                        esize, eflags = u16(b, entry), u16(b, entry + 2)
                        if eflags & 0x0001:
                            swap_at(b, entry + 8)
                            m = entry + esize
                            for _ in range(u32(b, entry + 12)):
                                swap_at(b, m)
                                swap_value(b, m + 4)
                                m += 12
                        else:
                            swap_value(b, entry + esize)
                sub += ssize
        pos += size
    return bytes(b)


def swap_xml(data):
    b = bytearray(data)
    pos = u16(b, 2)
    while pos < len(b):
        ctype, hsize, size = u16(b, pos), u16(b, pos + 2), u32(b, pos + 4)
        if ctype == 0x0180:
            for o in range(pos + hsize, pos + size, 4):
                swap_at(b, o)
        elif ctype == 0x0102:
            ext = pos + hsize
            start, asize, count = u16(b, ext + 8), u16(b, ext + 10), u16(b, ext + 12)
            for i in range(count):
                swap_value(b, ext + start + i * asize + 12)
        elif ctype == 0x0104:
            swap_value(b, pos + hsize + 4)
        pos += size
    return bytes(b)


def swap_apk(path):
    tmp = path + ".tmp"
    with zipfile.ZipFile(path) as src, zipfile.ZipFile(tmp, "w") as dst:
        for info in src.infolist():
            data = src.read(info)
            if info.filename == "resources.arsc":
                data = swap_table(data)
            elif info.filename.endswith(".xml"):
                data = swap_xml(data)
            dst.writestr(info, data)
    os.replace(tmp, path)


# ---------------------------------------------------------------- 5, 6. checks and R classes

def read_symbols(path):
    """{(type, name): id} of aapt's R.txt, after the swap."""
    symbols = {}
    for line in read(path).splitlines():
        parts = line.split(" ", 3)
        if parts[0] == "int" and parts[1] != "styleable":
            symbols[(parts[1], parts[2])] = swap_type(int(parts[3], 16))
    return symbols


def check_pins(symbols, fw_attrs):
    errors = []
    for package, path in HAND_WRITTEN_R.items():
        values, arrays = parse_r(path)
        for (kind, field), value in values.items():
            if symbols.get((kind, field)) != value:
                errors.append("%s.R.%s.%s = %d, table has %s" % (package, kind, field, value,
                                                                 symbols.get((kind, field))))
        for name, ids in arrays.items():
            if ids != sorted(ids):
                errors.append("%s.R.styleable.%s is not sorted" % (package, name))
    if errors:
        sys.exit("R ids differ from the compiled resources:\n  " + "\n  ".join(errors))


def library_r(package, rtxt, symbols, fw_attrs):
    classes, lines = {}, read(rtxt).splitlines()
    i = 0
    while i < len(lines):
        parts = lines[i].split(" ")
        i += 1
        if len(parts) < 4:
            continue
        if parts[1] == "styleable" and parts[0] == "int[]":
            name, attrs = parts[2], []
            while i < len(lines) and lines[i].startswith("int styleable %s_" % name):
                attrs.append(lines[i].split(" ")[2][len(name) + 1:])
                i += 1
            # attrs that no library here declares (R.txt made against newer versions) are left out
            attrs = [a for a in attrs if a.startswith("android_") or ("attr", a) in symbols]
            ids = [fw_attrs[1][a[8:]] if a.startswith("android_") else symbols[("attr", a)] for a in attrs]
            order = sorted(range(len(ids)), key=lambda k: ids[k])
            body = classes.setdefault("styleable", [])
            body.append("public static final int[] %s = {%s};" % (
                name, ", ".join("0x%08x" % ids[k] for k in order)))
            for index, k in enumerate(order):
                body.append("public static final int %s_%s = %d;" % (name, attrs[k], index))
        elif parts[0] == "int" and (parts[1], parts[2]) in symbols:
            classes.setdefault(parts[1], []).append(
                "public static final int %s = 0x%08x;" % (parts[2], symbols[(parts[1], parts[2])]))
    return r_class(package, classes)


def r_class(package, classes):
    out = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(classes):
        out.append("    public static final class %s {" % kind)
        out += ["        " + line for line in classes[kind]]
        out.append("    }")
    out.append("}")
    return "\n".join(out) + "\n"


def main():
    libraries = unpack_aars()
    fw_attrs = framework_attrs()
    library_dirs = fix_library_res(libraries, fw_attrs)
    app_res = os.path.join(TARGET, "res", "_app")
    if os.path.isdir(app_res):
        shutil.rmtree(app_res)
    shutil.copytree(os.path.join(BASE, "src/main/res"), app_res)
    pinned = {}
    for path in HAND_WRITTEN_R.values():
        pinned.update(parse_r(path)[0])
    ids_dir = write_pins([app_res] + library_dirs, app_res, pinned)

    out = os.path.join(TARGET, "aapt")
    os.makedirs(out, exist_ok=True)
    apk = os.path.join(TARGET, "resources.ap_")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--max-res-version", "29",
               "--non-constant-id", "--no-version-vectors", "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"),
               "-I", FRAMEWORK, "-S", app_res, "-S", ids_dir]
    for d in library_dirs:
        command += ["-S", d]
    command += ["-J", out, "--output-text-symbols", out, "-F", apk]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit("aapt failed:\n" + result.stderr[-20000:])
    swap_apk(apk)
    symbols = read_symbols(os.path.join(out, "R.txt"))
    check_pins(symbols, fw_attrs)

    generated = os.path.join(TARGET, "generated-sources", "r")
    if os.path.isdir(generated):
        shutil.rmtree(generated)
    for folder, package in libraries:
        rtxt = os.path.join(folder, "R.txt")
        if package in HAND_WRITTEN_R or not os.path.exists(rtxt) or not read(rtxt).strip():
            continue
        write(os.path.join(generated, package.replace(".", "/"), "R.java"),
              library_r(package, rtxt, symbols, fw_attrs))
    for package, prefix in EXTRA_R.items():
        classes = {}
        for (kind, name), value in sorted(symbols.items()):
            if name.startswith(prefix):
                classes.setdefault(kind, []).append("public static final int %s = 0x%08x;" % (name, value))
        write(os.path.join(generated, package.replace(".", "/"), "R.java"), r_class(package, classes))

    write(os.path.join(TARGET, "test-classes", "com", "android", "tools", "test_config.properties"),
          "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (
              os.path.abspath(os.path.join(BASE, "src/main/AndroidManifest.xml")), os.path.abspath(apk),
              APP_PACKAGE))


if __name__ == "__main__":
    main()
