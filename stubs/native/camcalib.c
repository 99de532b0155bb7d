/*
 * Plain stand-in for the vision core's camera calibration (see standin.h):
 * CameraCalibrationModuleJNI. The stand-in camera always sees the pattern, and a calibration gives
 * an ideal pinhole camera. Not part of the product.
 */
#include <math.h>
#include <string.h>

#include "standin.h"

#define F(name) JNICALL Java_com_garritia_capture_calibration_swig_CameraCalibrationModuleJNI_##name
#define MATRIX 16 /* doubles in a matrix block */

typedef struct {
  int width, height;
  double *M, *D, *rVec, *tVec, *mx, *my;
  double flen, fovx, fovy, sx, sy, asp_ratio;
  jboolean intrinsicSet, extrinsicSet;
  double blocks[4][MATRIX];
} CameraParameters;

typedef struct {
  int width, height;
  double *R, *T, *Rec, *P, *Rinv, *Tinv, *mx, *my, *Q;
  jboolean set;
  double blocks[7][MATRIX];
} StereoCameraParameters;

enum { NONE, INTRINSIC, EXTRINSIC, STEREO };

typedef struct {
  CameraParameters *cameras[2];
  StereoCameraParameters *stereo;
  int calibration, camera, snapshots;
} CameraCalibration;

static CameraCalibration **instances; /* by pair index */
static int n_instances;

static CameraParameters *new_camera(int width, int height)
{
  CameraParameters *p = calloc(1, sizeof *p);
  p->width = width;
  p->height = height;
  p->M = p->blocks[0];
  p->D = p->blocks[1];
  p->rVec = p->blocks[2];
  p->tVec = p->blocks[3];
  return p;
}

static StereoCameraParameters *new_stereo(int width, int height)
{
  StereoCameraParameters *p = calloc(1, sizeof *p);
  p->width = width;
  p->height = height;
  double **fields[] = {&p->R, &p->T, &p->Rec, &p->P, &p->Rinv, &p->Tinv, &p->Q};
  for (int i = 0; i < 7; i++)
    *fields[i] = p->blocks[i];
  return p;
}

static void copy_matrix(double *to, const double *from)
{
  if (to != NULL && from != NULL)
    memcpy(to, from, MATRIX * sizeof *to);
}

static void zero(double *matrix)
{
  if (matrix != NULL)
    memset(matrix, 0, MATRIX * sizeof *matrix);
}

static void copy_intrinsic(CameraParameters *to, const CameraParameters *from)
{
  copy_matrix(to->M, from->M);
  copy_matrix(to->D, from->D);
  to->flen = from->flen;
  to->fovx = from->fovx;
  to->fovy = from->fovy;
  to->sx = from->sx;
  to->sy = from->sy;
  to->asp_ratio = from->asp_ratio;
  to->intrinsicSet = from->intrinsicSet;
}

static void copy_extrinsic(CameraParameters *to, const CameraParameters *from)
{
  copy_matrix(to->rVec, from->rVec);
  copy_matrix(to->tVec, from->tVec);
  to->extrinsicSet = from->extrinsicSet;
}

JNIEXPORT jlong F(new_1CameraParameters)(JNIEnv *env, jclass cls, jint width, jint height)
{
  return HANDLE(new_camera(width, height));
}

JNIEXPORT void F(delete_1CameraParameters)(JNIEnv *env, jclass cls, jlong handle) { free(PTR(void, handle)); }

JNIEXPORT void F(CameraParameters_1copyExtrinsicParams)(JNIEnv *env, jclass cls, jlong handle, jobject self,
    jlong other, jobject other_)
{
  if (handle && other)
    copy_extrinsic(PTR(CameraParameters, handle), PTR(CameraParameters, other));
}

JNIEXPORT void F(CameraParameters_1copyIntrinsicParams)(JNIEnv *env, jclass cls, jlong handle, jobject self,
    jlong other, jobject other_)
{
  if (handle && other)
    copy_intrinsic(PTR(CameraParameters, handle), PTR(CameraParameters, other));
}

/* The getter and the setter of a struct's field. */
#define FIELD(struct_type, field, jname, jtype, to_java, from_java) \
  JNIEXPORT jtype F(jname##_1get)(JNIEnv *env, jclass cls, jlong handle, jobject self) \
  { \
    return handle ? to_java(PTR(struct_type, handle)->field) : 0; \
  } \
  JNIEXPORT void F(jname##_1set)(JNIEnv *env, jclass cls, jlong handle, jobject self, jtype value) \
  { \
    if (handle) \
      PTR(struct_type, handle)->field = from_java(value); \
  }
#define AS_IS(x) (x)
#define AS_MATRIX(handle) PTR(double, handle)
#define DOUBLE(s, field, jname) FIELD(s, field, jname, jdouble, AS_IS, AS_IS)
#define BOOLEAN(s, field, jname) FIELD(s, field, jname, jboolean, AS_IS, AS_IS)
#define MAT(s, field, jname) FIELD(s, field, jname, jlong, HANDLE, AS_MATRIX)

JNIEXPORT jint F(CameraParameters_1width_1get)(JNIEnv *env, jclass cls, jlong handle, jobject self)
{
  return handle ? PTR(CameraParameters, handle)->width : 0;
}

JNIEXPORT jint F(CameraParameters_1height_1get)(JNIEnv *env, jclass cls, jlong handle, jobject self)
{
  return handle ? PTR(CameraParameters, handle)->height : 0;
}

MAT(CameraParameters, M, CameraParameters_1M)
MAT(CameraParameters, D, CameraParameters_1D)
MAT(CameraParameters, rVec, CameraParameters_1rVec)
MAT(CameraParameters, tVec, CameraParameters_1tVec)
MAT(CameraParameters, mx, CameraParameters_1mx)
MAT(CameraParameters, my, CameraParameters_1my)
DOUBLE(CameraParameters, flen, CameraParameters_1flen)
DOUBLE(CameraParameters, fovx, CameraParameters_1fovx)
DOUBLE(CameraParameters, fovy, CameraParameters_1fovy)
DOUBLE(CameraParameters, sx, CameraParameters_1sx)
DOUBLE(CameraParameters, sy, CameraParameters_1sy)
DOUBLE(CameraParameters, asp_ratio, CameraParameters_1asp_1ratio)
BOOLEAN(CameraParameters, intrinsicSet, CameraParameters_1intrinsicSet)
BOOLEAN(CameraParameters, extrinsicSet, CameraParameters_1extrinsicSet)
MAT(StereoCameraParameters, R, StereoCameraParameters_1R)
MAT(StereoCameraParameters, T, StereoCameraParameters_1T)
MAT(StereoCameraParameters, Rec, StereoCameraParameters_1Rec)
MAT(StereoCameraParameters, P, StereoCameraParameters_1P)
MAT(StereoCameraParameters, Rinv, StereoCameraParameters_1Rinv)
MAT(StereoCameraParameters, Tinv, StereoCameraParameters_1Tinv)
MAT(StereoCameraParameters, mx, StereoCameraParameters_1mx)
MAT(StereoCameraParameters, my, StereoCameraParameters_1my)
MAT(StereoCameraParameters, Q, StereoCameraParameters_1Q)
BOOLEAN(StereoCameraParameters, set, StereoCameraParameters_1set)

JNIEXPORT jlong F(new_1StereoCameraParameters)(JNIEnv *env, jclass cls, jint width, jint height)
{
  return HANDLE(new_stereo(width, height));
}

JNIEXPORT void F(delete_1StereoCameraParameters)(JNIEnv *env, jclass cls, jlong handle) { free(PTR(void, handle)); }

JNIEXPORT jlong F(CameraCalibration_1getNewInstance)(JNIEnv *env, jclass cls, jint pair, jint width1, jint height1,
    jint width2, jint height2)
{
  if (pair < 0)
    return 0;
  CameraCalibration *c = calloc(1, sizeof *c);
  c->cameras[0] = new_camera(width1, height1);
  c->cameras[1] = new_camera(width2, height2);
  c->stereo = new_stereo(width1, height1);
  standin_lock();
  while (n_instances <= pair)
    PUSH(instances, n_instances, NULL);
  /* The old instance is left as it is: handles given out may still point into it. */
  instances[pair] = c;
  standin_unlock();
  return HANDLE(c);
}

JNIEXPORT jlong F(CameraCalibration_1getInstance_1_1SWIG_10)(JNIEnv *env, jclass cls, jint pair)
{
  standin_lock();
  jlong handle = pair >= 0 && pair < n_instances ? HANDLE(instances[pair]) : 0;
  standin_unlock();
  return handle;
}

JNIEXPORT jlong F(CameraCalibration_1getInstance_1_1SWIG_11)(JNIEnv *env, jclass cls)
{
  return F(CameraCalibration_1getInstance_1_1SWIG_10)(env, cls, 0);
}

static CameraParameters *camera(jlong handle, jint index)
{
  return handle && (index == 0 || index == 1) ? PTR(CameraCalibration, handle)->cameras[index] : NULL;
}

JNIEXPORT jlong F(CameraCalibration_1getCameraParameters)(JNIEnv *env, jclass cls, jlong handle, jobject self,
    jint index)
{
  return HANDLE(camera(handle, index));
}

JNIEXPORT jlong F(CameraCalibration_1getStereoParameters)(JNIEnv *env, jclass cls, jlong handle, jobject self,
    jint index)
{
  return handle ? HANDLE(PTR(CameraCalibration, handle)->stereo) : 0;
}

JNIEXPORT void F(CameraCalibration_1setCameraParameters)(JNIEnv *env, jclass cls, jlong handle, jobject self,
    jint index, jlong parameters)
{
  CameraParameters *to = camera(handle, index), *from = PTR(CameraParameters, parameters);
  if (to != NULL && from != NULL) {
    to->width = from->width;
    to->height = from->height;
    copy_intrinsic(to, from);
    copy_extrinsic(to, from);
  }
}

JNIEXPORT void F(CameraCalibration_1setStereoParameters)(JNIEnv *env, jclass cls, jlong handle, jobject self,
    jint index, jlong parameters)
{
  StereoCameraParameters *from = PTR(StereoCameraParameters, parameters);
  if (handle && from != NULL) {
    StereoCameraParameters *to = PTR(CameraCalibration, handle)->stereo;
    double *to_fields[] = {to->R, to->T, to->Rec, to->P, to->Rinv, to->Tinv, to->Q};
    double *from_fields[] = {from->R, from->T, from->Rec, from->P, from->Rinv, from->Tinv, from->Q};
    for (int i = 0; i < 7; i++)
      copy_matrix(to_fields[i], from_fields[i]);
    to->set = from->set;
  }
}

static jboolean start(jlong handle, int calibration, jint index)
{
  if (handle == 0 || index < 0 || index > 1)
    return JNI_FALSE;
  CameraCalibration *c = PTR(CameraCalibration, handle);
  c->calibration = calibration;
  c->camera = index;
  c->snapshots = 0;
  return JNI_TRUE;
}

JNIEXPORT jboolean F(CameraCalibration_1calibrateIntrSingleCameraStart)(JNIEnv *env, jclass cls, jlong handle,
    jobject self, jint index, jint corners_x, jint corners_y, jdouble grid)
{
  return start(handle, INTRINSIC, index);
}

JNIEXPORT jboolean F(CameraCalibration_1calibrateExtrSingleCameraStart)(JNIEnv *env, jclass cls, jlong handle,
    jobject self, jint index, jint corners_x, jint corners_y, jdouble grid)
{
  return start(handle, EXTRINSIC, index);
}

JNIEXPORT jboolean F(CameraCalibration_1calibrateStereoCamerasStart)(JNIEnv *env, jclass cls, jlong handle,
    jobject self, jint corners_x, jint corners_y, jdouble grid)
{
  return start(handle, STEREO, 0);
}

JNIEXPORT jboolean F(CameraCalibration_1takeSnapshot)(JNIEnv *env, jclass cls, jlong handle, jobject self)
{
  CameraCalibration *c = PTR(CameraCalibration, handle);
  if (c == NULL || c->calibration == NONE)
    return JNI_FALSE;
  c->snapshots++;
  return JNI_TRUE;
}

JNIEXPORT jboolean F(CameraCalibration_1takeSnapshots_1_1SWIG_10)(JNIEnv *env, jclass cls, jlong handle,
    jobject self, jint count, jint allowed_failures)
{
  int failures = 0;
  for (int i = 0; i < count; i++)
    failures += !F(CameraCalibration_1takeSnapshot)(env, cls, handle, self);
  return failures <= allowed_failures;
}

JNIEXPORT jboolean F(CameraCalibration_1takeSnapshots_1_1SWIG_11)(JNIEnv *env, jclass cls, jlong handle,
    jobject self, jint count)
{
  return F(CameraCalibration_1takeSnapshots_1_1SWIG_10)(env, cls, handle, self, count, 0);
}

JNIEXPORT void F(CameraCalibration_1cancelCalibration)(JNIEnv *env, jclass cls, jlong handle, jobject self)
{
  if (handle) {
    PTR(CameraCalibration, handle)->calibration = NONE;
    PTR(CameraCalibration, handle)->snapshots = 0;
  }
}

/* An ideal pinhole camera: focal length the image width, principal point at the centre. */
static void calibrate_intrinsic(CameraParameters *p)
{
  double f = p->width;
  zero(p->M);
  zero(p->D);
  if (p->M != NULL) {
    p->M[0] = p->M[4] = f;
    p->M[2] = p->width / 2.0;
    p->M[5] = p->height / 2.0;
    p->M[8] = 1;
  }
  p->flen = f;
  p->fovx = 2 * atan(p->width / (2 * f)) * 180 / M_PI;
  p->fovy = 2 * atan(p->height / (2 * f)) * 180 / M_PI;
  p->intrinsicSet = JNI_TRUE;
}

JNIEXPORT jboolean F(CameraCalibration_1runCalibration)(JNIEnv *env, jclass cls, jlong handle, jobject self)
{
  CameraCalibration *c = PTR(CameraCalibration, handle);
  if (c == NULL || c->calibration == NONE || c->snapshots < 3)
    return JNI_FALSE;
  if (c->calibration == INTRINSIC) {
    calibrate_intrinsic(c->cameras[c->camera]);
  } else if (c->calibration == EXTRINSIC) {
    CameraParameters *p = c->cameras[c->camera];
    zero(p->rVec);
    zero(p->tVec);
    p->extrinsicSet = JNI_TRUE;
  } else {
    calibrate_intrinsic(c->cameras[0]);
    calibrate_intrinsic(c->cameras[1]);
    StereoCameraParameters *s = c->stereo;
    zero(s->R);
    zero(s->T);
    if (s->R != NULL)
      s->R[0] = s->R[4] = s->R[8] = 1;
    s->set = JNI_TRUE;
  }
  return JNI_TRUE;
}

/* Writes, or reads back, one labelled line of n numbers; 0 when reading fails. */
static int line(FILE *f, int save, const char *label, double *values, int n)
{
  if (save) {
    fputs(label, f);
    for (int i = 0; i < n; i++)
      fprintf(f, " %.17g", values ? values[i] : 0.0);
    fputc('\n', f);
    return 1;
  }
  char word[32];
  double value;
  if (fscanf(f, "%31s", word) != 1 || strcmp(word, label) != 0)
    return 0;
  for (int i = 0; i < n; i++) {
    if (fscanf(f, "%lf", &value) != 1)
      return 0;
    if (values != NULL)
      values[i] = value;
  }
  return 1;
}

static int camera_text(FILE *f, int save, CameraParameters *p)
{
  double size[] = {p->width, p->height};
  double scalars[] = {p->flen, p->fovx, p->fovy, p->sx, p->sy, p->asp_ratio};
  double flags[] = {p->intrinsicSet, p->extrinsicSet};
  if (!(line(f, save, "size", size, 2) && line(f, save, "M", p->M, MATRIX) && line(f, save, "D", p->D, MATRIX)
      && line(f, save, "rVec", p->rVec, MATRIX) && line(f, save, "tVec", p->tVec, MATRIX)
      && line(f, save, "flen,fovx,fovy,sx,sy,asp_ratio", scalars, 6) && line(f, save, "intrinsic,extrinsic", flags, 2)))
    return 0;
  p->width = size[0];
  p->height = size[1];
  p->flen = scalars[0];
  p->fovx = scalars[1];
  p->fovy = scalars[2];
  p->sx = scalars[3];
  p->sy = scalars[4];
  p->asp_ratio = scalars[5];
  p->intrinsicSet = flags[0] != 0;
  p->extrinsicSet = flags[1] != 0;
  return 1;
}

static int stereo_text(FILE *f, int save, CameraCalibration *c)
{
  StereoCameraParameters *s = c->stereo;
  double set[] = {s->set};
  if (!(camera_text(f, save, c->cameras[0]) && camera_text(f, save, c->cameras[1])
      && line(f, save, "R", s->R, MATRIX) && line(f, save, "T", s->T, MATRIX) && line(f, save, "Rec", s->Rec, MATRIX)
      && line(f, save, "P", s->P, MATRIX) && line(f, save, "Rinv", s->Rinv, MATRIX)
      && line(f, save, "Tinv", s->Tinv, MATRIX) && line(f, save, "Q", s->Q, MATRIX) && line(f, save, "set", set, 1)))
    return 0;
  s->set = set[0] != 0;
  return 1;
}

/* Saves (save 1) or loads camera index's parameters, or the stereo ones for index -1. */
static jboolean text_file(JNIEnv *env, jlong handle, jint index, jstring file, int save)
{
  CameraParameters *p = index < 0 ? NULL : camera(handle, index);
  char *name = standin_string(env, file);
  FILE *f = (p != NULL || (index < 0 && handle)) && name ? fopen(name, save ? "w" : "r") : NULL;
  free(name);
  if (f == NULL)
    return JNI_FALSE;
  int ok = p != NULL ? camera_text(f, save, p) : stereo_text(f, save, PTR(CameraCalibration, handle));
  return fclose(f) == 0 && ok;
}

JNIEXPORT jboolean F(CameraCalibration_1calibrationSingleCamSave)(JNIEnv *env, jclass cls, jlong handle,
    jobject self, jint index, jstring file)
{
  return text_file(env, handle, index, file, 1);
}

JNIEXPORT jboolean F(CameraCalibration_1calibrationSingleCamLoad)(JNIEnv *env, jclass cls, jlong handle,
    jobject self, jint index, jstring file)
{
  return text_file(env, handle, index, file, 0);
}

JNIEXPORT jboolean F(CameraCalibration_1calibrationStereoSave)(JNIEnv *env, jclass cls, jlong handle, jobject self,
    jstring file)
{
  return text_file(env, handle, -1, file, 1);
}

JNIEXPORT jboolean F(CameraCalibration_1calibrationStereoLoad)(JNIEnv *env, jclass cls, jlong handle, jobject self,
    jstring file)
{
  return text_file(env, handle, -1, file, 0);
}
