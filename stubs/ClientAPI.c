/*
 * Stand-in for ClientAPI, the native API of a signing device, which can't be had here. It answers
 * EZCAAPI.sign as the device's API does its caller: 0 for data of one byte or more, a non-zero
 * code for an empty or null array. The build makes it into target/libClientAPI.so.
 */
#include <jni.h>

/* The code for no data to sign. */
#define CLIENTAPI_NO_DATA 1

JNIEXPORT jint JNICALL Java_EZCAAPI_sign(JNIEnv *env, jclass cls, jbyteArray data, jint signType)
{
	if (data == NULL || (*env)->GetArrayLength(env, data) < 1) {
		return CLIENTAPI_NO_DATA;
	}
	return 0;
}
