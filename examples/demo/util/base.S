/* int util_base(void): returns 6; assembled by the process assemble of the SConstruct. */
    .text
    .globl util_base
util_base:
#if defined(__x86_64__)
    movl $6, %eax
    ret
#elif defined(__aarch64__)
    mov w0, #6
    ret
#endif
    .section .note.GNU-stack,"",%progbits
