/*
 * Plain stand-in for the vision core's calibration systems (see standin.h):
 * StereoCalibrationModuleJNI and DepthSensorCalibrationModuleJNI. The rig is read from a plain-text
 * file of numbers named by a Java system property: the parameters (stereo), then the numbers of each
 * snapshot. Not part of the product.
 */
#include <string.h>

#include "standin.h"

#define SC(name) JNICALL Java_com_garritia_capture_calibration_swig_StereoCalibrationModuleJNI_##name
#define DSC(name) JNICALL Java_com_garritia_capture_calibration_swig_DepthSensorCalibrationModuleJNI_##name
#define STEREO_PARAMETERS 28

typedef struct {
  double parameters[STEREO_PARAMETERS];
  double *data; /* the snapshots' numbers */
  int n_data, per_snapshot, taken;
} Rig;

/* A rig read from the file that the system property names: n_parameters, then the snapshots. */
static jlong new_rig(JNIEnv *env, const char *property, int n_parameters, int per_snapshot)
{
  Rig *rig = calloc(1, sizeof *rig);
  rig->per_snapshot = per_snapshot;
  jclass system = (*env)->FindClass(env, "java/lang/System");
  jmethodID get_property = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
  char *file = standin_string(env, (*env)->CallStaticObjectMethod(env, system, get_property, (*env)->NewStringUTF(env, property)));
  FILE *in = file ? fopen(file, "r") : NULL;
  double value;
  for (int n = 0; in != NULL && fscanf(in, "%lf", &value) == 1; n++)
    if (n < n_parameters)
      rig->parameters[n] = value;
    else
      PUSH(rig->data, rig->n_data, value);
  if (in != NULL)
    fclose(in);
  free(file);
  return HANDLE(rig);
}

static void delete_rig(jlong handle)
{
  if (handle) {
    free(PTR(Rig, handle)->data);
    free(PTR(Rig, handle));
  }
}

static jboolean take_snapshot(jlong handle)
{
  Rig *rig = PTR(Rig, handle);
  if (rig == NULL || (rig->taken + 1) * rig->per_snapshot > rig->n_data)
    return JNI_FALSE;
  rig->taken++;
  return JNI_TRUE;
}

/* Snapshot index's numbers, NULL when it was not taken. */
static double *snapshot(jlong handle, jint index)
{
  Rig *rig = PTR(Rig, handle);
  return rig != NULL && index >= 0 && index < rig->taken ? rig->data + index * rig->per_snapshot : NULL;
}

/* Copies n numbers, or as many as the array holds, out to it or in from it. */
static void copy_out(JNIEnv *env, jdoubleArray to, const double *from, int n)
{
  jsize length = to ? (*env)->GetArrayLength(env, to) : 0;
  if (from != NULL && length > 0)
    (*env)->SetDoubleArrayRegion(env, to, 0, length < n ? length : n, from);
}

static void copy_in(JNIEnv *env, jdoubleArray from, double *to, int n)
{
  jsize length = from ? (*env)->GetArrayLength(env, from) : 0;
  if (length > 0)
    (*env)->GetDoubleArrayRegion(env, from, 0, length < n ? length : n, to);
}

JNIEXPORT jlong SC(new_1StereoCalibration)(JNIEnv *env, jclass cls, jint corners_x, jint corners_y, jint mode)
{
  return new_rig(env, "standin.stereo.data", STEREO_PARAMETERS, 4);
}

JNIEXPORT void SC(delete_1StereoCalibration)(JNIEnv *env, jclass cls, jlong handle) { delete_rig(handle); }

JNIEXPORT jint SC(StereoCalibration_1getParametersSize)(JNIEnv *env, jclass cls, jlong handle, jobject self)
{
  return handle ? STEREO_PARAMETERS : 0;
}

JNIEXPORT void SC(StereoCalibration_1getParameters)(JNIEnv *env, jclass cls, jlong handle, jobject self,
    jdoubleArray parameters)
{
  copy_out(env, parameters, handle ? PTR(Rig, handle)->parameters : NULL, STEREO_PARAMETERS);
}

JNIEXPORT jboolean SC(StereoCalibration_1takeSnapshot)(JNIEnv *env, jclass cls, jlong handle, jobject self)
{
  return take_snapshot(handle);
}

JNIEXPORT void SC(StereoCalibration_1getDatum)(JNIEnv *env, jclass cls, jlong handle, jobject self, jint index,
    jdoubleArray datum)
{
  copy_out(env, datum, snapshot(handle, index), 4);
}

static double dot(const double *a, const double *b) { return a[0] * b[0] + a[1] * b[1] + a[2] * b[2]; }

/* The viewing ray of pixel (u, v) under fx fy cx cy at intrinsics, at z = 1. */
static void ray(const double *intrinsics, double u, double v, double *direction)
{
  direction[0] = (u - intrinsics[2]) / intrinsics[0];
  direction[1] = (v - intrinsics[3]) / intrinsics[1];
  direction[2] = 1;
}

/*
 * The midpoint of the closest approach of the two viewing rays, in camera 1's coordinates, where a
 * point X1 in camera 1 is R X1 + T in camera 2.
 */
JNIEXPORT void SC(StereoCalibration_1getPoint)(JNIEnv *env, jclass cls, jlong handle, jobject self,
    jdoubleArray parameters, jdoubleArray datum, jdoubleArray point)
{
  double p[STEREO_PARAMETERS] = {0}, d[4] = {0}, d1[3], e2[3], d2[3], o2[3], w[3], result[3];
  copy_in(env, parameters, p, STEREO_PARAMETERS);
  copy_in(env, datum, d, 4);
  const double *R = p, *T = p + 9;
  ray(p + 12, d[0], d[1], d1);
  ray(p + 20, d[2], d[3], e2);
  /* Camera 2's ray in camera 1's coordinates: origin -R^T T, direction R^T e2. */
  for (int i = 0; i < 3; i++) {
    o2[i] = -(R[i] * T[0] + R[3 + i] * T[1] + R[6 + i] * T[2]);
    d2[i] = R[i] * e2[0] + R[3 + i] * e2[1] + R[6 + i] * e2[2];
    w[i] = -o2[i];
  }
  double a = dot(d1, d1), b = dot(d1, d2), c = dot(d2, d2), dw = dot(d1, w), ew = dot(d2, w);
  double s = (b * ew - c * dw) / (a * c - b * b), t = (a * ew - b * dw) / (a * c - b * b);
  for (int i = 0; i < 3; i++)
    result[i] = (s * d1[i] + o2[i] + t * d2[i]) / 2;
  copy_out(env, point, result, 3);
}

JNIEXPORT jlong DSC(new_1DepthSensorCalibration)(JNIEnv *env, jclass cls, jint nx, jint ny, jint mode)
{
  return new_rig(env, "standin.depth.data", 0, 3);
}

JNIEXPORT void DSC(delete_1DepthSensorCalibration)(JNIEnv *env, jclass cls, jlong handle) { delete_rig(handle); }

JNIEXPORT jboolean DSC(DepthSensorCalibration_1takeSnapshot)(JNIEnv *env, jclass cls, jlong handle, jobject self)
{
  return take_snapshot(handle);
}

JNIEXPORT void DSC(DepthSensorCalibration_1getDatum)(JNIEnv *env, jclass cls, jlong handle, jobject self, jint index,
    jdoubleArray x, jdoubleArray y, jdoubleArray z)
{
  double *numbers = snapshot(handle, index);
  copy_out(env, x, numbers, 1);
  copy_out(env, y, numbers ? numbers + 1 : NULL, 1);
  copy_out(env, z, numbers ? numbers + 2 : NULL, 1);
}
