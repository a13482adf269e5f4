/* Stand-in for the native licence library VerifyJniWrap and its USB dongle, which cannot be had here.
 * No dongle is attached and no licence is ever accepted: verifyLicense always fails, with error
 * 20 before initVerify, 5 when the licence file cannot be opened, else 1 (no dongle found). */
#include <jni.h>
#include <stdio.h>
#include <stdint.h>
#include <stdlib.h>

static int inited;

JNIEXPORT jboolean JNICALL Java_jni_JniUtil_writeModule(JNIEnv *e, jclass c, jint slot, jstring pwd, jstring pin, jint retry) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_jni_JniUtil_initVerify(JNIEnv *e, jclass c) { inited = 1; return JNI_TRUE; }
JNIEXPORT jboolean JNICALL Java_jni_JniUtil_finiVerify(JNIEnv *e, jclass c) { inited = 0; return JNI_TRUE; }
JNIEXPORT jlong JNICALL Java_jni_JniUtil_newVerifyClass(JNIEnv *e, jclass c) { return (jlong)(intptr_t)calloc(1, sizeof(jlong)); }
JNIEXPORT jboolean JNICALL Java_jni_JniUtil_delVerifyClass(JNIEnv *e, jclass c, jlong h) { free((void *)(intptr_t)h); return JNI_TRUE; }
JNIEXPORT jlong JNICALL Java_jni_JniUtil_getLastLsError(JNIEnv *e, jclass c, jlong h) { return *(jlong *)(intptr_t)h; }

JNIEXPORT jboolean JNICALL Java_jni_JniUtil_verifyLicense(JNIEnv *e, jclass c, jlong h, jstring path)
{
	jlong err = 20;
	if (inited) {
		const char *p = (*e)->GetStringUTFChars(e, path, NULL);
		FILE *f = fopen(p, "rb");
		(*e)->ReleaseStringUTFChars(e, path, p);
		err = f ? 1 : 5;
		if (f) fclose(f);
	}
	*(jlong *)(intptr_t)h = err;
	return JNI_FALSE;
}

/* Nothing is read from a licence that was not accepted. */
#define DETAIL(name) JNIEXPORT jstring JNICALL Java_jni_JniUtil_##name(JNIEnv *e, jclass c, jlong h) { return (*e)->NewStringUTF(e, ""); }
DETAIL(getControllerInfo) DETAIL(getCustomerName) DETAIL(getCustomerNo) DETAIL(getReleaseTime) DETAIL(getExpireTime)
DETAIL(getCheckType) DETAIL(getRunENVInfo) DETAIL(getLicenseVersion) DETAIL(getLicenseNo)
