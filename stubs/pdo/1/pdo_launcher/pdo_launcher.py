# Stand-in for pdo_launcher.py of PDO, the proprietary generator of software (SDL) and calibration
# (A2L) descriptions that the process pdo runs:
#   pdo_launcher.py -config_path <launcher_config.cfg> -scan_mode -c <compiler config>
#   pdo_launcher.py -config_path <launcher_config.cfg> -merge_mode sdl2.0|asap2 --config <filter>
# The scan finds the global variables of each C source in the scan list and writes them, with the
# size of their type from the compiler config ("<type> = <bytes>" lines), to <dat_out>/<source>.dat.
# The merge reads the .dat of each source in the merge list, keeps the variables that a name
# pattern of the filter file matches, adds their addresses from the converted map of GMC (which
# the A2L needs; the SDL shows "-" without it) and writes <a2l_sdl_out>/<target>.sdl or .a2l, one
# variable a line. Paths "./x" in the config are relative to $PROJ_PATH.
import argparse
import fnmatch
import os
import re
import sys

parser = argparse.ArgumentParser()
parser.add_argument("-config_path", required=True)
parser.add_argument("-scan_mode", action="store_true")
parser.add_argument("-c")
parser.add_argument("-merge_mode", choices=["sdl2.0", "asap2"])
parser.add_argument("--config")
args = parser.parse_args()


def path(value):
    return os.path.normpath(os.path.join(os.environ["PROJ_PATH"], value) if value.startswith("./") else value)


config = {}
with open(args.config_path) as f:
    for line in f:
        if " = " in line:
            key, value = line.split(" = ", 1)
            config[key.strip()] = path(value.strip())


def sources(list_key):
    with open(config[list_key]) as f:
        return [line.strip() for line in f if line.strip()]


def dat_file(source):
    return os.path.join(config["dat_out"], os.path.normpath(source) + ".dat")


def pairs(file_name, separator=None):
    with open(file_name) as f:
        return [line.split(separator, 1) for line in f if line.strip() and not line.startswith("#")]


def global_variables(text, sizes):
    """(name, type, size) of each file-scope variable definition with external linkage."""
    text = re.sub(r"/\*.*?\*/|//[^\n]*|\"(\\.|[^\"\\])*\"|'(\\.|[^'\\])*'", " ", text, flags=re.S)
    text = re.sub(r"^\s*#.*?(?<!\\)$", " ", text, flags=re.M | re.S)
    statement, depth, found = "", 0, []
    for char in text:
        if char == "{":
            depth += 1
        elif char == "}":
            depth -= 1
            # the end of a function body ends its definition
            if depth == 0 and "(" in statement and "=" not in statement:
                statement = ""
            elif depth == 0:
                statement += "{}"
        elif depth == 0 and char == ";":
            words = statement.split()
            if words and words[0] not in ("typedef", "extern", "static") and "(" not in statement:
                found.extend(declarators(statement, sizes))
            statement = ""
        elif depth == 0:
            statement += char
    return found


def declarators(statement, sizes):
    parts = [re.sub(r"=.*", "", part, flags=re.S).strip() for part in statement.split(",")]
    match = re.match(r"(.*?)([*\s]*)([A-Za-z_]\w*)\s*(\[\s*(\d*)\s*\])?$", parts[0], re.S)
    if not match or not match.group(1).strip():
        return []
    base = [w for w in match.group(1).split() if w not in ("const", "volatile", "register", "signed", "unsigned")]
    type_name = " ".join(match.group(1).split())
    found = []
    for part in [match.group(2) + match.group(3) + (match.group(4) or "")] + parts[1:]:
        decl = re.match(r"([*\s]*)([A-Za-z_]\w*)\s*(\[\s*(\d*)\s*\])?$", part)
        if decl:
            size = sizes.get("pointer" if "*" in decl.group(1) else (base[-1] if base else "int"))
            if size is not None and decl.group(4):
                size *= int(decl.group(4))
            found.append((decl.group(2), type_name + decl.group(1).strip() + (decl.group(3) or ""),
                          "?" if size is None else str(size)))
    return found


if args.scan_mode:
    sizes = dict((k.strip(), int(v)) for k, v in pairs(args.c, "="))
    for source in sources("scan_list"):
        with open(path(source)) as f:
            found = global_variables(f.read(), sizes)
        os.makedirs(os.path.dirname(dat_file(source)), exist_ok=True)
        with open(dat_file(source), "w") as dat:
            dat.writelines("%s %s %s\n" % (name, size, type_name) for name, type_name, size in found)
        print("pdo scan: %s: %d global variables" % (source, len(found)))
elif args.merge_mode:
    patterns = [line.strip() for line in open(args.config) if line.strip() and not line.startswith("#")]
    converted_map = config["converted_map_file"]
    addresses = dict(pairs(converted_map)) if os.path.exists(converted_map) else {}
    variables = []
    for source in sources("merge_list"):
        if not os.path.exists(dat_file(source)):
            sys.exit("pdo: %s was not scanned" % source)
        for name, size, type_name in (line.split(None, 2) for line in open(dat_file(source))):
            if any(fnmatch.fnmatchcase(name, p) for p in patterns):
                if args.merge_mode == "asap2" and name not in addresses:
                    sys.exit("pdo: no address of %s in %s" % (name, converted_map))
                address = addresses.get(name, "-").strip()
                variables.append((name, address, size, type_name.strip(), os.path.normpath(source)))
    target = os.path.basename(converted_map)[:-len("_pdo.map")]
    sdl = args.merge_mode == "sdl2.0"
    extension, columns = (".sdl", "name address size source type") if sdl else (".a2l", "name address size type")
    out = os.path.join(config["a2l_sdl_out"], target + extension)
    with open(out, "w") as f:
        f.write("# %s %s: %s\n" % (target, args.merge_mode, columns))
        for name, address, size, type_name, source in sorted(variables):
            f.write(" ".join((name, address, size, source, type_name) if sdl else (name, address, size, type_name)) + "\n")
    print("pdo merge: %d variables written to %s" % (len(variables), out))
else:
    sys.exit("pdo: give -scan_mode or -merge_mode")
