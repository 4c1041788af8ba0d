/* JNI library "fft" for com.callelin.fft.FFT: in-place radix-2 FFT with a shared twiddle table. */
#include <jni.h>
#include <math.h>

#ifndef M_PI
#define M_PI 3.14159265358979323846
#endif

#define MAX_BUF_SIZE 16384

/* wk_cos[k] = cos(2*pi*k/MAX_BUF_SIZE), wk_sin[k] = sin(2*pi*k/MAX_BUF_SIZE), k < MAX_BUF_SIZE/2 */
static float wk_cos[MAX_BUF_SIZE / 2];
static float wk_sin[MAX_BUF_SIZE / 2];
static int wk_ready = 0;

static void init_table(void) {
    int k;
    if (wk_ready)
        return;
    for (k = 0; k < MAX_BUF_SIZE / 2; k++) {
        double a = 2.0 * M_PI * k / MAX_BUF_SIZE;
        wk_cos[k] = (float) cos(a);
        wk_sin[k] = (float) sin(a);
    }
    wk_ready = 1;
}

static void throw_arg(JNIEnv *env, const char *msg) {
    jclass c = (*env)->FindClass(env, "java/lang/IllegalArgumentException");
    if (c != NULL)
        (*env)->ThrowNew(env, c, msg);
}

/* Checks data = {re, im} of equal length; returns that length, or -1 with an exception set. */
static jint check_pair(JNIEnv *env, jobjectArray data, jfloatArray *re, jfloatArray *im) {
    jint n;
    if (data == NULL || (*env)->GetArrayLength(env, data) < 2) {
        throw_arg(env, "data must be float[2][n]");
        return -1;
    }
    *re = (jfloatArray) (*env)->GetObjectArrayElement(env, data, 0);
    *im = (jfloatArray) (*env)->GetObjectArrayElement(env, data, 1);
    if (*re == NULL || *im == NULL) {
        throw_arg(env, "data[0] and data[1] must not be null");
        return -1;
    }
    n = (*env)->GetArrayLength(env, *re);
    if ((*env)->GetArrayLength(env, *im) != n) {
        throw_arg(env, "data[0] and data[1] differ in length");
        return -1;
    }
    return n;
}

/* Forward transform X[k] = sum x[j] * exp(-2*pi*i*j*k/n), n a power of two <= MAX_BUF_SIZE. */
static void fft_run(float *re, float *im, int n) {
    int i, j, len, half, step, k;
    for (i = 1, j = 0; i < n; i++) {
        int bit = n >> 1;
        for (; j & bit; bit >>= 1)
            j ^= bit;
        j |= bit;
        if (i < j) {
            float t = re[i]; re[i] = re[j]; re[j] = t;
            t = im[i]; im[i] = im[j]; im[j] = t;
        }
    }
    for (len = 2; len <= n; len <<= 1) {
        half = len >> 1;
        step = MAX_BUF_SIZE / len;
        for (i = 0; i < n; i += len) {
            for (k = 0; k < half; k++) {
                float wr = wk_cos[k * step], wi = -wk_sin[k * step];
                int a = i + k, b = a + half;
                float tr = re[b] * wr - im[b] * wi;
                float ti = re[b] * wi + im[b] * wr;
                re[b] = re[a] - tr; im[b] = im[a] - ti;
                re[a] += tr; im[a] += ti;
            }
        }
    }
}

JNIEXPORT void JNICALL Java_com_callelin_fft_FFT_initWkTable(JNIEnv *env, jclass cls) {
    (void) env; (void) cls;
    init_table();
}

JNIEXPORT jint JNICALL Java_com_callelin_fft_FFT_getMaxBufSize(JNIEnv *env, jclass cls) {
    (void) env; (void) cls;
    return MAX_BUF_SIZE;
}

JNIEXPORT void JNICALL Java_com_callelin_fft_FFT_fft(JNIEnv *env, jclass cls, jobjectArray data) {
    jfloatArray reArr, imArr;
    jfloat *re, *im;
    jint n = check_pair(env, data, &reArr, &imArr);
    (void) cls;
    if (n < 0)
        return;
    if (n == 0 || n > MAX_BUF_SIZE || (n & (n - 1)) != 0) {
        throw_arg(env, "length must be a power of two up to getMaxBufSize()");
        return;
    }
    re = (*env)->GetFloatArrayElements(env, reArr, NULL);
    im = (*env)->GetFloatArrayElements(env, imArr, NULL);
    if (re != NULL && im != NULL)
        fft_run(re, im, n);
    if (im != NULL)
        (*env)->ReleaseFloatArrayElements(env, imArr, im, 0);
    if (re != NULL)
        (*env)->ReleaseFloatArrayElements(env, reArr, re, 0);
}

/* energy: data[0][k] = re[k]^2 + im[k]^2 in place over all n bins; data[1] is left as it was. */
JNIEXPORT void JNICALL Java_com_callelin_fft_FFT_energy(JNIEnv *env, jclass cls, jobjectArray data) {
    jfloatArray reArr, imArr;
    jfloat *re, *im;
    jint n = check_pair(env, data, &reArr, &imArr), k;
    (void) cls;
    if (n < 0)
        return;
    re = (*env)->GetFloatArrayElements(env, reArr, NULL);
    im = (*env)->GetFloatArrayElements(env, imArr, NULL);
    if (re != NULL && im != NULL)
        for (k = 0; k < n; k++)
            re[k] = re[k] * re[k] + im[k] * im[k];
    if (im != NULL)
        (*env)->ReleaseFloatArrayElements(env, imArr, im, JNI_ABORT);
    if (re != NULL)
        (*env)->ReleaseFloatArrayElements(env, reArr, re, 0);
}
