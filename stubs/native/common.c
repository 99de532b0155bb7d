/*
 * Plain stand-in for the vision core (see standin.h): shared state and CommonModuleJNI. Not part
 * of the product.
 */
#include <pthread.h>
#include <string.h>

#include "standin.h"

#define F(name) JNICALL Java_com_garritia_common_swig_CommonModuleJNI_##name

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
long standin_frame;
Capture *standin_captures;
Process *standin_processes;
static char *logging_configuration;

void standin_lock(void) { pthread_mutex_lock(&lock); }

void standin_unlock(void) { pthread_mutex_unlock(&lock); }

void standin_print(JNIEnv *env, const char *line)
{
  jclass system = (*env)->FindClass(env, "java/lang/System");
  jobject out = (*env)->GetStaticObjectField(env, system,
      (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
  jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
  jstring text = (*env)->NewStringUTF(env, line);
  (*env)->CallVoidMethod(env, out, println, text);
  (*env)->DeleteLocalRef(env, text);
  (*env)->DeleteLocalRef(env, out);
  (*env)->DeleteLocalRef(env, system);
}

char *standin_string(JNIEnv *env, jstring s)
{
  if (s == NULL)
    return NULL;
  const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
  char *copy = strdup(chars);
  (*env)->ReleaseStringUTFChars(env, s, chars);
  return copy;
}

JNIEXPORT void F(setLoggingConfiguration)(JNIEnv *env, jclass cls, jstring path)
{
  char *kept = standin_string(env, path);
  char line[4096];
  snprintf(line, sizeof line, "logging configuration: %s", kept ? kept : "null");
  free(logging_configuration);
  logging_configuration = kept;
  standin_print(env, line);
}

JNIEXPORT jboolean F(hasPCL)(JNIEnv *env, jclass cls) { return JNI_FALSE; }

JNIEXPORT jboolean F(hasBlort)(JNIEnv *env, jclass cls) { return JNI_FALSE; }

JNIEXPORT jboolean F(hasV4R)(JNIEnv *env, jclass cls) { return JNI_FALSE; }

JNIEXPORT jboolean F(hasOpenniPeople)(JNIEnv *env, jclass cls) { return JNI_FALSE; }
