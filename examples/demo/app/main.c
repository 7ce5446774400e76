#include <stdio.h>
#include "util.h"

int main(void)
{
    printf("demo: 6 * 7 = %d\n", util_multiply(util_base(), 7));
    return 0;
}
