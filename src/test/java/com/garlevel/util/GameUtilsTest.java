/*
 * Checks GameUtils' static helpers with MicroEmulator's real MIDP classes, which Midp.start sets
 * up once for the class so Image and RecordStore work outside a MIDlet. Each test calls a helper
 * directly and compares its result with worked values. mirroredKeys is shared static state, so an
 * @After step puts it back to true after every test; this keeps the outcome independent of test
 * order.
 */
package com.garlevel.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameUtilsTest {
    /**
     * Midp.start guards itself with a started flag, so other test classes that also call it share
     * a single setup.
     */
    @BeforeClass
    public static void startEmulator() {
        Midp.start();
    }

    /**
     * True is the setting the key table treats as its first column, and other tests print or read
     * the flag as it stands.
     */
    @After
    public void restoreKeys() {
        GameUtils.mirroredKeys = true;
    }

    @Test
    public void randomInRangeGivesLowerUpToUpperMinusOne() {
        // value - 3 maps the results 3..6 to indexes 0..3, so each slot records that this value
        // was drawn at least once.
        boolean[] seen = new boolean[4];
        for (int i = 0; i < 1000; i++) {
            int value = GameUtils.randomInRange(3, 7);
            assertTrue("out of range: " + value, value >= 3 && value < 7);
            seen[value - 3] = true;
        }
        // All four values must appear, so 7 is never returned while 3 and 6 both are; missing any
        // one in 1000 uniform draws has a chance near 4*(3/4)^1000.
        assertArrayEquals(new boolean[] {true, true, true, true}, seen);
    }

    @Test
    public void isPointInRectCountsBothEdges() {
        // The rectangle at 10,20 with size 5x5 covers x 10..15 and y 20..25 with both edges
        // included, so the two corners pass, x 16 is one past the right edge and y 19 is one above
        // the top.
        assertTrue(GameUtils.isPointInRect(10, 20, 5, 5, 10, 20));
        assertTrue(GameUtils.isPointInRect(10, 20, 5, 5, 15, 25));
        assertFalse(GameUtils.isPointInRect(10, 20, 5, 5, 16, 22));
        assertFalse(GameUtils.isPointInRect(10, 20, 5, 5, 12, 19));
    }

    @Test
    public void scaleImageTakesTheNearestSourcePixels() {
        int[] rgb = {0xff000001, 0xff000002, 0xff000003, 0xff000004, 0xff000005, 0xff000006, 0xff000007, 0xff000008};
        // Scaling 4x2 down to 2x1 is expected to pick source columns 0 and 2 of row 0, giving
        // values 1 and 3 with no blending of neighbours.
        Image scaled = GameUtils.scaleImage(Image.createRGBImage(rgb, 4, 2, true), 2, 1);
        int[] out = new int[2];
        // The offset is 0 and the scanlength is 2, so the single row of two pixels fills out
        // exactly.
        scaled.getRGB(out, 0, 2, 0, 0, 2, 1);
        assertArrayEquals(new int[] {0xff000001, 0xff000003}, out);
    }

    @Test
    public void recordStoreKeepsTheLastSavedArray() throws Exception {
        // A store that was never created reads as null rather than throwing.
        assertNull(GameUtils.loadFromRecordStore("never saved"));
        GameUtils.saveToRecordStore("progress", new byte[] {1, 2, 3});
        assertArrayEquals(new byte[] {1, 2, 3}, GameUtils.loadFromRecordStore("progress"));
        // The second save is shorter, and reading back {9} alone shows it replaced the earlier
        // bytes with none left over.
        GameUtils.saveToRecordStore("progress", new byte[] {9});
        assertArrayEquals(new byte[] {9}, GameUtils.loadFromRecordStore("progress"));
        // The store exists but holds no records, and that case also reads as null.
        RecordStore.openRecordStore("empty", true).closeRecordStore();
        assertNull(GameUtils.loadFromRecordStore("empty"));
        // an open store refuses to be deleted
        RecordStore.deleteRecordStore("empty");
    }

    @Test
    public void applyPercentRaisesBySignedAndLowersByAbsoluteShare() {
        // 200 raised by 10 percent is 200 + 20 = 220.
        assertEquals(220, GameUtils.applyPercent(200, 10));
        assertEquals(150, GameUtils.applyPercent(200, -25));
        // With both signs negative, 25 percent of 200 is taken off -200, giving -250, so a
        // negative base moves further from zero.
        assertEquals(-250, GameUtils.applyPercent(-200, -25));
    }

    @Test
    public void equalsIgnoreCaseIgnoresOnlyCase() {
        assertTrue(GameUtils.equalsIgnoreCase("Fire", "fIRE"));
        assertFalse(GameUtils.equalsIgnoreCase("Fire", "Fir"));
    }

    /**
     * Each row of the table is one check, and its column 0 or 1 holds the code accepted when
     * mirroredKeys is true or false.
     */
    @Test
    public void keyChecksSwapTheirCodesWithMirroredKeys() {
        // codes accepted with mirroredKeys true, then false: left, right, up, down, action, fire
        int[][] codes = {{-6, -7}, {-7, -6}, {Canvas.UP, Canvas.LEFT}, {Canvas.DOWN, Canvas.RIGHT},
                {Canvas.LEFT, Canvas.DOWN}, {Canvas.RIGHT, Canvas.UP}};
        for (int setting = 0; setting < 2; setting++) {
            // Setting 0 turns mirroredKeys on, which matches column 0 of the table.
            GameUtils.mirroredKeys = setting == 0;
            for (int other = 0; other < 2; other++) {
                // A check must accept the code in its own column and reject the code from the
                // other column, which proves the pair swaps.
                boolean accepts = other == setting;
                assertEquals(accepts, GameUtils.isLeftSoftKey(codes[0][other]));
                assertEquals(accepts, GameUtils.isRightSoftKey(codes[1][other]));
                assertEquals(accepts, GameUtils.isUpKey(codes[2][other]));
                assertEquals(accepts, GameUtils.isDownKey(codes[3][other]));
                assertEquals(accepts, GameUtils.isActionKey(codes[4][other]));
                assertEquals(accepts, GameUtils.isFireKey(codes[5][other]));
            }
            // isKeyEight gives the same answer under both settings, accepting FIRE and rejecting
            // RIGHT.
            assertTrue(GameUtils.isKeyEight(Canvas.FIRE));
            assertFalse(GameUtils.isKeyEight(Canvas.RIGHT));
        }
    }
}
