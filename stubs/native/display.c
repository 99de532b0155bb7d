/*
 * Plain stand-in for the vision core's OpenCV display (see standin.h): DisplayModuleJNI, built
 * as libdisplay.so on top of libvision.so. It draws nothing: each pass prints, for each shown window
 * whose frame moved, a line "<window>: frame <n>". Not part of the product.
 */
#include <string.h>

#include "standin.h"

#define F(name) JNICALL Java_com_garritia_display_swig_DisplayModuleJNI_##name

typedef struct Window {
  char *name;
  long frame, shown;
  struct Window *next;
} Window;

typedef struct {
  char *name;
  jlong image;
} DisplayWindow2D;

static Window *windows; /* the named windows */

JNIEXPORT jlong F(new_1NativeDisplay)(JNIEnv *env, jclass cls) { return HANDLE(calloc(1, 1)); }

JNIEXPORT void F(delete_1NativeDisplay)(JNIEnv *env, jclass cls, jlong handle) { free(PTR(void, handle)); }

/* Prints the window's line when its frame moved since the last pass. */
static void show(JNIEnv *env, const char *name, long frame, long *shown)
{
  if (frame != *shown) {
    char line[4096];
    snprintf(line, sizeof line, "%s: frame %ld", name, frame);
    standin_print(env, line);
    *shown = frame;
  }
}

JNIEXPORT void F(NativeDisplay_1run)(JNIEnv *env, jclass cls, jlong handle, jobject self)
{
  if (handle == 0)
    return;
  standin_lock();
  for (Process *p = standin_processes; p != NULL; p = p->next)
    if (p->display)
      show(env, p->display_name ? p->display_name : "", p->frame, &p->shown);
  for (Capture *c = standin_captures; c != NULL; c = c->next) {
    if (c->image_display)
      show(env, "capture", c->frame_num, &c->shown);
    if (c->depth_display && standin_has_depth(c->mode))
      show(env, "capture depth", c->frame_num, &c->shown_depth);
  }
  for (Window *w = windows; w != NULL; w = w->next)
    show(env, w->name, w->frame, &w->shown);
  standin_unlock();
}

/* The window of that name, made when make is set and it does not exist; call under the lock. */
static Window *window(const char *name, int make)
{
  Window *w = windows;
  while (w != NULL && strcmp(w->name, name) != 0)
    w = w->next;
  if (w == NULL && make) {
    w = calloc(1, sizeof *w);
    w->name = strdup(name);
    w->next = windows;
    windows = w;
  }
  return w;
}

JNIEXPORT jboolean F(NativeDisplay_1windowExists)(JNIEnv *env, jclass cls, jlong name)
{
  standin_lock();
  jboolean exists = name && window(PTR(char, name), 0) != NULL;
  standin_unlock();
  return exists;
}

JNIEXPORT void F(NativeDisplay_1createWindowIfDoesNotExist)(JNIEnv *env, jclass cls, jlong name)
{
  standin_lock();
  if (name)
    window(PTR(char, name), 1);
  standin_unlock();
}

JNIEXPORT void F(NativeDisplay_1destroyWindowIfItExists)(JNIEnv *env, jclass cls, jlong name)
{
  standin_lock();
  for (Window **w = &windows; name && *w != NULL; w = &(*w)->next)
    if (strcmp((*w)->name, PTR(char, name)) == 0) {
      Window *gone = *w;
      *w = gone->next;
      free(gone->name);
      free(gone);
      break;
    }
  standin_unlock();
}

static void display_frame(jlong name)
{
  standin_lock();
  if (name)
    window(PTR(char, name), 1)->frame++;
  standin_unlock();
}

JNIEXPORT void F(NativeDisplay_1displayFrame_1_1SWIG_10)(JNIEnv *env, jclass cls, jlong image, jlong name)
{
  display_frame(name);
}

JNIEXPORT void F(NativeDisplay_1displayFrame_1_1SWIG_11)(JNIEnv *env, jclass cls, jlong image, jlong name)
{
  display_frame(name);
}

JNIEXPORT jlong F(new_1DisplayWindow2D)(JNIEnv *env, jclass cls, jlong name)
{
  DisplayWindow2D *w = calloc(1, sizeof *w);
  w->name = strdup(name ? PTR(char, name) : "");
  return HANDLE(w);
}

JNIEXPORT void F(delete_1DisplayWindow2D)(JNIEnv *env, jclass cls, jlong handle)
{
  if (handle) {
    free(PTR(DisplayWindow2D, handle)->name);
    free(PTR(DisplayWindow2D, handle));
  }
}

JNIEXPORT void F(DisplayWindow2D_1setDisplayFrame)(JNIEnv *env, jclass cls, jlong handle, jobject self, jlong image)
{
  if (handle)
    PTR(DisplayWindow2D, handle)->image = image;
}

JNIEXPORT jboolean F(DisplayWindow2D_1display)(JNIEnv *env, jclass cls, jlong handle, jobject self)
{
  return handle && PTR(DisplayWindow2D, handle)->image != 0;
}

JNIEXPORT jlong F(DisplayWindow2D_1getName)(JNIEnv *env, jclass cls, jlong handle, jobject self)
{
  return handle ? HANDLE(PTR(DisplayWindow2D, handle)->name) : 0;
}
