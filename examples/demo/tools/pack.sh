# Process pack (custom_dep_git): lists the checksum of each input file copied into in/.
mkdir -p out
cd in && find . -type f | sort | xargs cksum > ../out/sources.txt
