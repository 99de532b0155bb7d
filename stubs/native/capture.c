/*
 * Plain stand-in for the vision core's capture module (see standin.h): CaptureModuleJNI. Cameras
 * give black frames; file modes play binary PPM (P6) frames. Not part of the product.
 */
#include <ctype.h>
#include <string.h>

#include "standin.h"

#define F(name) JNICALL Java_com_garritia_capture_swig_CaptureModuleJNI_##name

static jlong logger;
static unsigned char *pass_back; /* the image last given to passBackImageArray */
static int pass_back_size, pass_back_length, blur;

static int is_file_mode(int mode) { return mode == MONO_AVI || mode == MONO_FILE || mode == MULTI_FILE_LOG || mode == KINECT_ONI; }

/* KINECT, KINECT_ONI, SIM_PC1, SIM_PC2, KINECT_PLUS, PR2_TL */
int standin_has_depth(int mode) { return mode == 9 || mode == 10 || mode == 11 || mode == 12 || mode == 13 || mode == 21; }

static jlong create(JNIEnv *env, jint width, jint height, jint mode, jstring filename)
{
  if (width < 1 || height < 1 || mode >= NUM_MODES)
    return 0;
  Capture *c = calloc(1, sizeof *c);
  c->width = width;
  c->height = height;
  c->mode = mode;
  c->filename = standin_string(env, filename);
  if (is_file_mode(mode) && (c->filename == NULL || (c->in = fopen(c->filename, "rb")) == NULL)) {
    free(c->filename);
    free(c);
    return 0;
  }
  c->frame = calloc((size_t) width * height * 3, 1);
  standin_lock();
  c->next = standin_captures;
  standin_captures = c;
  standin_unlock();
  return HANDLE(c);
}

JNIEXPORT jlong F(Capture_1createCaptureDevice_1_1SWIG_10)(JNIEnv *env, jclass cls, jint w, jint h, jint mode,
    jint device, jint color, jstring file, jlong type) { return create(env, w, h, mode, file); }

JNIEXPORT jlong F(Capture_1createCaptureDevice_1_1SWIG_11)(JNIEnv *env, jclass cls, jint w, jint h, jint mode,
    jint device, jint color, jstring file) { return create(env, w, h, mode, file); }

JNIEXPORT jlong F(Capture_1createCaptureDevice_1_1SWIG_12)(JNIEnv *env, jclass cls, jint w, jint h, jint mode,
    jint device, jint color) { return create(env, w, h, mode, NULL); }

JNIEXPORT jlong F(Capture_1createCaptureDevice_1_1SWIG_13)(JNIEnv *env, jclass cls, jint w, jint h, jint mode,
    jint device) { return create(env, w, h, mode, NULL); }

JNIEXPORT jlong F(Capture_1createCaptureDevice_1_1SWIG_14)(JNIEnv *env, jclass cls, jint w, jint h, jint mode)
{
  return create(env, w, h, mode, NULL);
}

/* A header number, after white space and comments; -1 when there is none. */
static int header_number(FILE *in)
{
  int c, n = 0, digits = 0;
  while ((c = fgetc(in)) == '#' || isspace(c))
    if (c == '#')
      while ((c = fgetc(in)) != EOF && c != '\n')
        ;
  for (; isdigit(c); c = fgetc(in), digits++)
    n = n * 10 + c - '0';
  return digits ? n : -1;
}

/* 1 when a frame of the device's size was read, -1 at the end of the file, else 0. */
static int read_frame(Capture *c)
{
  int p = fgetc(c->in);
  if (p == EOF)
    return -1;
  if (p != 'P' || fgetc(c->in) != '6')
    return 0;
  int width = header_number(c->in), height = header_number(c->in);
  if (width != c->width || height != c->height || header_number(c->in) < 0)
    return 0;
  size_t size = (size_t) width * height * 3;
  return fread(c->frame, 1, size, c->in) == size;
}

static void write_frame(Capture *c, FILE *out)
{
  fprintf(out, "P6\n%d %d\n255\n", c->width, c->height);
  fwrite(c->frame, 1, (size_t) c->width * c->height * 3, out);
}

JNIEXPORT jboolean F(Capture_1capture)(JNIEnv *env, jclass cls, jlong handle, jobject self, jdoubleArray transform)
{
  Capture *c = PTR(Capture, handle);
  if (c == NULL)
    return JNI_FALSE;
  standin_lock();
  int ok = 1;
  if (c->in != NULL) {
    ok = read_frame(c);
    if (ok < 0) {
      rewind(c->in);
      ok = read_frame(c);
    }
    ok = ok > 0;
  } else if (c->mode == MONO_UNREAL && pass_back_length > 0) {
    size_t size = (size_t) c->width * c->height * 3;
    memcpy(c->frame, pass_back, size < (size_t) pass_back_length ? size : (size_t) pass_back_length);
  }
  if (ok) {
    c->frame_num++;
    standin_frame++;
    if (c->avi != NULL)
      write_frame(c, c->avi);
    if (c->oni != NULL)
      write_frame(c, c->oni);
  }
  standin_unlock();
  return ok ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean F(Capture_1hasStereo)(JNIEnv *env, jclass cls, jlong handle, jobject self)
{
  Capture *c = PTR(Capture, handle);
  /* STEREO_FW, STEREO_SYNC, STEREO_V4L2, PR2_NS, PR2_WS */
  return c != NULL && (c->mode == 1 || c->mode == 2 || c->mode == 4 || c->mode == 16 || c->mode == 17);
}

JNIEXPORT jboolean F(Capture_1hasDepth)(JNIEnv *env, jclass cls, jlong handle, jobject self)
{
  Capture *c = PTR(Capture, handle);
  return c != NULL && standin_has_depth(c->mode);
}

JNIEXPORT void F(Capture_1setImageDisplayFlag)(JNIEnv *env, jclass cls, jlong handle, jobject self, jboolean flag)
{
  if (handle)
    PTR(Capture, handle)->image_display = flag;
}

JNIEXPORT void F(Capture_1setDepthDisplayFlag)(JNIEnv *env, jclass cls, jlong handle, jobject self, jboolean flag)
{
  if (handle)
    PTR(Capture, handle)->depth_display = flag;
}

JNIEXPORT void F(Capture_1setUndistortFlag)(JNIEnv *env, jclass cls, jlong handle, jobject self, jboolean flag)
{
  if (handle)
    PTR(Capture, handle)->undistort = flag;
}

JNIEXPORT void F(Capture_1writeFrame)(JNIEnv *env, jclass cls, jlong handle, jobject self, jstring file)
{
  char *name = standin_string(env, file);
  FILE *out = handle && name ? fopen(name, "wb") : NULL;
  if (out != NULL) {
    standin_lock();
    write_frame(PTR(Capture, handle), out);
    standin_unlock();
    fclose(out);
  }
  free(name);
}

/* Closes *recording and opens file in its place (none for a null file). */
static void record(JNIEnv *env, FILE **recording, jstring file)
{
  char *name = standin_string(env, file);
  standin_lock();
  if (*recording != NULL)
    fclose(*recording);
  *recording = name ? fopen(name, "wb") : NULL;
  standin_unlock();
  free(name);
}

JNIEXPORT void F(Capture_1startAviWrite)(JNIEnv *env, jclass cls, jlong handle, jobject self, jstring file)
{
  if (handle)
    record(env, &PTR(Capture, handle)->avi, file);
}

JNIEXPORT void F(Capture_1stopAviWrite)(JNIEnv *env, jclass cls, jlong handle, jobject self)
{
  if (handle)
    record(env, &PTR(Capture, handle)->avi, NULL);
}

JNIEXPORT void F(Capture_1startOniWrite)(JNIEnv *env, jclass cls, jlong handle, jobject self, jstring file)
{
  if (handle)
    record(env, &PTR(Capture, handle)->oni, file);
}

JNIEXPORT void F(Capture_1stopOniWrite)(JNIEnv *env, jclass cls, jlong handle, jobject self)
{
  if (handle)
    record(env, &PTR(Capture, handle)->oni, NULL);
}

JNIEXPORT void F(Capture_1writePointCloud)(JNIEnv *env, jclass cls, jlong handle, jobject self, jstring file)
{
  Capture *c = PTR(Capture, handle);
  char *name = standin_string(env, file);
  FILE *out = c && standin_has_depth(c->mode) && name ? fopen(name, "w") : NULL;
  if (out != NULL) {
    standin_lock();
    for (int row = 0; row < c->height; row++)
      for (int column = 0; column < c->width; column++)
        fprintf(out, "%d %d %d\n", column, row, c->frame[((size_t) row * c->width + column) * 3]);
    standin_unlock();
    fclose(out);
  }
  free(name);
}

JNIEXPORT void F(Capture_1logger_1set)(JNIEnv *env, jclass cls, jlong value) { logger = value; }

JNIEXPORT jlong F(Capture_1logger_1get)(JNIEnv *env, jclass cls) { return logger; }

JNIEXPORT void F(delete_1Capture)(JNIEnv *env, jclass cls, jlong handle)
{
  Capture *c = PTR(Capture, handle);
  if (c == NULL)
    return;
  standin_lock();
  for (Capture **p = &standin_captures; *p != NULL; p = &(*p)->next)
    if (*p == c) {
      *p = c->next;
      break;
    }
  standin_unlock();
  if (c->in != NULL)
    fclose(c->in);
  if (c->avi != NULL)
    fclose(c->avi);
  if (c->oni != NULL)
    fclose(c->oni);
  free(c->filename);
  free(c->frame);
  free(c);
}

JNIEXPORT void F(initVision)(JNIEnv *env, jclass cls, jint w, jint h, jboolean stereo)
{
  standin_lock();
  pass_back_size = w * h * 3 * (stereo ? 2 : 1);
  pass_back = realloc(pass_back, pass_back_size > 0 ? pass_back_size : 1);
  pass_back_length = 0;
  standin_unlock();
}

JNIEXPORT void F(passBackImageArray)(JNIEnv *env, jclass cls, jbyteArray bytes, jlong frame_num, jint blur_amount)
{
  jsize length = bytes ? (*env)->GetArrayLength(env, bytes) : 0;
  standin_lock();
  pass_back_length = length < pass_back_size ? length : pass_back_size;
  if (pass_back_length > 0)
    (*env)->GetByteArrayRegion(env, bytes, 0, pass_back_length, (jbyte *) pass_back);
  blur = blur_amount;
  standin_frame++;
  standin_unlock();
}

JNIEXPORT jboolean F(checkDarkness)(JNIEnv *env, jclass cls)
{
  standin_lock();
  long sum = 0;
  for (int i = 0; i < pass_back_length; i++)
    sum += pass_back[i];
  jboolean dark = pass_back_length == 0 || sum < 32L * pass_back_length;
  standin_unlock();
  return dark;
}
