/*
 * Robolectric tests with native graphics that drive MainActivity through its image view. Each
 * click is made on the first child of the image view's parent, and the image's pixel at (150, 100)
 * is read back, where blue means the clock was drawn. The tests also check that the evas thread
 * has started, the action bar menu, the EFL log line and direct frame rendering.
 */
package com.example.efl;

import static org.junit.Assert.*;

import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.Toolbar;
import java.io.File;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest
{
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /**
     * Clicks the first child of imageView1's parent, then returns the pixel at (150, 100) of the
     * image view's current bitmap.
     */
    int clickedPixel()
    {
        ((ViewGroup) activity.findViewById(R.id.imageView1).getParent()).getChildAt(0).performClick();
        return ((BitmapDrawable) activity.image_view.getDrawable()).getBitmap().getPixel(150, 100);
    }

    @Test
    public void launches()
    {
        assertNotEquals(Thread.State.NEW, activity.evas.getState());
        Toolbar bar = activity.findViewById(activity.getResources().getIdentifier("action_bar", "id", "android"));
        assertEquals(1, bar.getMenu().size());
    }

    @Test
    public void clickShowsClock()
    {
        assertEquals(Color.BLUE, clickedPixel());
        assertTrue(ShadowLog.getLogsForTag("EFL").stream().anyMatch(l -> l.msg.equals("data_byte: 360000")));
    }

    @Test
    public void renderFrameDrawsClock()
    {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        clickedPixel();
        activity.evas.renderFrame(bitmap);
        assertEquals(Color.BLUE, bitmap.getPixel(150, 100));
    }

    @Test
    public void missingFileShowsNoClock()
    {
        File clock = new File("/sdcard/clock.edj"), moved = new File("/sdcard/moved.edj");
        clickedPixel();
        clock.renameTo(moved);
        int shown = clickedPixel();
        // The file is restored before asserting, so a failed assertion does not leave it renamed
        // for later tests.
        moved.renameTo(clock);
        assertNotEquals(Color.BLUE, shown);
    }
}
