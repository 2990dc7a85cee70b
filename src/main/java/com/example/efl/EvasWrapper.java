/*
 * Loads the native libraries once, when the class is first initialized, and exposes native
 * methods; start() runs the native my_main on this separate thread and logs its integer result
 * under the EFL tag.
 */
package com.example.efl;

import android.graphics.Bitmap;
import android.util.Log;

public class EvasWrapper extends Thread
{
    static
    {
        // Libraries load in the listed order; any failed load throws UnsatisfiedLinkError from
        // class initialization, leaving the class unusable.
        System.loadLibrary("freetype");
        System.loadLibrary("eina");
        System.loadLibrary("eet");
        System.loadLibrary("evas");
        System.loadLibrary("ecore");
        System.loadLibrary("ecore_input");
        System.loadLibrary("ecore_fb");
        System.loadLibrary("ecore_con");
        System.loadLibrary("ecore_ipc");
        System.loadLibrary("ecore_input_evas");
        System.loadLibrary("ecore_evas");
        System.loadLibrary("ecore_file");
        System.loadLibrary("ecore_imf");
        System.loadLibrary("ecore_imf_evas");
        System.loadLibrary("embryo");
        System.loadLibrary("edje");

        System.loadLibrary("evas_simple_jni");
    }

    EvasWrapper() {}

    native public int   my_main();
    native public void  loadEdjeFile(String edje_path);
    native public int[] getPixelsBuffer();

    native public void  renderFrame(Bitmap bitmap);

    @Override
    public void run() 
    {
        Log.i("EFL", String.format("%d", my_main()));
    }
}
