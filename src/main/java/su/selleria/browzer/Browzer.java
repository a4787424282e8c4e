/*
 * Loads three native libraries from a natives folder under the working directory, starts the
 * native browser runtime once, and opens tabs that draw into the window whose handle is passed in.
 */
package su.selleria.browzer;

import java.io.File;

public class Browzer {

	private static boolean initialized = false;

	public static boolean isInitialized() {
		return initialized;
	}

	public synchronized static void initialize() {
		if (initialized)
			return;

		try {
			String libraryPath = new File("versions/forge-1.12.2-14.23.5.2855/natives").getAbsolutePath() + "/";
			System.load(libraryPath + "chrome_elf.dll");
			System.load(libraryPath + "libcef.dll");
			System.load(libraryPath + "CEFUtils.dll");
			initializeCef();
			initialized = true;
		} catch (Throwable e) {
			// A failure here, including a missing library, is only printed, so initialized stays
			// false and the next call retries the whole load.
			new RuntimeException("Error while initializing browzer", e).printStackTrace();
		}
	}

	private static native void initializeCef();

	private static native long openGLTabNative(long windowHandler, String url, GLTab.FrameCallback callback);

	public static GLTab openGLTab(long windowHandler, String url, GLTab.FrameCallback callback) {
		return new GLTab(openGLTabNative(windowHandler, url, callback));
	}
}
