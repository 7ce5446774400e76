# Process gen (custom): writes a header with the target name and the build mode into the file $1.
mkdir -p "$(dirname "$1")"
printf '#define DEMO_TARGET "%s"\n#define DEMO_MODE "%s"\n' "$2" "$DEMO_MODE" > "$1"
