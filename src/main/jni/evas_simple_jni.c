#include <jni.h>
#include <Ecore.h>
#include <Ecore_Evas.h>
#include <Edje.h>

#define JNI(type, name) JNIEXPORT type JNICALL Java_com_example_efl_EvasWrapper_##name

static volatile int state;
static int started, pixels[300 * 300];
static Ecore_Evas *ee;
static Evas_Object *edje;

JNI(jint, my_1main)(JNIEnv *env, jobject obj)
{
   if (started++) return 0;
   ecore_app_no_system_modules();
   if (!ecore_evas_init() || !edje_init() || !(ee = ecore_evas_buffer_new(300, 300)))
     return state = -1;
   ecore_evas_alpha_set(ee, EINA_TRUE);
   edje = edje_object_add(ecore_evas_get(ee));
   evas_object_resize(edje, 300, 300);
   state = 1;
   ecore_main_loop_begin();
   return 0;
}

static void *run(Ecore_Data_Cb work, void *data)
{
   while (!state) usleep(1000);
   return state > 0 ? ecore_main_loop_thread_safe_call_sync(work, data) : NULL;
}

static void *load(void *path)
{
   efl_gfx_entity_visible_set(edje, edje_object_file_set(edje, path, "clock"));
   return NULL;
}

JNI(void, loadEdjeFile)(JNIEnv *env, jobject obj, jstring edje_path)
{
   const char *path = (*env)->GetStringUTFChars(env, edje_path, NULL);
   run(load, (void *)path);
   (*env)->ReleaseStringUTFChars(env, edje_path, path);
}

static void *render(void *data)
{
   ecore_evas_manual_render(ee);
   return memcpy(pixels, ecore_evas_buffer_pixels_get(ee), sizeof(pixels));
}

JNI(jintArray, getPixelsBuffer)(JNIEnv *env, jobject obj)
{
   run(render, NULL);
   jintArray array = (*env)->NewIntArray(env, 300 * 300);
   (*env)->SetIntArrayRegion(env, array, 0, 300 * 300, pixels);
   return array;
}

JNI(void, renderFrame)(JNIEnv *env, jobject obj, jobject bitmap)
{
   jclass type = (*env)->GetObjectClass(env, bitmap);
   (*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, type, "setPixels", "([IIIIIII)V"),
                          Java_com_example_efl_EvasWrapper_getPixelsBuffer(env, obj), 0, 300, 0, 0, 300, 300);
}
