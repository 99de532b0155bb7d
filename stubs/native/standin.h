/*
 * Plain stand-in for the robot's C++ vision core, which is not part of this project. It lets the
 * Java wrappers in com.garritia.*.swig run and computes its answers from what it is given; see
 * shared/standin.md and the README. A handle is the address of a heap struct; 0 is ignored.
 */
#ifndef STANDIN_H
#define STANDIN_H

#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>

#define PTR(type, handle) ((type *)(intptr_t)(handle))
#define HANDLE(p) ((jlong)(intptr_t)(p))
/* Appends v to the array arr of n elements. */
#define PUSH(arr, n, v) ((arr) = realloc((arr), ((n) + 1) * sizeof *(arr)), (arr)[(n)++] = (v))

enum { MONO_AVI = 5, MONO_FILE = 6, MULTI_FILE_LOG = 7, MONO_UNREAL = 8, KINECT_ONI = 10, NUM_MODES = 22 };
enum { SPATIALRELATION = 12 };

typedef struct Capture {
  int width, height, mode;
  unsigned char *frame;
  long frame_num, shown, shown_depth;
  jboolean image_display, depth_display, undistort;
  char *filename;
  FILE *in, *avi, *oni;
  struct Capture *next;
} Capture;

typedef struct {
  char *descriptor;
  jlong type_id;
} Descriptor;

typedef struct {
  jlong caller, referent, relatum, origin;
  int has_origin;
  char *relation;
} Watch;

typedef struct Process {
  int tracker, type, refs;
  long serial, frame, shown;
  jlong processor_id;
  jboolean running, incremental, serial_processing, display;
  char *display_name, *name, *config;
  Descriptor *descriptors;
  int n_descriptors;
  struct Process **listeners; /* the processes that get this one's detections */
  int n_listeners;
  jlong *pending; /* type ids handed on to this one, not yet taken */
  int n_pending;
  Watch *watches;
  int n_watches;
  struct Process *next;
} Process;

/* Shared state, behind standin_lock; the display loop runs on a thread of its own. */
extern long standin_frame; /* the global frame number */
extern Capture *standin_captures;
extern Process *standin_processes;

void standin_lock(void);
void standin_unlock(void);
/* Prints a line through Java's System.out. */
void standin_print(JNIEnv *env, const char *line);
/* A malloc'd copy of a Java string, NULL for null. */
char *standin_string(JNIEnv *env, jstring s);
int standin_has_depth(int mode);

#endif
