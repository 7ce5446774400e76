#ifndef UTIL_H
#define UTIL_H

int util_multiply(int a, int b);
int util_base(void);

#endif
