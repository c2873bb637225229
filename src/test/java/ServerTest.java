/*
 * Runs a server in-process on temp-folder settings and checks its receive list: banning and
 * lifting senders through the list's popup, marking a row whose file is gone, the settings
 * controls and the channel switch, and listing images found at start. receive feeds an image
 * through DataReceive the way a poll would, joining it so the row exists before the test looks,
 * and ng clicks a popup item and closes the dialog it brings up. Every test stops its server
 * afterwards through Run.stop.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServerTest {
	@TempDir
	Path d;
	DrawcastServer s;

	@AfterEach
	void stop() {
		if (s != null) Run.stop(s);
	}

	static byte[] png() throws Exception {
		BufferedImage img = BufferedImageIO.newImage(64, 48);
		img.setRGB(10, 10, 0xff0000ff);
		return BufferedImageIO.image2byte(img, "png");
	}

	/**
	 * An image as Whileget hands it on, from the sender id.
	 */
	DataReceive receive(String id) throws Exception {
		DataReceive dr = new DataReceive();
		// Both iv and server are set; md5 is the sender id that the row and the ban check use.
		dr.iv = s.iv;
		dr.server = s;
		dr.md5 = id;
		dr.received(png());
		dr.join();
		return dr;
	}

	/**
	 * Clicks a popup item on the event thread, as the menu does, and closes the dialog it shows.
	 */
	void ng(JMenuItem item) throws Exception {
		// Run later on the event thread, so this thread stays free to find the dialog; the loop
		// disposes the first showing JDialog it finds.
		SwingUtilities.invokeLater(item::doClick);
		Run.until(() -> {
			for (Window w : Window.getWindows()) if (w instanceof JDialog && w.isShowing()) { w.dispose(); return true; }
			return false;
		});
		s.iv.jPopupMenu.setVisible(false);
	}

	String rendered(int i) {
		// Uses the list's own renderer, so the text is the row as shown on screen.
		return ((JLabel) s.iv.render.getListCellRendererComponent(s.iv.jList, s.iv.model.get(i), i, false, false)).getText();
	}

	@Test
	void ngBansAndLiftsASenderAndLevel2DropsItsImages() throws Exception {
		s = Run.server(d, "ch_name=roomNG", "display_time=0", "window_x=600");
		String id = Digest.getMD5UTF8("/192.0.2.1");
		receive(id);
		// A real right-click through Robot, so the popup opens through the list's own mouse
		// handling; this needs a screen.
		Robot r = new Robot();
		Point p = s.iv.jList.getLocationOnScreen();
		r.mouseMove(p.x + 5, p.y + 5);
		r.mousePress(InputEvent.BUTTON3_DOWN_MASK);
		r.mouseRelease(InputEvent.BUTTON3_DOWN_MASK);
		Run.until(s.iv.jPopupMenu::isShowing);
		// For a sender who is not banned only the ban item is enabled, and after banning only the
		// lift item is.
		assertTrue(s.iv.jMenuItem.isEnabled());
		assertFalse(s.iv.jMenuItem1.isEnabled());
		ng(s.iv.jMenuItem);
		assertTrue(s.nghash.containsKey(id));
		// A banned sender's row renders as BAN in place of the id.
		assertEquals("BAN", rendered(0));
		s.iv.jPopupMenu.show(s.iv.jList, 5, 5);
		assertFalse(s.iv.jMenuItem.isEnabled());
		assertTrue(s.iv.jMenuItem1.isEnabled());
		// Frames before this receive; if the receive opened a new frame, the containsAll check
		// below would fail.
		List<Frame> frames = Arrays.asList(Frame.getFrames());
		receive(id);
		// With the ban on and the level unchanged, the image is still listed but opens no new
		// window.
		assertEquals(2, s.iv.model.size());
		assertTrue(frames.containsAll(Arrays.asList(Frame.getFrames())));
		// The check box stores nglevel 2, at which a banned sender's image is not listed at all.
		s.iv.jCheckBox.doClick();
		assertEquals("2", Setting.get("nglevel"));
		receive(id);
		assertEquals(2, s.iv.model.size());
		s.iv.jList.setSelectedIndex(0);
		ng(s.iv.jMenuItem1);
		assertFalse(s.nghash.containsKey(id));
		assertTrue(rendered(0).contains(id));
		// After the lift, the image is listed and opens a window again.
		receive(id);
		assertEquals(3, s.iv.model.size());
		assertFalse(frames.containsAll(Arrays.asList(Frame.getFrames())));
	}

	@Test
	void liftingTheLastBanEmptiesTheSavedNgList() throws Exception {
		String id = Digest.getMD5UTF8("/192.0.2.3");
		Files.writeString(d.resolve("NGList.txt"), id + "\r\n");
		s = Run.server(d, "ch_name=roomLift", "display_time=0");
		receive(id);
		assertEquals("BAN", rendered(0));
		s.iv.jList.setSelectedIndex(0);
		ng(s.iv.jMenuItem1);
		// Saving after the last ban is lifted must leave the id out of the file, and loading that
		// file gives an empty set.
		s.save_nglist();
		assertFalse(Files.readString(d.resolve("NGList.txt")).contains(id));
		DrawcastServer s2 = new DrawcastServer();
		s2.load_nglist();
		assertTrue(s2.nghash.isEmpty());
	}

	@Test
	void doubleClickOnAMissingFileMarksTheRow() throws Exception {
		s = Run.server(d, "ch_name=roomDel", "display_time=0");
		receive(Digest.getMD5UTF8("/192.0.2.2"));
		MyJLabel ml = (MyJLabel) s.iv.model.get(0);
		// The row's file is deleted before the double click, so the row must switch to the
		// deleted-image text.
		Files.delete(Path.of(ml.file));
		Rectangle r = s.iv.jList.getCellBounds(0, 0);
		Run.press(s.iv.jList, MouseEvent.MOUSE_CLICKED, r.x + 5, r.y + 5, MouseEvent.BUTTON1, 2);
		Run.until(() -> rendered(0).contains("この画像は削除されました"));
	}

	@Test
	void settingsCardSizesAlphaAndChannelChange() throws Exception {
		s = Run.server(d, "ch_name=roomA");
		// The size buttons store the window size in settings and resize the receive window:
		// jButton1 gives 320x240 and jButton4 gives 1280x960.
		s.iv.jButton1.doClick();
		assertEquals("320", Setting.get("window_width"));
		assertEquals("240", Setting.get("window_height"));
		assertEquals(320, s.sw.frame.getWidth());
		s.iv.jButton4.doClick();
		assertEquals("1280", Setting.get("window_width"));
		assertEquals("960", Setting.get("window_height"));
		// Slider value to stored alpha: 10 gives 0.3 and 75 gives 0.8, one decimal each.
		s.iv.jSlider.setValue(10);
		assertEquals("0.3", Setting.get("alpha"));
		s.iv.jSlider.setValue(75);
		assertEquals("0.8", Setting.get("alpha"));
		Whileget old = s.wget;
		// The first press shows the channel panel; the second takes the new name, saves it and
		// replaces the poller, and the old poller must end within 5 s.
		s.iv.jToggleButton.doClick();
		assertTrue(s.iv.jPanel6.isVisible());
		s.iv.jTextField.setText("roomB");
		s.iv.jToggleButton.doClick();
		assertTrue(s.iv.jPanel27.isVisible());
		assertEquals("roomB", Setting.get("ch_name"));
		assertNotSame(old, s.wget);
		old.join(5000);
		assertFalse(old.isAlive());
		// The new poller's channel page appears under the uploader root, in the folder named by
		// the MD5 of the new name.
		File page = new File(Run.up().root, "data/" + Digest.getMD5UTF8("roomB") + "/sam_r.htm");
		Run.until(page::isFile);
	}

	@Test
	void loaddirPngsAreListedAtStart() throws Exception {
		Path load = Files.createDirectories(d.resolve("load"));
		// Two PNGs and one text file are placed in loaddir; only the PNGs are listed, each with an
		// empty sender id.
		BufferedImage img = BufferedImageIO.imgBackgroundFillColor(BufferedImageIO.newImage(64, 48), new Color(0x3366cc));
		Files.write(load.resolve("a.png"), BufferedImageIO.image2byte(img, "png"));
		Files.write(load.resolve("b.png"), BufferedImageIO.image2byte(img, "png"));
		Files.writeString(load.resolve("c.txt"), "x");
		s = Run.server(d, "ch_name=roomL", "loaddir=" + load.toString().replace("\\", "/"));
		Run.until(() -> s.iv.model.size() == 2);
		MyJLabel ml = (MyJLabel) s.iv.model.get(0);
		assertEquals("", ml.id);
		assertTrue(ml.file.endsWith(".png"));
		JComponent c = (JComponent) s.iv.getContentPane();
		// Painting the window into an image checks that a listed image's blue fill really reaches
		// the screen.
		BufferedImage shot = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> c.paint(shot.getGraphics()));
		assertTrue(IntStream.range(0, shot.getWidth() * shot.getHeight()).anyMatch(i -> shot.getRGB(i % shot.getWidth(), i / shot.getWidth()) == 0xff3366cc));
	}
}
