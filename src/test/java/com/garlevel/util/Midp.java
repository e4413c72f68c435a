/*
 * Test helper: sets MicroEmulator up as org.microemu.app.Headless does, so that the real MIDP
 * classes (Image, RecordStore) work outside a running MIDlet.
 */
package com.garlevel.util;

import java.io.InputStream;

import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;
import org.microemu.util.MemoryRecordStoreManager;

final class Midp {
    /**
     * started is read and set only inside the synchronized start, so calls from several test
     * classes build the emulator just once.
     */
    private static boolean started;

    static synchronized void start() {
        if (started) {
            return;
        }
        // The context gives the device its display, input method, fonts and resources, and
        // NoUiDisplayComponent keeps it from opening any window.
        EmulatorContext context = new EmulatorContext() {
            private final DisplayComponent component = new NoUiDisplayComponent();
            private final InputMethod inputMethod = new J2SEInputMethod();
            private final DeviceDisplay display = new J2SEDeviceDisplay(this);
            private final FontManager fontManager = new J2SEFontManager();

            public DisplayComponent getDisplayComponent() {
                return component;
            }

            public InputMethod getDeviceInputMethod() {
                return inputMethod;
            }

            public DeviceDisplay getDeviceDisplay() {
                return display;
            }

            public FontManager getDeviceFontManager() {
                return fontManager;
            }

            public InputStream getResourceAsStream(String name) {
                // Resources resolve through Midp's class loader, so files on the test classpath
                // such as /test.png are found.
                return Midp.class.getResourceAsStream(name);
            }

            public boolean platformRequest(String url) {
                return false;
            }
        };
        J2SEDevice device = new J2SEDevice();
        // The device is initialised with the context before it becomes the current device that
        // MIDP classes look up.
        device.init(context);
        DeviceFactory.setDevice(device);
        Common common = new Common(context);
        // Record stores stay in memory, so tests write nothing to disk and each JVM run starts
        // with no stores.
        common.setRecordStoreManager(new MemoryRecordStoreManager());
        MIDletBridge.setMicroEmulator(common);
        // Some MIDP calls expect a current MIDlet, so an empty one stands in with no work in its
        // lifecycle methods.
        MIDletBridge.setCurrentMIDlet(new MIDlet() {
            protected void startApp() {
            }

            protected void pauseApp() {
            }

            protected void destroyApp(boolean unconditional) {
            }
        });
        // The flag is set only after every step has finished, so if one throws, the next call
        // tries the whole setup again.
        started = true;
    }
}
