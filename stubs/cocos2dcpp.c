/*
 * Stand-in for libcocos2dcpp, the game's native library (engine and game), which is not rebuilt
 * here. It implements Utils' native methods; each prints one line, through System.out, that
 * names the call and its value.
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *line)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jfieldID outField = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
    jobject out = (*env)->GetStaticObjectField(env, system, outField);
    jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println",
                                            "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_com_valnetor_planewar3_Utils_paySuccess(JNIEnv *env, jclass cls, jint values)
{
    char line[40];
    snprintf(line, sizeof line, "paySuccess %d", values);
    say(env, line);
}

JNIEXPORT void JNICALL Java_com_valnetor_planewar3_Utils_currentGold(JNIEnv *env, jclass cls, jint values)
{
    char line[40];
    snprintf(line, sizeof line, "currentGold %d", values);
    say(env, line);
}

JNIEXPORT void JNICALL Java_com_valnetor_planewar3_Utils_exitGame(JNIEnv *env, jclass cls)
{
    say(env, "exitGame");
}
