/*
 * Stand-in for the app's native library "native-lib" (App.getData). The real library holds hidden
 * constants; this one decodes nothing. It returns neutral values, and for (1,1) the key that the
 * sample assets/quran.db is encrypted with.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_taldario_arabicbanglaquran_App_getData(JNIEnv *env, jobject self, jint group, jint index) {
    if (group == 1 && index == 1) {
        return (*env)->NewStringUTF(env, "sample-db-key-16");
    }
    return (*env)->NewStringUTF(env, "");
}
