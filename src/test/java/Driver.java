/*
 * Both sides of a child JVM. The static helpers launch this class as a child process on the
 * program and test classpaths, in a given working folder with stderr merged into stdout. main,
 * running in the child, starts one program and acts on its window. The applet case prints values
 * and exits 0, while the client and server cases close their window and rely on the program to end
 * the JVM, because otherwise main prints still running after 30 s and exits 1.
 */
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

/**
 * Runs a program's real start in a child JVM, in its own working folder, for the jobs that end
 * the JVM or read the working folder.
 */
public class Driver {

	static Process start(Path dir, String... args) throws Exception {
		// Both code-source locations are joined because the program classes and the test classes
		// such as Driver and Run may sit in different output folders.
		String cp = new File(DrawcastClient.class.getProtectionDomain().getCodeSource().getLocation().toURI()) + File.pathSeparator
				+ new File(Driver.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		String[] cmd = new String[args.length + 4];
		cmd[0] = Path.of(System.getProperty("java.home"), "bin", "java").toString();
		cmd[1] = "-cp";
		cmd[2] = cp;
		cmd[3] = "Driver";
		System.arraycopy(args, 0, cmd, 4, args.length);
		return new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
	}

	static String run(Path dir, String... args) throws Exception {
		Process p = start(dir, args);
		// Reading to the end of the stream before waiting keeps a full output pipe from blocking
		// the child; the wait then caps the child at 60 s.
		byte[] out = p.getInputStream().readAllBytes();
		if (!p.waitFor(60, TimeUnit.SECONDS)) p.destroyForcibly();
		return new String(out, "UTF-8");
	}

	static Frame frame(String title) throws Exception {
		// Polls 100 times at 100 ms, about 10 seconds, for a visible frame whose title matches
		// exactly.
		for (int i = 0; i < 100; i++) {
			for (Frame f : Frame.getFrames()) if (f.isVisible() && f.getTitle().equals(title)) return f;
			Thread.sleep(100);
		}
		throw new AssertionError("no window " + title);
	}

	static void close(Frame f) {
		// Sends the same event as the title bar's close button, so the program's own close
		// handling runs.
		f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
	}

	public static void main(String[] args) throws Exception {
		if (args[0].equals("receiver")) {
			MultiThreadServer.main(new String[0]);
			return;
		} else if (args[0].equals("applet")) {
			AppletHost.main(new String[] { args[1] });
			DrawcastClient c = Run.find(frame("drawcastClient (applet)"), CanvasPanel.class).canvasapp;
			System.out.println("name=" + c.jTextField1.getText());
			System.out.println("bg=" + Integer.toHexString(c.canvasPanel.backgroundimage.getRGB(5, 5)));
			System.exit(0);
		} else if (args[0].equals("client")) {
			DrawcastClient.main(new String[0]);
			Frame f = frame("drawcastClient");
			DrawcastClient c = Run.find(f, CanvasPanel.class).canvasapp;
			c.jSendIPField.setText(args[1]);
			c.jSendPortField.setText(args[2]);
			close(f);
		} else if (args[0].equals("server")) {
			DrawcastServer.main(new String[0]);
			ImgViewer iv = (ImgViewer) frame("drawcastServer");
			// Bans the id given on the command line, so the test can check that closing writes it
			// to NGList.txt.
			iv.dcs.nghash.put(args[1], args[1]);
			iv.setLocation(150, 160);
			iv.dcs.setSizeShapeWindow(800, 600);
			close(iv);
		}
		Thread.sleep(30000);
		System.out.println("still running");
		System.exit(1);
	}
}
