/*
 * Static helpers for the game: bounded random numbers, an inclusive hit test, nearest-neighbour
 * image scaling, percentage adjustment, and keeping one byte array as the sole record of a named
 * RecordStore. Every key predicate except isKeyEight reads the public mirroredKeys flag, so
 * changing it swaps the accepted codes for all of them at once.
 */
package com.garlevel.util;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public final class GameUtils {
    // selects which key codes the key checks below map to
    public static boolean mirroredKeys = true;
    private static Random random = new Random();

    public static int randomInRange(int lower, int upper) {
        // Gives lower up to upper - 1, e.g. lower 3 and upper 7 leave a remainder of 0 to 3, so 3
        // to 6; the outer abs covers Math.abs(Integer.MIN_VALUE) staying negative, and equal
        // bounds divide by zero.
        return lower + Math.abs(Math.abs(random.nextInt()) % (upper - lower));
    }

    public static boolean isPointInRect(int rectX, int rectY, int rectWidth, int rectHeight, int pointX, int pointY) {
        // Both edges count as inside, so a rectangle at x 10 with width 5 accepts pointX 10
        // through 15.
        if (pointX < rectX || pointX > rectX + rectWidth || pointY < rectY || pointY > rectY + rectHeight) {
            return false;
        }
        return true;
    }

    public static Image scaleImage(Image src, int dWidth, int dHeight) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] originalRgb = new int[src.getWidth() * src.getHeight()];
        src.getRGB(originalRgb, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        int[] scaledRgb = new int[dWidth * dHeight];
        for (int row = 0; row < dHeight; row++) {
            // Each target pixel copies the source pixel at the proportional position, e.g.
            // shrinking width 4 to 2 takes source columns 0 and 2.
            int srcRow = (row * height) / dHeight;
            for (int col = 0; col < dWidth; col++) {
                scaledRgb[(dWidth * row) + col] = originalRgb[(width * srcRow) + ((col * width) / dWidth)];
            }
        }
        return Image.createRGBImage(scaledRgb, dWidth, dHeight, true);
    }

    public static void saveToRecordStore(String recordStoreName, byte[] buff) {
        RecordStore rs = null;
        try {
            // Deleting first leaves buff as the only record, which loadFromRecordStore relies on;
            // the error when no store exists yet is ignored.
            RecordStore.deleteRecordStore(recordStoreName);
        } catch (Exception e) {
        }
        try {
            rs = RecordStore.openRecordStore(recordStoreName, true);
            rs.addRecord(buff, 0, buff.length);
            try {
                rs.closeRecordStore();
            } catch (Exception e2) {
            }
        } catch (Exception e3) {
            e3.printStackTrace();
            try {
                // If opening failed, rs is still null and the resulting exception is swallowed
                // here.
                rs.closeRecordStore();
            } catch (Exception e4) {
            }
        } catch (Throwable th) {
            try {
                rs.closeRecordStore();
            } catch (Exception e5) {
            }
            throw th;
        }
    }

    public static byte[] loadFromRecordStore(String recordStoreName) {
        RecordStore recordStore = null;
        try {
            recordStore = RecordStore.openRecordStore(recordStoreName, false);
            if (recordStore.getNumRecords() <= 0) {
                return null;
            }
            // Only the first record is read, which is the single record saveToRecordStore writes.
            RecordEnumeration re = recordStore.enumerateRecords(null, null, false);
            if (re.hasNextElement()) {
                byte[] buff = re.nextRecord();
                re.destroy();
                return buff;
            }
            return null;
        } catch (Exception e) {
            // A missing store or any read error gives null, the same as an empty store.
            return null;
        } finally {
            try {
                // an opened store is closed on every path; a missing one leaves recordStore null
                recordStore.closeRecordStore();
            } catch (Exception e2) {
            }
        }
    }

    public static int applyPercent(int value, int percent) {
        if (percent < 0) {
            percent = Math.abs(percent);
            // Negative percents shrink by a share of the absolute value, e.g. value -200 with
            // percent -25 gives -250 and 200 gives 150; positive percents use the signed value,
            // e.g. 200 with 10 gives 220, and 7 with 10 stays 7 after integer division.
            value = value - ((Math.abs(value) * percent) / 100);
        } else {
            value += (value * percent) / 100;
        }
        return value;
    }

    public static boolean equalsIgnoreCase(String s1, String s2) {
        return s1.toLowerCase().equals(s2.toLowerCase());
    }

    public static boolean isLeftSoftKey(int keyCode) {
        // When mirroredKeys is false the two soft keys swap, so the right soft key counts as left.
        if (mirroredKeys) {
            if (keyCode == SoftKeys.leftSoftKey) {
                return true;
            }
            return false;
        } else if (keyCode == SoftKeys.rightSoftKey) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isRightSoftKey(int keyCode) {
        if (mirroredKeys) {
            if (keyCode == SoftKeys.rightSoftKey) {
                return true;
            }
            return false;
        } else if (keyCode == SoftKeys.leftSoftKey) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isUpKey(int keyCode) {
        if (mirroredKeys) {
            if (keyCode == Canvas.UP) {
                return true;
            }
            return false;
        } else if (keyCode == Canvas.LEFT) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isDownKey(int keyCode) {
        if (mirroredKeys) {
            if (keyCode == Canvas.DOWN) {
                return true;
            }
            return false;
        } else if (keyCode == Canvas.RIGHT) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isActionKey(int keyCode) {
        if (mirroredKeys) {
            // Canvas.LEFT is the action key while mirroredKeys is true but the up key while it is
            // false, so the two checks never accept it together.
            if (keyCode == Canvas.LEFT) {
                return true;
            }
            return false;
        } else if (keyCode == Canvas.DOWN) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isKeyEight(int keyCode) {
        if (keyCode == Canvas.FIRE) {
            return true;
        }
        return false;
    }

    public static boolean isFireKey(int keyCode) {
        if (mirroredKeys) {
            if (keyCode == Canvas.RIGHT) {
                return true;
            }
            return false;
        } else if (keyCode == Canvas.UP) {
            return true;
        } else {
            return false;
        }
    }
}
