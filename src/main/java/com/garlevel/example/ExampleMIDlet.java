/*
 * The library's example: a MIDlet that calls each job of com.garlevel.util as a game would and
 * prints what came back, then ends. placeholder.png is its blank art.
 */
package com.garlevel.example;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import com.garlevel.util.GameUtils;
import com.garlevel.util.ImageHolder;
import com.garlevel.util.SoftKeys;

public class ExampleMIDlet extends MIDlet {

    /**
     * Runs every step during start, prints each result to standard output and then ends, so no
     * screen is ever set.
     */
    protected void startApp() {
        GameUtils.saveToRecordStore("progress", new byte[] {3, 1, 4});
        byte[] saved = GameUtils.loadFromRecordStore("progress");
        // The print reads the first three bytes, which matches the three that were saved just
        // above.
        System.out.println("loadFromRecordStore: " + saved.length + " bytes, " + saved[0] + "," + saved[1] + "," + saved[2]);
        Image image = null;
        // Each mode gets a fresh holder, called in the order load, applyScale, getImage. When the
        // loop ends, image holds the mode 3 result, and scaleImage then resizes it to 32x20.
        for (byte mode = 0; mode < 4; mode++) {
            ImageHolder holder = new ImageHolder("/placeholder.png", mode);
            holder.load();
            holder.applyScale();
            image = holder.getImage();
            System.out.println("ImageHolder mode " + mode + ": " + image.getWidth() + "x" + image.getHeight());
        }
        Image scaled = GameUtils.scaleImage(image, 32, 20);
        System.out.println("scaleImage: " + scaled.getWidth() + "x" + scaled.getHeight());
        System.out.println("randomInRange(3, 7): " + GameUtils.randomInRange(3, 7));
        System.out.println("isPointInRect(10, 10, 5, 5, 15, 15): " + GameUtils.isPointInRect(10, 10, 5, 5, 15, 15));
        System.out.println("applyPercent(200, 10): " + GameUtils.applyPercent(200, 10));
        System.out.println("equalsIgnoreCase(\"Fire\", \"FIRE\"): " + GameUtils.equalsIgnoreCase("Fire", "FIRE"));
        // The loop runs twice and flips the shared mirroredKeys after each print, so both settings
        // are shown and the flag ends at its starting value.
        for (int i = 0; i < 2; i++) {
            System.out.println("mirroredKeys " + GameUtils.mirroredKeys + ": isLeftSoftKey(" + SoftKeys.leftSoftKey + ") "
                    + GameUtils.isLeftSoftKey(SoftKeys.leftSoftKey) + ", isUpKey(UP) " + GameUtils.isUpKey(Canvas.UP)
                    + ", isFireKey(RIGHT) " + GameUtils.isFireKey(Canvas.RIGHT) + ", isKeyEight(FIRE) " + GameUtils.isKeyEight(Canvas.FIRE));
            GameUtils.mirroredKeys = !GameUtils.mirroredKeys;
        }
        // notifyDestroyed ends the MIDlet without the platform calling destroyApp, so code placed
        // there would not run on this path.
        notifyDestroyed();
    }

    /**
     * Nothing is held between calls, so pausing and destroying have nothing to release.
     */
    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
