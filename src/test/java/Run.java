/*
 * Helpers shared by the in-process tests. Each start writes drawcast.ini into a temp folder,
 * points Conf at it, runs the real main and picks out the new window that main opened. The
 * uploader behind baseurl is created once per JVM and reused by every test, so its port and root
 * folder stay the same across them. The mouse helpers dispatch events straight to a component, and
 * until polls a condition for about 30 seconds.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the programs as their mains do, with the settings in a temp folder.
 */
class Run {

	static UploaderStub up;

	/**
	 * One uploader stand-in for the whole run, so that no poller left behind loses it.
	 */
	static UploaderStub up() throws Exception {
		if (up == null) up = new UploaderStub(0, Files.createTempDirectory("up").toFile());
		return up;
	}

	static String baseurl() throws Exception {
		return "http://127.0.0.1:" + up().hs.getAddress().getPort() + "/";
	}

	static void ini(Path d, String... lines) throws Exception {
		Conf.inifile = d.resolve("drawcast.ini").toString();
		Conf.ngfile = d.resolve("NGList.txt").toString();
		// savedir and baseurl come first, and extra lines can repeat a key, in which case
		// Properties keeps the last. Backslashes become slashes so Windows paths need no escaping.
		String s = "savedir=" + d.resolve("data").toString().replace("\\", "/") + "/\nbaseurl=" + baseurl() + "\n";
		for (String l : lines) s += l + "\n";
		// Each colon is written as \: which Properties reads back as a plain colon, so a colon in
		// a key cannot end the key.
		Files.writeString(d.resolve("drawcast.ini"), s.replace(":", "\\:"));
	}

	static DrawcastClient client(Path d, String... lines) throws Exception {
		ini(d, lines);
		return find(open("drawcastClient", () -> DrawcastClient.main(new String[0])), CanvasPanel.class).canvasapp;
	}

	static DrawcastServer server(Path d, String... lines) throws Exception {
		ini(d, lines);
		DrawcastServer s = ((ImgViewer) open("drawcastServer", () -> DrawcastServer.main(new String[0]))).dcs;
		// Waits until the poller has been created, because stop and the tests use it.
		until(() -> s.wget != null);
		return s;
	}

	/**
	 * The window of that title that the main opened, beside those left by earlier tests.
	 */
	static Frame open(String title, Runnable main) {
		// Frames that already exist are excluded, because Frame.getFrames also returns frames left
		// over from earlier tests.
		List<Frame> before = Arrays.asList(Frame.getFrames());
		// The search below runs once without waiting, so main must have created the window by the
		// time it returns.
		main.run();
		for (Frame f : Frame.getFrames()) {
			if (!before.contains(f) && title.equals(f.getTitle())) return f;
		}
		throw new AssertionError("no window " + title);
	}

	static void stop(DrawcastServer s) {
		// Clearing loop and also interrupting ends the poller even if it is blocked in a sleep.
		s.wget.loop = false;
		s.wget.interrupt();
		s.iv.dispose();
		s.sw.dispose();
	}

	static void press(Component c, int id, int x, int y, int button, int clicks) {
		// The modifier mask matches the button, so handlers that test the modifiers for the right
		// button see it.
		int mod = button == MouseEvent.BUTTON3 ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK;
		c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), mod, x, y, clicks, false, button));
	}

	/**
	 * Press, drag through the points and release, through the canvas's own handlers.
	 */
	static void stroke(CanvasPanel cp, int... xy) {
		press(cp, MouseEvent.MOUSE_PRESSED, xy[0], xy[1], MouseEvent.BUTTON1, 1);
		// Pairs after the first become drags; the release reuses the last pair, so at least one
		// pair is needed.
		for (int i = 2; i < xy.length; i += 2) press(cp, MouseEvent.MOUSE_DRAGGED, xy[i], xy[i + 1], MouseEvent.BUTTON1, 0);
		press(cp, MouseEvent.MOUSE_RELEASED, xy[xy.length - 2], xy[xy.length - 1], MouseEvent.BUTTON1, 1);
	}

	static <T> T find(Component c, Class<T> k) {
		if (k.isInstance(c)) return k.cast(c);
		if (c instanceof Container) {
			for (Component ch : ((Container) c).getComponents()) {
				T t = find(ch, k);
				if (t != null) return t;
			}
		}
		return null;
	}

	static void until(BooleanSupplier b) throws Exception {
		// 300 tries at 100 ms, about 30 seconds before the timeout.
		for (int i = 0; i < 300; i++) {
			if (b.getAsBoolean()) return;
			Thread.sleep(100);
		}
		throw new AssertionError("timed out");
	}
}
