/*
 * Plain stand-in for the vision core's vision processes and short-term memory (see standin.h):
 * NativeVisionProcModuleJNI, DetectorModuleJNI, TrackerModuleJNI, SpatialRelationDetectorModuleJNI
 * and ShortTermMemoryModuleJNI. A detector detects one object a processing descriptor in each new
 * frame; a tracker puts what it is handed into memory. Not part of the product.
 */
#include <string.h>

#include "standin.h"

#define VP(name) JNICALL Java_com_garritia_visionproc_swig_NativeVisionProcModuleJNI_##name
#define DET(name) JNICALL Java_com_garritia_detector_swig_DetectorModuleJNI_##name
#define TR(name) JNICALL Java_com_garritia_tracker_swig_TrackerModuleJNI_##name
#define SRD(name) JNICALL Java_com_garritia_detector_swig_SpatialRelationDetectorModuleJNI_##name
#define STM(name) JNICALL Java_com_garritia_stm_swig_ShortTermMemoryModuleJNI_##name

typedef struct {
  jlong id, type_id;
  double confidence;
  long adder; /* the serial of the tracker that added it */
} MemoryObject;

static MemoryObject *memory;
static int n_memory;
static jlong next_id;
static long next_serial;

static jlong make(int tracker, int type, jlong processor_id, jint width, jint height)
{
  if (width < 1 || height < 1)
    return 0;
  Process *p = calloc(1, sizeof *p);
  p->tracker = tracker;
  p->type = type;
  p->processor_id = processor_id;
  p->refs = 1;
  standin_lock();
  p->serial = ++next_serial;
  p->next = standin_processes;
  standin_processes = p;
  standin_unlock();
  return HANDLE(p);
}

static jlong add_reference(jlong handle)
{
  standin_lock();
  if (handle)
    PTR(Process, handle)->refs++;
  standin_unlock();
  return handle;
}

static int drop_listener(Process *from, Process *listener)
{
  for (int i = 0; i < from->n_listeners; i++)
    if (from->listeners[i] == listener) {
      from->listeners[i] = from->listeners[--from->n_listeners];
      return 1;
    }
  return 0;
}

/* Drops a reference; at none the process leaves every list and is freed. */
static void drop_reference(jlong handle)
{
  Process *p = PTR(Process, handle);
  if (p == NULL)
    return;
  standin_lock();
  if (--p->refs == 0) {
    for (Process **q = &standin_processes; *q != NULL; q = &(*q)->next)
      if (*q == p) {
        *q = p->next;
        break;
      }
    for (Process *q = standin_processes; q != NULL; q = q->next)
      drop_listener(q, p);
    for (int i = 0; i < p->n_descriptors; i++)
      free(p->descriptors[i].descriptor);
    for (int i = 0; i < p->n_watches; i++)
      free(p->watches[i].relation);
    free(p->descriptors);
    free(p->watches);
    free(p->listeners);
    free(p->pending);
    free(p->display_name);
    free(p->name);
    free(p->config);
    free(p);
  }
  standin_unlock();
}

static void set_boolean(JNIEnv *env, jbooleanArray array, int value)
{
  jboolean v = value ? JNI_TRUE : JNI_FALSE;
  if (array != NULL && (*env)->GetArrayLength(env, array) > 0)
    (*env)->SetBooleanArrayRegion(env, array, 0, 1, &v);
}

static void set_int(JNIEnv *env, jintArray array, jint value)
{
  if (array != NULL && (*env)->GetArrayLength(env, array) > 0)
    (*env)->SetIntArrayRegion(env, array, 0, 1, &value);
}

static void init(jlong handle)
{
  standin_lock();
  if (handle)
    PTR(Process, handle)->n_pending = 0;
  standin_unlock();
}

static void cleanup(jlong handle)
{
  standin_lock();
  if (handle) {
    PTR(Process, handle)->running = JNI_FALSE;
    PTR(Process, handle)->n_pending = 0;
  }
  standin_unlock();
}

/* Replaces *kept with a copy of value. */
static void keep(JNIEnv *env, char **kept, jstring value)
{
  char *copy = standin_string(env, value);
  standin_lock();
  free(*kept);
  *kept = copy;
  standin_unlock();
}

/* The kept text, "" when there is none. */
static jstring text(JNIEnv *env, char **kept)
{
  standin_lock();
  jstring result = (*env)->NewStringUTF(env, *kept ? *kept : "");
  standin_unlock();
  return result;
}

/* The index of the descriptor of that type (of any name for a NULL descriptor), else -1. */
static int descriptor_index(Process *p, const char *descriptor, jlong type_id)
{
  for (int i = 0; i < p->n_descriptors; i++)
    if (p->descriptors[i].type_id == type_id && (descriptor == NULL || strcmp(p->descriptors[i].descriptor, descriptor) == 0))
      return i;
  return -1;
}

/* The index in memory of an object of that type that the tracker added, else -1. */
static int added_by(Process *tracker, jlong type_id)
{
  for (int i = 0; i < n_memory; i++)
    if (memory[i].adder == tracker->serial && memory[i].type_id == type_id)
      return i;
  return -1;
}

static int in_memory(jlong type_id)
{
  for (int i = 0; i < n_memory; i++)
    if (memory[i].type_id == type_id)
      return 1;
  return 0;
}

static jboolean remove_descriptor(JNIEnv *env, jlong handle, jstring descriptor, jlong type_id)
{
  Process *p = PTR(Process, handle);
  char *name = standin_string(env, descriptor);
  standin_lock();
  int i = p != NULL && name != NULL ? descriptor_index(p, name, type_id) : -1, found = i >= 0;
  if (found) {
    free(p->descriptors[i].descriptor);
    p->descriptors[i] = p->descriptors[--p->n_descriptors];
  }
  while (found && p->tracker && (i = added_by(p, type_id)) >= 0)
    memmove(&memory[i], &memory[i + 1], (--n_memory - i) * sizeof *memory);
  standin_unlock();
  free(name);
  return found;
}

JNIEXPORT void VP(delete_1NativeVisionProcess)(JNIEnv *env, jclass cls, jlong handle) { drop_reference(handle); }

JNIEXPORT void VP(NativeVisionProcess_1init)(JNIEnv *env, jclass cls, jlong handle, jobject self) { init(handle); }

JNIEXPORT void VP(NativeVisionProcess_1cleanup)(JNIEnv *env, jclass cls, jlong handle, jobject self) { cleanup(handle); }

JNIEXPORT void VP(NativeVisionProcess_1loadConfig)(JNIEnv *env, jclass cls, jlong handle, jobject self, jstring config)
{
  if (handle)
    keep(env, &PTR(Process, handle)->config, config);
}

JNIEXPORT void VP(NativeVisionProcess_1setRunningStatus)(JNIEnv *env, jclass cls, jlong handle, jobject self,
    jboolean running)
{
  if (handle)
    PTR(Process, handle)->running = running;
}

JNIEXPORT void VP(NativeVisionProcess_1registerForNotification)(JNIEnv *env, jclass cls, jlong handle, jobject self,
    jlong other, jobject other_)
{
  Process *p = PTR(Process, handle), *from = PTR(Process, other);
  standin_lock();
  if (p != NULL && from != NULL) {
    drop_listener(from, p); /* registered once at most */
    PUSH(from->listeners, from->n_listeners, p);
  }
  standin_unlock();
}

JNIEXPORT void VP(NativeVisionProcess_1unregisterForNotification)(JNIEnv *env, jclass cls, jlong handle,
    jobject self, jlong other, jobject other_)
{
  standin_lock();
  if (handle && other)
    drop_listener(PTR(Process, other), PTR(Process, handle));
  standin_unlock();
}

JNIEXPORT jboolean VP(NativeVisionProcess_1addProcessingDescriptor)(JNIEnv *env, jclass cls, jlong handle,
    jobject self, jstring descriptor, jlong type_id)
{
  Process *p = PTR(Process, handle);
  char *name = standin_string(env, descriptor);
  if (p == NULL || name == NULL) {
    free(name);
    return JNI_FALSE;
  }
  standin_lock();
  int added = descriptor_index(p, name, type_id) < 0;
  if (added)
    PUSH(p->descriptors, p->n_descriptors, ((Descriptor) {name, type_id}));
  else
    free(name);
  standin_unlock();
  return added;
}

JNIEXPORT jboolean VP(NativeVisionProcess_1removeProcessingDescriptor)(JNIEnv *env, jclass cls, jlong handle,
    jobject self, jstring descriptor, jlong type_id)
{
  return remove_descriptor(env, handle, descriptor, type_id);
}

JNIEXPORT void VP(NativeVisionProcess_1turnDisplayOn)(JNIEnv *env, jclass cls, jlong handle, jobject self,
    jstring window)
{
  if (handle) {
    keep(env, &PTR(Process, handle)->display_name, window);
    PTR(Process, handle)->display = JNI_TRUE;
  }
}

JNIEXPORT void VP(NativeVisionProcess_1turnDisplayOff)(JNIEnv *env, jclass cls, jlong handle, jobject self)
{
  if (handle)
    PTR(Process, handle)->display = JNI_FALSE;
}

JNIEXPORT jboolean VP(NativeVisionProcess_1getDisplayFlag)(JNIEnv *env, jclass cls, jlong handle, jobject self)
{
  return handle ? PTR(Process, handle)->display : JNI_FALSE;
}

JNIEXPORT jstring VP(NativeVisionProcess_1getDisplayName)(JNIEnv *env, jclass cls, jlong handle, jobject self)
{
  return handle ? text(env, &PTR(Process, handle)->display_name) : NULL;
}

JNIEXPORT void VP(NativeVisionProcess_1setIncrementalProcessing)(JNIEnv *env, jclass cls, jlong handle,
    jobject self, jboolean value)
{
  if (handle)
    PTR(Process, handle)->incremental = value;
}

JNIEXPORT jboolean VP(NativeVisionProcess_1getIncrementalProcessing)(JNIEnv *env, jclass cls, jlong handle,
    jobject self)
{
  return handle ? PTR(Process, handle)->incremental : JNI_FALSE;
}

JNIEXPORT void VP(NativeVisionProcess_1setSerialProcessing)(JNIEnv *env, jclass cls, jlong handle, jobject self,
    jboolean value)
{
  if (handle)
    PTR(Process, handle)->serial_processing = value;
}

JNIEXPORT jboolean VP(NativeVisionProcess_1getSerialProcessing)(JNIEnv *env, jclass cls, jlong handle, jobject self)
{
  return handle ? PTR(Process, handle)->serial_processing : JNI_FALSE;
}

JNIEXPORT jlong VP(NativeVisionProcess_1getProcessorId)(JNIEnv *env, jclass cls, jlong handle, jobject self)
{
  return handle ? PTR(Process, handle)->processor_id : 0;
}

/* The stand-in never waits, so there is nothing to interrupt. */
JNIEXPORT void VP(NativeVisionProcess_1interruptNotificationWait)(JNIEnv *env, jclass cls, jlong handle,
    jobject self) {}

/* The stand-in keeps no result images. */
JNIEXPORT jboolean VP(NativeVisionProcess_1getResultImage)(JNIEnv *env, jclass cls, jlong handle, jobject self,
    jlong image, jlong frame) { return JNI_FALSE; }

JNIEXPORT jboolean VP(NativeVisionProcess_1getResultImages)(JNIEnv *env, jclass cls, jlong handle, jobject self,
    jlong images, jlong frame) { return JNI_FALSE; }

JNIEXPORT jboolean VP(NativeVisionProcess_1getLastResultImage)(JNIEnv *env, jclass cls, jlong handle, jobject self,
    jlong image, jlong frame) { return JNI_FALSE; }

/* Both are the address of the process's descriptor list, an opaque handle. */
JNIEXPORT jlong VP(NativeVisionProcess_1getDescriptors)(JNIEnv *env, jclass cls, jlong handle, jobject self)
{
  return handle ? HANDLE(&PTR(Process, handle)->descriptors) : 0;
}

JNIEXPORT jlong VP(NativeVisionProcess_1getTypes)(JNIEnv *env, jclass cls, jlong handle, jobject self)
{
  return handle ? HANDLE(&PTR(Process, handle)->descriptors) : 0;
}

JNIEXPORT void VP(NativeVisionProcess_1visionProcessName_1set)(JNIEnv *env, jclass cls, jlong handle, jobject self,
    jstring value)
{
  if (handle)
    keep(env, &PTR(Process, handle)->name, value);
}

JNIEXPORT jstring VP(NativeVisionProcess_1visionProcessName_1get)(JNIEnv *env, jclass cls, jlong handle,
    jobject self)
{
  return handle ? text(env, &PTR(Process, handle)->name) : NULL;
}

JNIEXPORT jlong DET(NativeDetector_1get)(JNIEnv *env, jclass cls, jint type, jlong processor_id, jint width,
    jint height)
{
  return make(0, type, processor_id, width, height);
}

JNIEXPORT void DET(delete_1NativeDetector)(JNIEnv *env, jclass cls, jlong handle) { drop_reference(handle); }

JNIEXPORT void DET(NativeDetector_1perform)(JNIEnv *env, jclass cls, jlong handle, jobject self,
    jbooleanArray data_processed, jbooleanArray object_detected, jintArray num_objects_detected)
{
  Process *p = PTR(Process, handle);
  int processed = 0, detected = 0;
  standin_lock();
  if (p != NULL && p->running && p->frame != standin_frame) {
    p->frame = standin_frame;
    processed = 1;
    if (p->type == SPATIALRELATION) {
      for (int i = 0; i < p->n_watches; i++) {
        Watch *w = &p->watches[i];
        detected += in_memory(w->referent) && in_memory(w->relatum) && (!w->has_origin || in_memory(w->origin));
      }
    } else {
      detected = p->n_descriptors;
      for (int i = 0; i < p->n_descriptors; i++)
        for (int j = 0; j < p->n_listeners; j++)
          PUSH(p->listeners[j]->pending, p->listeners[j]->n_pending, p->descriptors[i].type_id);
    }
  }
  standin_unlock();
  set_boolean(env, data_processed, processed);
  set_boolean(env, object_detected, detected > 0);
  set_int(env, num_objects_detected, detected);
}

JNIEXPORT void DET(NativeDetector_1init)(JNIEnv *env, jclass cls, jlong handle, jobject self) { init(handle); }

JNIEXPORT void DET(NativeDetector_1cleanup)(JNIEnv *env, jclass cls, jlong handle, jobject self) { cleanup(handle); }

JNIEXPORT jlong DET(NativeDetector_1SWIGSmartPtrUpcast)(JNIEnv *env, jclass cls, jlong handle)
{
  return add_reference(handle);
}

JNIEXPORT jlong TR(NativeTracker_1get)(JNIEnv *env, jclass cls, jint type, jlong processor_id, jint width,
    jint height)
{
  return make(1, type, processor_id, width, height);
}

JNIEXPORT void TR(delete_1NativeTracker)(JNIEnv *env, jclass cls, jlong handle) { drop_reference(handle); }

JNIEXPORT void TR(NativeTracker_1perform)(JNIEnv *env, jclass cls, jlong handle, jobject self,
    jbooleanArray data_processed, jbooleanArray updated, jintArray num_added_objects)
{
  Process *p = PTR(Process, handle);
  int processed = 0, was_updated = 0, added = 0;
  standin_lock();
  if (p != NULL && p->running && p->n_pending > 0) {
    processed = 1;
    p->frame = standin_frame;
    for (int i = 0; i < p->n_pending; i++) {
      jlong type_id = p->pending[i];
      if (descriptor_index(p, NULL, type_id) < 0)
        continue;
      if (added_by(p, type_id) >= 0) {
        was_updated = 1;
      } else {
        PUSH(memory, n_memory, ((MemoryObject) {next_id++, type_id, 1.0, p->serial}));
        added++;
      }
    }
    p->n_pending = 0;
  }
  standin_unlock();
  set_boolean(env, data_processed, processed);
  set_boolean(env, updated, was_updated);
  set_int(env, num_added_objects, added);
}

JNIEXPORT void TR(NativeTracker_1init)(JNIEnv *env, jclass cls, jlong handle, jobject self) { init(handle); }

JNIEXPORT void TR(NativeTracker_1cleanup)(JNIEnv *env, jclass cls, jlong handle, jobject self) { cleanup(handle); }

JNIEXPORT jboolean TR(NativeTracker_1removeProcessingDescriptor)(JNIEnv *env, jclass cls, jlong handle,
    jobject self, jstring descriptor, jlong type_id)
{
  return remove_descriptor(env, handle, descriptor, type_id);
}

JNIEXPORT jlong TR(NativeTracker_1SWIGSmartPtrUpcast)(JNIEnv *env, jclass cls, jlong handle)
{
  return add_reference(handle);
}

JNIEXPORT jlong SRD(new_1SpatialRelationDetector)(JNIEnv *env, jclass cls, jlong processor_id, jint width,
    jint height)
{
  return make(0, SPATIALRELATION, processor_id, width, height);
}

JNIEXPORT void SRD(delete_1SpatialRelationDetector)(JNIEnv *env, jclass cls, jlong handle) { drop_reference(handle); }

JNIEXPORT void SRD(SpatialRelationDetector_1loadConfig)(JNIEnv *env, jclass cls, jlong handle, jobject self,
    jstring config)
{
  if (handle)
    keep(env, &PTR(Process, handle)->config, config);
}

static int watch_of(Process *p, jlong caller)
{
  for (int i = 0; i < p->n_watches; i++)
    if (p->watches[i].caller == caller)
      return i;
  return -1;
}

static jboolean add_watch(JNIEnv *env, jlong handle, Watch watch, jstring relation)
{
  Process *p = PTR(Process, handle);
  if (p == NULL)
    return JNI_FALSE;
  standin_lock();
  int added = watch_of(p, watch.caller) < 0;
  if (added) {
    watch.relation = standin_string(env, relation);
    PUSH(p->watches, p->n_watches, watch);
  }
  standin_unlock();
  return added;
}

JNIEXPORT jboolean SRD(SpatialRelationDetector_1addWatch_1_1SWIG_10)(JNIEnv *env, jclass cls, jlong handle,
    jobject self, jlong caller, jstring relation, jlong referent, jlong relatum, jlong origin)
{
  return add_watch(env, handle, (Watch) {caller, referent, relatum, origin, 1, NULL}, relation);
}

JNIEXPORT jboolean SRD(SpatialRelationDetector_1addWatch_1_1SWIG_11)(JNIEnv *env, jclass cls, jlong handle,
    jobject self, jlong caller, jstring relation, jlong referent, jlong relatum)
{
  return add_watch(env, handle, (Watch) {caller, referent, relatum, 0, 0, NULL}, relation);
}

JNIEXPORT jboolean SRD(SpatialRelationDetector_1removeWatch)(JNIEnv *env, jclass cls, jlong handle, jobject self,
    jlong caller)
{
  Process *p = PTR(Process, handle);
  if (p == NULL)
    return JNI_FALSE;
  standin_lock();
  int i = watch_of(p, caller);
  if (i >= 0) {
    free(p->watches[i].relation);
    p->watches[i] = p->watches[--p->n_watches];
  }
  standin_unlock();
  return i >= 0;
}

JNIEXPORT jlong SRD(SpatialRelationDetector_1dynamic_1cast)(JNIEnv *env, jclass cls, jlong handle, jobject detector)
{
  return handle && PTR(Process, handle)->type == SPATIALRELATION && !PTR(Process, handle)->tracker
      ? add_reference(handle) : 0;
}

JNIEXPORT jlong SRD(SpatialRelationDetector_1SWIGSmartPtrUpcast)(JNIEnv *env, jclass cls, jlong handle)
{
  return add_reference(handle);
}

/* Whether memory object i has at least that confidence and, unless any_type, is of type_id. */
static int wanted(int i, int any_type, jlong type_id, double confidence)
{
  return memory[i].confidence >= confidence && (any_type || memory[i].type_id == type_id);
}

static jobject memory_object(JNIEnv *env, int i)
{
  jclass cls = (*env)->FindClass(env, "com/garritia/stm/MemoryObject");
  jmethodID constructor = (*env)->GetMethodID(env, cls, "<init>", "(JJD)V");
  jobject object = (*env)->NewObject(env, cls, constructor, memory[i].id, memory[i].type_id, memory[i].confidence);
  (*env)->DeleteLocalRef(env, cls);
  return object;
}

static jobject memory_objects(JNIEnv *env, int any_type, jlong type_id, double confidence)
{
  jclass cls = (*env)->FindClass(env, "java/util/ArrayList");
  jobject list = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
  jmethodID add = (*env)->GetMethodID(env, cls, "add", "(Ljava/lang/Object;)Z");
  standin_lock();
  for (int i = 0; i < n_memory && !(*env)->ExceptionCheck(env); i++)
    if (wanted(i, any_type, type_id, confidence)) {
      jobject object = memory_object(env, i);
      (*env)->CallBooleanMethod(env, list, add, object);
      (*env)->DeleteLocalRef(env, object);
    }
  standin_unlock();
  return list;
}

JNIEXPORT jobject STM(getMemoryObjects)(JNIEnv *env, jclass cls, jdouble confidence)
{
  return memory_objects(env, 1, 0, confidence);
}

JNIEXPORT jobject STM(getMemoryObjectsByTypeId)(JNIEnv *env, jclass cls, jlong type_id, jdouble confidence)
{
  return memory_objects(env, 0, type_id, confidence);
}

static jlongArray to_java(JNIEnv *env, jlong *values, int n)
{
  jlongArray array = (*env)->NewLongArray(env, n);
  (*env)->SetLongArrayRegion(env, array, 0, n, values);
  free(values);
  return array;
}

JNIEXPORT jlongArray STM(getMemoryObjectTypeIds)(JNIEnv *env, jclass cls, jdouble confidence)
{
  jlong *types = NULL;
  int n = 0;
  standin_lock();
  for (int i = 0; i < n_memory; i++) {
    int seen = 0;
    for (int j = 0; j < n; j++)
      seen |= types[j] == memory[i].type_id;
    if (!seen && wanted(i, 1, 0, confidence))
      PUSH(types, n, memory[i].type_id);
  }
  standin_unlock();
  return to_java(env, types, n);
}

JNIEXPORT jlongArray STM(getMemoryObjectIds)(JNIEnv *env, jclass cls, jlong type_id, jdouble confidence)
{
  jlong *ids = NULL;
  int n = 0;
  standin_lock();
  for (int i = 0; i < n_memory; i++)
    if (wanted(i, 0, type_id, confidence))
      PUSH(ids, n, memory[i].id);
  standin_unlock();
  return to_java(env, ids, n);
}

JNIEXPORT jobject STM(getMemoryObject)(JNIEnv *env, jclass cls, jlong id, jdouble confidence)
{
  jobject object = NULL;
  standin_lock();
  for (int i = 0; i < n_memory && object == NULL; i++)
    if (memory[i].id == id && wanted(i, 1, 0, confidence))
      object = memory_object(env, i);
  standin_unlock();
  return object;
}

JNIEXPORT void STM(clearMemory)(JNIEnv *env, jclass cls)
{
  standin_lock();
  n_memory = 0;
  standin_unlock();
}
