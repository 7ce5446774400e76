# Stand-in for gmc.py (GMC), the proprietary map converter that the process pdo runs before the
# A2L merge:  gmc.py -i <linker map> -o <converted map> -c <compiler>
# It reads the symbols and their addresses from the linker map of the compiler (GCC: the memory
# map of GNU ld) and writes one line "<symbol> <address>" for each to the converted map.
import argparse
import re
import sys

parser = argparse.ArgumentParser()
parser.add_argument("-i", required=True)
parser.add_argument("-o", required=True)
parser.add_argument("-c", required=True)
args = parser.parse_args()
if args.c != "GCC":
    sys.exit("gmc: no map format for compiler " + args.c)

# in the memory map, a symbol line holds only the address and the name
symbol_line = re.compile(r"^\s+0x([0-9a-fA-F]+)\s+([A-Za-z_][\w$.]*)\s*$")
symbols = {}
in_memory_map = False
with open(args.i) as linker_map:
    for line in linker_map:
        in_memory_map = in_memory_map or line.startswith("Linker script and memory map")
        match = symbol_line.match(line) if in_memory_map else None
        if match:
            symbols[match.group(2)] = int(match.group(1), 16)
if not symbols:
    sys.exit("gmc: no symbols in " + args.i)
with open(args.o, "w") as converted:
    for name, address in sorted(symbols.items()):
        converted.write("%s 0x%08X\n" % (name, address))
print("gmc: %d symbols of %s written to %s" % (len(symbols), args.i, args.o))
