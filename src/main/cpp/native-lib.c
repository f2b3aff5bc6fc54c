#include <jni.h>

#define VALUE(cls, name, text) \
    JNIEXPORT jstring JNICALL Java_com_calvira_festi_activity_##cls##_##name(JNIEnv *env, jobject self) { \
        return (*env)->NewStringUTF(env, text); \
    }

#define KEYCOMBINE "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"

VALUE(CosplayAct, keycombine, KEYCOMBINE)
VALUE(CosplayAct, K, "7919")
VALUE(CosplayAct, hash, "31")
VALUE(CosplayAct, Param1, "user_id")
VALUE(CosplayAct, Param3, "status")
VALUE(CosplayAct, Param4, "app_id")
VALUE(CosplayAct, param5, "package")
VALUE(LoginActivity, keycombine, KEYCOMBINE)
VALUE(LoginActivity, key, "festi")
VALUE(LoginActivity, SigninId, "user_id")
VALUE(LoginActivity, SigninPw, "password")
VALUE(LoginActivity, UsrImei, "imei")
VALUE(LoginActivity, Alter, "mixed")
VALUE(TaskActivity, keycombine, KEYCOMBINE)
VALUE(TaskActivity, K, "7919")
VALUE(TaskActivity, hash, "31")
VALUE(TaskActivity, Para1, "user_id")
VALUE(TaskActivity, Para2, "precise")
