/* Stand-in for the Cocos2d-x engine's native side: AppActivity's four natives. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static void callScript(JNIEnv *env, const char *name, jstring first, jstring second, int count) {
	const char *a = first ? (*env)->GetStringUTFChars(env, first, NULL) : "";
	const char *b = second ? (*env)->GetStringUTFChars(env, second, NULL) : "";
	size_t size = strlen(name) + strlen(a) + strlen(b) + 16;
	char *script = malloc(size);
	snprintf(script, size, count == 2 ? "%s(\"%s\",\"%s\")" : "%s(\"%s\")", name, a, b);
	jclass bridge = (*env)->FindClass(env, "org/cocos2dx/lib/Cocos2dxJavascriptJavaBridge");
	jmethodID eval = (*env)->GetStaticMethodID(env, bridge, "evalString", "(Ljava/lang/String;)V");
	(*env)->CallStaticVoidMethod(env, bridge, eval, (*env)->NewStringUTF(env, script));
	free(script);
	if (first) (*env)->ReleaseStringUTFChars(env, first, a);
	if (second) (*env)->ReleaseStringUTFChars(env, second, b);
}

JNIEXPORT jboolean JNICALL Java_org_cocos2dx_javascript_AppActivity_nativeIsDebug(JNIEnv *env, jclass cls) {
	return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_org_cocos2dx_javascript_AppActivity_nativeIsLandScape(JNIEnv *env, jclass cls) {
	return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_org_cocos2dx_javascript_AppActivity_DownloadFileResult(JNIEnv *env, jclass cls, jstring requestId, jstring result) {
	callScript(env, "DownloadFileResult", requestId, result, 2);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_javascript_AppActivity_ClipImageResult(JNIEnv *env, jclass cls, jstring path) {
	callScript(env, "ClipImageResult", path, NULL, 1);
}
