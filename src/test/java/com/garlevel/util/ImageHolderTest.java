/*
 * Checks that ImageHolder sizes an image according to its scale mode, using MicroEmulator set up
 * by Midp. Each holder has to run load, then applyScale, before getImage returns an image.
 * getImage throws a RuntimeException whose message ends with the path when applyScale was skipped
 * or the resource is absent.
 */
package com.garlevel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class ImageHolderTest {
    @BeforeClass
    public static void startEmulator() {
        Midp.start();
    }

    @Test
    public void eachScaleModeLoadsTheImageAtItsSize() {
        // test.png is 20x10: mode 0 keeps it, 1 and 2 keep its proportion, 3 stretches it
        int[][] sizes = {{20, 10}, {640, 320}, {720, 360}, {640, 360}};
        // A fresh holder is built for each mode, and sizes is indexed by that mode number.
        for (byte mode = 0; mode < 4; mode++) {
            ImageHolder holder = new ImageHolder("/test.png", mode);
            holder.load();
            holder.applyScale();
            Image image = holder.getImage();
            assertEquals("width in mode " + mode, sizes[mode][0], image.getWidth());
            assertEquals("height in mode " + mode, sizes[mode][1], image.getHeight());
        }
    }

    @Test
    public void getImageThrowsNamingThePathBeforeApplyScaleOrWithoutResource() {
        // Calling load on its own is not enough, because applyScale is skipped here.
        ImageHolder notScaled = new ImageHolder("/test.png", (byte) 0);
        notScaled.load();
        assertTrue(assertThrows(RuntimeException.class, notScaled::getImage).getMessage().endsWith("/test.png"));
        // With a resource that does not exist, load and applyScale are both expected to return
        // without throwing, and the failure only shows at getImage.
        ImageHolder missing = new ImageHolder("/missing.png", (byte) 0);
        missing.load();
        missing.applyScale();
        assertTrue(assertThrows(RuntimeException.class, missing::getImage).getMessage().endsWith("/missing.png"));
    }
}
