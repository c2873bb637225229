/*
 * Unit checks of small rules that need no window or network: settings fallbacks, trailing slashes
 * on paths, image conversions, the stroke-list text format and the saving of received text. Tests
 * that read settings write drawcast.ini through Run.ini and call Setting.load before reading.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RulesTest {

	@Test
	void settingFallsBackOnBadNumbersAndKeepsStoredEmptyValues(@TempDir Path d) throws Exception {
		Run.ini(d, "window_x=abc", "bgimage=", "alpha=x", "display_time=3");
		Setting.load();
		// A value that does not parse falls back to a default, 100 for window_x and 0.7 for alpha,
		// while a valid number and a key stored with an empty value are kept.
		assertEquals(100, Setting.getint("window_x"));
		assertEquals(0.7f, Setting.getfloat("alpha"));
		assertEquals(3, Setting.getint("display_time"));
		assertEquals("", Setting.get("bgimage"));
	}

	@Test
	void addslEndsAPathWithOneSlash() {
		assertNull(Dir.addsl(null));
		assertEquals("", Dir.addsl(""));
		assertEquals("data/", Dir.addsl("data"));
		assertEquals("data/", Dir.addsl("data/"));
	}

	@Test
	void imageRules() throws Exception {
		BufferedImage img = BufferedImageIO.newImage(4, 2);
		img.setRGB(0, 0, 0xff112233);
		img.setRGB(2, 0, 0xff112234);
		// The PNG round trip keeps exact pixels, including two colours that differ by one unit.
		BufferedImage back = BufferedImageIO.byte2image(BufferedImageIO.image2byte(img, "png"));
		for (int x = 0; x < 4; x++) assertEquals(img.getRGB(x, 0), back.getRGB(x, 0));
		img.setRGB(1, 0, 0x80112233);
		// Only a pixel whose ARGB is exactly the opaque colour is cleared: the half-transparent
		// (1,0) and the off-by-one (2,0) stay.
		BufferedImage t = BufferedImageIO.changeTransparent(img, new Color(0x112233));
		assertEquals(0, t.getRGB(0, 0));
		assertNotEquals(0, t.getRGB(1, 0));
		assertEquals(0xff112234, t.getRGB(2, 0));
		// Transparent pixels become white and opaque ones are kept.
		BufferedImage f = BufferedImageIO.imgBackgroundFillColor(img, Color.white);
		assertEquals(0xffffffff, f.getRGB(3, 1));
		assertEquals(0xff112233, f.getRGB(0, 0));
	}

	@Test
	void strokeListEncodesAndDecodes() {
		ArrayList<Rectangle> list = new ArrayList<>(List.of(new Rectangle(-600, 255, 0, 0), new Rectangle(-700, 12, 0, 0),
				new Rectangle(10, 10, 50, 10), new Rectangle(-999, 0, 0, 0)));
		String s = ShapeWindow.rectListEncode(list);
		// Each rectangle becomes x,y,width,height followed by CRLF.
		assertEquals("-600,255,0,0\r\n-700,12,0,0\r\n10,10,50,10\r\n-999,0,0,0\r\n", s);
		ShapeWindow w = new ShapeWindow();
		w.setSize(100, 50);
		// A line that does not parse is skipped, so decoding gives back the same list.
		assertEquals(list, w.rectListDecode(s + "broken,line\r\n"));
		// On this 100x50 window, (30,10) on the rectangle at (10,10) with width 50 and height 10
		// lies inside the area and is painted red, while (30,40) below it does not.
		assertTrue(w.area.contains(30, 10));
		assertFalse(w.area.contains(30, 40));
		assertEquals(0xffff0000, w.cimg.getRGB(30, 10));
		w.dispose();
	}

	@Test
	void textDataIsSavedAsTxt(@TempDir Path d) throws Exception {
		Run.ini(d);
		Setting.load();
		Files.createDirectories(d.resolve("data"));
		DrawcastServer s = new DrawcastServer();
		DataReceive dr = new DataReceive();
		dr.server = s;
		String text = "-600,255,0,0\r\n10,10,50,10\r\n";
		// received does its work on a thread, and join waits until the file is written before data
		// is listed.
		dr.received(text.getBytes());
		dr.join();
		File[] txt = d.resolve("data").toFile().listFiles();
		assertEquals(1, txt.length);
		assertTrue(txt[0].getName().endsWith(".txt"));
		// Text data is stored byte for byte under a .txt name.
		assertEquals(text, Files.readString(txt[0].toPath()));
	}
}
