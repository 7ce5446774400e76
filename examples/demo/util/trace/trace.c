/* Compiled only with the variant "trace" of util.cbd, which demo.tdcl selects. */
int util_trace_level(void)
{
    return 1;
}
