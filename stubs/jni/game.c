/* Stand-in for the game's native library "game": each native that CDUtil calls logs its call under tag "game". */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <time.h>

static void say(JNIEnv *env, const char *fmt, ...)
{
	char buf[128];
	va_list ap;
	va_start(ap, fmt);
	vsnprintf(buf, sizeof buf, fmt, ap);
	va_end(ap);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, buf));
}

JNIEXPORT void JNICALL Java_com_hz_game_cd_CDUtil_nPaidOk(JNIEnv *env, jclass cls, jint index, jint orderid)
{
	say(env, "nPaidOk %d %d", index, orderid);
}

JNIEXPORT void JNICALL Java_com_hz_game_cd_CDUtil_nAddCrystals(JNIEnv *env, jclass cls, jint n)
{
	say(env, "nAddCrystals %d", n);
}

JNIEXPORT void JNICALL Java_com_hz_game_cd_CDUtil_nResumeGame(JNIEnv *env, jclass cls)
{
	say(env, "nResumeGame");
}

JNIEXPORT void JNICALL Java_com_hz_game_cd_CDUtil_nOnGameExit(JNIEnv *env, jclass cls)
{
	say(env, "nOnGameExit");
}

JNIEXPORT jstring JNICALL Java_com_hz_game_cd_CDUtil_getGlobalId(JNIEnv *env, jclass cls)
{
	static int count = 0;
	char id[32];
	snprintf(id, sizeof id, "%lx-%d", (long) time(NULL), ++count);
	say(env, "getGlobalId %s", id);
	return (*env)->NewStringUTF(env, id);
}
