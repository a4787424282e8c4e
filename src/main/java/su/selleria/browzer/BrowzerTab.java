/*
 * Wraps a native tab handle and forwards clicks, resizes, scrolls, key input and closing to static
 * native methods keyed by that handle.
 */
package su.selleria.browzer;

public class BrowzerTab {

	protected final long ptr;

	private static native void releaseTab(long ptr);

	private static native void forceClose(long ptr);

	private static native boolean onClick(long ptr, int x, int y);

	private static native boolean onResize(long ptr, int x, int y, int w, int h);

	private static native boolean onScroll(long ptr, int dx, int dy);

	private static native boolean onType(long ptr, int c);

	/**
	 * Package-private, so tabs are created only by code in this package, such as the GLTab made by
	 * Browzer.openGLTab.
	 */
	BrowzerTab(long ptr) {
		this.ptr = ptr;
	}

	public boolean onClick(int x, int y){
		return onClick(ptr, x, y);
	}

	public boolean onResize(int x, int y, int w, int h){
		return onResize(ptr, x, y, w, h);
	}

	public boolean onScroll(int dx, int dy){
		return onScroll(ptr, dx, dy);
	}

	public boolean onType(int key){
		return onType(ptr, key);
	}

	public void forceClose() {
		forceClose(ptr);
	}

	@Override
	protected void finalize() throws Throwable {
		// Runs when the garbage collector finalizes this wrapper, handing the handle back to
		// native code.
		releaseTab(ptr);
		super.finalize();
	}
}
