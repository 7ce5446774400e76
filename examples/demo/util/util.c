#include "util.h"

int util_multiply(int a, int b)
{
    return a * b;
}
