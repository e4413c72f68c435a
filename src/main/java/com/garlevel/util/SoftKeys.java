/*
 * The MIDP key codes of the two soft keys, as MicroEmulator's default device and most handsets
 * deliver them; GameUtils.isLeftSoftKey and isRightSoftKey compare against these.
 */
package com.garlevel.util;

public final class SoftKeys {
    public static int leftSoftKey = -6;
    public static int rightSoftKey = -7;
}
