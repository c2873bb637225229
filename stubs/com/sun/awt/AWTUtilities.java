package com.sun.awt;

import java.awt.Color;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice.WindowTranslucency;
import java.awt.Shape;
import java.awt.Window;

/**
 * Stand-in for the JDK-internal com.sun.awt.AWTUtilities, which Java 11 removed. Each call hands
 * on to java.awt.Window; where the screen lacks that kind of translucency the window is left as
 * it is.
 */
public class AWTUtilities {

	static boolean supported(Window w, WindowTranslucency t){
		return w.getGraphicsConfiguration().getDevice().isWindowTranslucencySupported(t);
	}

	public static void setWindowOpacity(Window w, float opacity){
		// Skips silently where unsupported; the JDK class threw UnsupportedOperationException
		// through Window.setOpacity.
		if(supported(w, WindowTranslucency.TRANSLUCENT)) w.setOpacity(opacity);
	}

	public static void setWindowShape(Window w, Shape s){
		if(supported(w, WindowTranslucency.PERPIXEL_TRANSPARENT)) w.setShape(s);
	}

	public static void setWindowOpaque(Window w, boolean opaque){
		if(!supported(w, WindowTranslucency.PERPIXEL_TRANSLUCENT)) return;
		Color c = w.getBackground();
		if(c == null) c = Color.white;
		w.setBackground(new Color(c.getRed(), c.getGreen(), c.getBlue(), opaque ? 255 : 0));
	}

	public static boolean isTranslucencyCapable(GraphicsConfiguration gc){
		return gc.isTranslucencyCapable();
	}
}
