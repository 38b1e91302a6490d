/* Stand-in for the Cocos2d-x engine's native side: AppActivity's four natives. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static void evalString(JNIEnv *env, const char *script) {
	jclass bridge = (*env)->FindClass(env, "org/cocos2dx/lib/Cocos2dxJavascriptJavaBridge");
	if (bridge == NULL) {
		return;
	}
	jmethodID eval = (*env)->GetStaticMethodID(env, bridge, "evalString", "(Ljava/lang/String;)V");
	if (eval == NULL) {
		return;
	}
	jstring value = (*env)->NewStringUTF(env, script);
	(*env)->CallStaticVoidMethod(env, bridge, eval, value);
	(*env)->DeleteLocalRef(env, value);
	(*env)->DeleteLocalRef(env, bridge);
}

/* Calls name("first") or name("first","second") in the script; a null string is handed on as "". */
static void callScript(JNIEnv *env, const char *name, int count, jstring first, jstring second) {
	const char *a = first ? (*env)->GetStringUTFChars(env, first, NULL) : "";
	const char *b = second ? (*env)->GetStringUTFChars(env, second, NULL) : "";
	size_t size = strlen(name) + strlen(a) + strlen(b) + 16;
	char *script = malloc(size);
	if (script != NULL) {
		if (count == 2) {
			snprintf(script, size, "%s(\"%s\",\"%s\")", name, a, b);
		} else {
			snprintf(script, size, "%s(\"%s\")", name, a);
		}
		evalString(env, script);
		free(script);
	}
	if (first) {
		(*env)->ReleaseStringUTFChars(env, first, a);
	}
	if (second) {
		(*env)->ReleaseStringUTFChars(env, second, b);
	}
}

JNIEXPORT jboolean JNICALL Java_org_cocos2dx_javascript_AppActivity_nativeIsDebug(JNIEnv *env, jclass cls) {
	return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_org_cocos2dx_javascript_AppActivity_nativeIsLandScape(JNIEnv *env, jclass cls) {
	return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_org_cocos2dx_javascript_AppActivity_DownloadFileResult(JNIEnv *env, jclass cls, jstring requestId, jstring result) {
	callScript(env, "DownloadFileResult", 2, requestId, result);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_javascript_AppActivity_ClipImageResult(JNIEnv *env, jclass cls, jstring path) {
	callScript(env, "ClipImageResult", 1, path, NULL);
}
