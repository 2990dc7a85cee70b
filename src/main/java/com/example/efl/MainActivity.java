package com.example.efl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

public class MainActivity extends Activity
{
    EvasWrapper  evas;
    Bitmap       bitmap;
    ImageView    image_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String libraryPath;
        String data_dir;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        data_dir    = getBaseContext().getApplicationInfo().dataDir;
        libraryPath = data_dir + "/lib";
        Log.i("EFL", String.format("libraryPath: %s", libraryPath));
        // Starting here puts my_main off the UI thread. displayEvas's native calls from the UI
        // thread wait for my_main's canvas, then run on its loop.
        evas = new EvasWrapper();
        evas.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }

    /**
     * The public void (View) signature is the form an android:onClick layout attribute requires.
     */
    public void displayEvas(View v) {
        int width = 300, height = 300;
        Canvas canvas;
        int[] data_int;
        byte[]data_byte;
        String edjFilePath;

        Log.i("EFL", "displayEvas");

		edjFilePath = "/sdcard/clock.edj";

        evas.loadEdjeFile(edjFilePath);

        // Needs at least width * height ints: 300 * 300 = 90,000. A shorter array makes drawBitmap
        // throw.
        data_int  = evas.getPixelsBuffer();
        data_byte = ArrayCopy.int2byte(data_int);
        Log.i("EFL", String.format("data_byte: %d", data_byte.length));

        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        // Stride equals width, so rows are packed with no padding. With hasAlpha false, the alpha
        // byte of each ARGB int is ignored.
        canvas.drawBitmap(data_int, 0, width, 0, 0, width, height, false, null);

        image_view = findViewById(R.id.imageView1);
        image_view.setImageBitmap(bitmap);
    }
}
