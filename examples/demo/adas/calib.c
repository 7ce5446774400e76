/* Calibration values of the adas component; the pdo rule lists its global variables. */
int adas_gain = 3;
short adas_limit = 120;
unsigned char adas_mode;
static int adas_calls;

int adas_scale(int value)
{
    adas_calls++;
    return value * adas_gain;
}
